/*
 * A Parcelable holder for a challenge's accepted and completed flags, both of which start as
 * false.
 */
package com.dallarex.blaballs.logic;

import android.os.Parcel;
import android.os.Parcelable;

public class Sfida implements Parcelable {

	public Boolean accepted = false; 
	public Boolean completed = false;
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
	}

}

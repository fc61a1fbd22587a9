/*
 * Handles OK on the error dialog from AppFriendsGraphCallback by logging out through the owning
 * activity.
 */
package com.dallarex.blaballs.home;

import android.content.DialogInterface;

class AppFriendsLoginDialogListener implements DialogInterface.OnClickListener
{
	final AppFriendsGraphCallback parent;
	
	AppFriendsLoginDialogListener(AppFriendsGraphCallback parent)
	{
		this.parent = parent;
	}
	
    public void onClick(DialogInterface dialog, int id)
    {
    	parent.activity.logOut();
    }    		
}

/*
 * Button handler that opens the settings screen through the host controller when clicked.
 */
package com.dallarex.blaballs.home;

import android.view.View;
import android.view.View.OnClickListener;

class SettingsButtonListener implements OnClickListener
{
	final HomeFragment fragment;
	
	SettingsButtonListener(HomeFragment fragment)
	{
		this.fragment = fragment;
	}
	
	public void onClick(View v)
    {
		fragment.host.openSettings();
    }
}

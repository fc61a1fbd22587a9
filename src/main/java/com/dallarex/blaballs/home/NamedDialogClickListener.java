package com.dallarex.blaballs.home;

import android.content.DialogInterface;

class NamedDialogClickListener implements DialogInterface.OnClickListener
{
	final HomeActivity activity;
	final String facebookId;
	
	NamedDialogClickListener(HomeActivity activity, String facebookId)
	{
		this.activity = activity;
		this.facebookId = facebookId;
	}
	
	/**
	 * YES looks up the user with this Facebook id and challenges it.
	 */
	public void onClick(DialogInterface dialog, int id)
	{
		activity.findUserByFacebookId(facebookId);
	}
}

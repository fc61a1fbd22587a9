/*
 * Handles OK on the error dialog from InvitableFriendsGraphCallback by logging out through the
 * activity reached via the callback chain.
 */
package com.dallarex.blaballs.home;

import android.content.DialogInterface;

class InvitableFriendsLoginDialogListener implements DialogInterface.OnClickListener
{
	final InvitableFriendsGraphCallback parent;
	
	InvitableFriendsLoginDialogListener(InvitableFriendsGraphCallback parent)
	{
		this.parent = parent;
	}
	
    public void onClick(DialogInterface dialog, int id)
    {
    	parent.parent.parent.activity.logOut();
    }    		
}

/*
 * A dialog listener for the negative button that keeps a reference to the activity but does
 * nothing when clicked.
 */
package com.dallarex.blaballs.home;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener
{
	final HomeActivity activity;
	
	EmptyDialogClickListener(HomeActivity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * NO only closes the dialog.
	 */
	public void onClick(DialogInterface dialog, int id)
	{
		
	}
}

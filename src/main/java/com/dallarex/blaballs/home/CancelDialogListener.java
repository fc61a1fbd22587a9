/*
 * Dialog button handler that does nothing, so a click only closes the dialog.
 */
package com.dallarex.blaballs.home;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener
{
	final HomeActivity activity;
	
	CancelDialogListener(HomeActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int id)
    {
    	
    }    		
}

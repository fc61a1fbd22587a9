/*
 * Dialog button handler holding a chosen Parse user; a click asks the activity to send that user a
 * challenge.
 */
package com.dallarex.blaballs.home;

import android.content.DialogInterface;

import com.parse.ParseUser;

class OpponentChallengeDialogListener implements DialogInterface.OnClickListener
{
	final HomeActivity activity;
	final ParseUser opponent;
	
	OpponentChallengeDialogListener(HomeActivity activity, ParseUser opponent)
	{
		this.activity = activity;
		this.opponent = opponent;
	}
	
    public void onClick(DialogInterface dialog, int id)
    {
    	activity.sendChallengeToUser(opponent);
    }    		
}

package com.dallarex.blaballs.home;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.SaveCallback;

/**
 * After a challenge game's points are saved: hides the overlay and shows its results.
 */
class SaveTrueCallback extends SaveCallback
{
	final HomeActivity activity;
	final ParseObject challenge;
	
	SaveTrueCallback(HomeActivity activity, ParseObject challenge)
	{
		this.activity = activity;
		this.challenge = challenge;
	}
	
	@Override
	public void done(ParseException e)
	{
		activity.hideOverlay();
		
		if (e == null)
		{
			activity.startChallenge(challenge, true);
		}
		else
		{
			activity.showGenericError();
		}
	}
}

package com.dallarex.blaballs.home;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.SaveCallback;

/**
 * After a rematch is saved as a new challenge: hides the overlay and shows its results.
 */
class SaveFalseCallback extends SaveCallback
{
	final HomeActivity activity;
	final ParseObject challenge;
	final Boolean isSfida;
	
	SaveFalseCallback(HomeActivity activity, ParseObject challenge)
	{
		this(activity, challenge, false);
	}
	
	SaveFalseCallback(HomeActivity activity, ParseObject challenge, Boolean isSfida)
	{
		this.activity = activity;
		this.challenge = challenge;
		this.isSfida = isSfida;
	}
	
	@Override
	public void done(ParseException e)
	{
		activity.hideOverlay();
		
		if (e == null)
		{
			activity.startChallenge(challenge, isSfida);
		}
		else
		{
			activity.showGenericError();
		}
	}
}

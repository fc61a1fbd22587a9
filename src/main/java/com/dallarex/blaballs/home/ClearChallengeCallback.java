package com.dallarex.blaballs.home;

import com.parse.ParseException;
import com.parse.SaveCallback;

/**
 * After an abort is saved: hides the overlay and reloads the home lists.
 */
class ClearChallengeCallback extends SaveCallback
{
	final HomeActivity activity;
	
	ClearChallengeCallback(HomeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void done(ParseException e)
	{
		activity.hideOverlay();
		activity.homeFragment.refreshChallenges();
	}
}

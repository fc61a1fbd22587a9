package com.dallarex.blaballs.home;

import com.parse.ParseObject;

/**
 * After a challenge game's points are saved: hides the overlay and shows its results, as a
 * challenge.
 */
class SaveTrueCallback extends SaveFalseCallback
{
	SaveTrueCallback(HomeActivity activity, ParseObject challenge)
	{
		super(activity, challenge, true);
	}
}

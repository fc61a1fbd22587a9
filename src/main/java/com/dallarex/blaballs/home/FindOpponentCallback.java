/*
 * Takes the first user a Parse query returns and sends them a challenge through the activity. An
 * empty result or a query error hides the overlay and shows the generic error instead.
 */
package com.dallarex.blaballs.home;

import android.view.View;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.FindCallback;

import java.util.List;

class FindOpponentCallback extends FindCallback
{
	final HomeActivity activity;
	
	FindOpponentCallback(HomeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void done(List list, ParseException e)
	{
		if (e==null)
		{
			if (list.size() > 0)
			{
				final ParseUser opponent = (ParseUser)list.get(0);				
    			
    			activity.sendChallengeToUser(opponent);
			}
			else
			{
				activity.overlayLayout.setVisibility(View.GONE);
				activity.showGenericError();
			}
		}
		else
		{
			activity.overlayLayout.setVisibility(View.GONE);
			activity.showGenericError();
		}
	}
}

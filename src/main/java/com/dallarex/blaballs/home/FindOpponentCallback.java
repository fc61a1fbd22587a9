package com.dallarex.blaballs.home;

import android.view.View;

import com.parse.fh;
import com.parse.me;
import com.parse.q;

import java.util.List;

class FindOpponentCallback extends q
{
	final HomeActivity activity;
	
	FindOpponentCallback(HomeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void a(List list, fh e)
	{
		if (e==null)
		{
			// Only the first result is used. Empty results and errors both hide the overlay and
			// show the generic error.
			if (list.size() > 0)
			{
				final me opponent = (me)list.get(0);				
    			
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

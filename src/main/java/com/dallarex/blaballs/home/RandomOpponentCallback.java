/*
 * Handles a Parse user query for random opponents. It picks one returned user at random and
 * challenges them by Facebook id and name through the activity. An empty result shows a
 * no-opponent toast, and a query error shows an internal error toast.
 */
package com.dallarex.blaballs.home;

import android.view.View;
import android.widget.Toast;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.FindCallback;
import com.dallarex.blaballs.R;

import java.util.List;

class RandomOpponentCallback extends FindCallback
{
	final RandomOpponentListener searchHelper;
	
	RandomOpponentCallback(RandomOpponentListener searchHelper)
	{
		this.searchHelper = searchHelper;
	}
	
	@Override
	public void done(List list, ParseException e)
	{
		// Hidden before any branch runs, so every outcome ends with the overlay gone.
		searchHelper.activity.overlayLayout.setVisibility(View.GONE);
		
		if (e==null)
		{
			if (list.size() > 0)
			{
				// The index stays within 0 to size-1, each equally likely.
				final ParseUser opponent = (ParseUser)list.get((int)(Math.random()*list.size()));				
				
				searchHelper.activity.challengeFriend(opponent.getString("facebookId"), opponent.getString("facebookName"));
			}
			else
			{
				Toast.makeText(searchHelper.activity.getApplicationContext(), searchHelper.activity.getString(R.string.nessun_avversario_trovato), Toast.LENGTH_LONG).show();
			}
		}
		else
		{
			Toast.makeText(searchHelper.activity.getApplicationContext(), searchHelper.activity.getString(R.string.INTERNAL_ERROR), Toast.LENGTH_LONG).show();
		}
	}
}

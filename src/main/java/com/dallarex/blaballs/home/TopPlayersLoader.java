/*
 * Clears the shared top players list and queries up to 20 users ordered by puntiTotali, highest
 * first, with results going to TopPlayersFindCallback.
 */
package com.dallarex.blaballs.home;

import com.parse.ParseQuery;
import com.parse.ParseUser;

public class TopPlayersLoader implements Runnable
{
	OnLoadListener callback;
	
	public TopPlayersLoader(OnLoadListener callback)
	{
		this.callback = callback;
	}
	
	@Override
	public void run()
	{
		TopPlayersManager.topPlayers.clear();

		ParseQuery<ParseUser> query = ParseUser.getQuery();
		query.setLimit(20);
		query.orderByDescending("puntiTotali");
		query.findInBackground(new TopPlayersFindCallback(this));
	}
}

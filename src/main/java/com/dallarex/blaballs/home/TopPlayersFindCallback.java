/*
 * Appends the players a top players query returns to the shared static list, then calls the
 * loader's listener even when the query failed, leaving the list empty in that case.
 */
package com.dallarex.blaballs.home;

import com.parse.ParseException;
import com.parse.ParseUser;
import com.parse.FindCallback;

import java.util.List;

class TopPlayersFindCallback extends FindCallback<ParseUser>
{
	final TopPlayersLoader loader;
	
	TopPlayersFindCallback(TopPlayersLoader loader)
	{
		this.loader = loader;
	}
	
	@Override
	public void done(List<ParseUser> players, ParseException e)
	{
		if (e == null)
		{
			for (ParseUser user : players)
			{
				TopPlayersManager.topPlayers.add(user);
			}
		}
		
		loader.callback.onLoaded();
	}
}

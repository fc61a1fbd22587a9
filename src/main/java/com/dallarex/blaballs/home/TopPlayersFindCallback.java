package com.dallarex.blaballs.home;

import com.parse.fh;
import com.parse.me;
import com.parse.q;

import java.util.List;

class TopPlayersFindCallback extends q<me>
{
	final TopPlayersLoader loader;
	
	TopPlayersFindCallback(TopPlayersLoader loader)
	{
		this.loader = loader;
	}
	
	@Override
	public void a(List<me> challenges, fh e)
	{
		if (e == null)
		{
			for (me user : challenges)
			{
				TopPlayersManager.topPlayers.add(user);
			}
		}
		
		// Fires on errors too. topPlayers then stays empty, so the next load queries again.
		loader.callback.onLoaded();
	}
}

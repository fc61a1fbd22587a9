package com.dallarex.blaballs.home;

import com.parse.jo;
import com.parse.me;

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
		// Cleared first, so the shared list holds only this query's results.
		TopPlayersManager.topPlayers.clear();

		jo<me> query = me.O();
		query.a(20);
		query.e("puntiTotali");
		query.a(new TopPlayersFindCallback(this));
	}
}

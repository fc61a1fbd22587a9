package com.dallarex.blaballs.home;

import com.parse.gt;
import com.parse.me;

import java.util.ArrayList;

public class TopPlayersManager
{
	public static ArrayList<me> topPlayers = new ArrayList<me>();
    public static TopPlayersLoader topPlayersLoader;
    
    public me user;
    public gt challenge = null;
    
    /**
     * Served from the static list when it is non-empty. callback must be non-null, since it is
     * called at once.
     */
    public void loadTopPlayers(OnLoadListener callback)
    {
    	if (topPlayers.size() > 0)
    	{
    		callback.onLoaded();
    	}
    	else
    	{
    		topPlayers.clear();

    		topPlayersLoader = new TopPlayersLoader(callback);
    		topPlayersLoader.run();
    	}
    }
}

/*
 * Caches the top players in a static list: loadTopPlayers reports at once when the list has
 * entries, and otherwise starts a loader that fills it. An empty result leaves the list empty, so
 * the next call queries again.
 */
package com.dallarex.blaballs.home;

import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.ArrayList;

public class TopPlayersManager
{
	public static ArrayList<ParseUser> topPlayers = new ArrayList<ParseUser>();
    public static TopPlayersLoader topPlayersLoader;
    
    public ParseUser currentUser;
    public ParseObject currentChallenge = null;
    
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

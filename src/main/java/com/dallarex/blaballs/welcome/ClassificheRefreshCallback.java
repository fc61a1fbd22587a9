/*
 * Completion hook for the top-players load: when it fires, it hands the static
 * TopPlayersManager.topPlayers list to the rankings fragment to draw.
 */
package com.dallarex.blaballs.welcome;

import com.dallarex.blaballs.home.OnLoadListener;
import com.dallarex.blaballs.home.TopPlayersManager;

class ClassificheRefreshCallback implements OnLoadListener {
    final ClassificheRefreshRunnable runnable;
    ClassificheRefreshCallback(ClassificheRefreshRunnable runnable){
        this.runnable = runnable;
    }
    @Override
    public void onLoaded(){
        runnable.fragment.showRanking(TopPlayersManager.topPlayers);
    }
}

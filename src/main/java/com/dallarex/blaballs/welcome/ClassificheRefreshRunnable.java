/*
 * Posted by ClassificheFragment when its page appears; asks the shared home state to load the top
 * players, with ClassificheRefreshCallback drawing them when done.
 */
package com.dallarex.blaballs.welcome;

import com.dallarex.blaballs.BlaBalls;

class ClassificheRefreshRunnable implements Runnable {
    final ClassificheFragment fragment;
    ClassificheRefreshRunnable(ClassificheFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void run() {
        // Mostra la ranking
        BlaBalls.homeState.loadTopPlayers(new ClassificheRefreshCallback(this));
    }
}

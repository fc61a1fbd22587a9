/*
 * Forwards each click on a view to the owning fragment's listener to open the tutorial.
 */
package com.dallarex.blaballs.welcome;

import android.view.View;

class WelcomeClickListener implements View.OnClickListener {

    final SettingsFragment owner;

    WelcomeClickListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The listener is read on each click, not captured at construction.
        owner.listener.openTutorial();
    }
}

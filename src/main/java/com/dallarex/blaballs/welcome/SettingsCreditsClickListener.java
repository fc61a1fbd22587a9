/*
 * Credits button on the settings page: asks the host through WelcomeNavigator to open the credits
 * screen as a separate activity.
 */
package com.dallarex.blaballs.welcome;

import android.view.View;

// Apri crediti
class SettingsCreditsClickListener implements View.OnClickListener  {
    final SettingsFragment fragment;
    SettingsCreditsClickListener(SettingsFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        fragment.listener.openCredits();
    }
}

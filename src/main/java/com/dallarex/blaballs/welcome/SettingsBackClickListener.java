/*
 * Back button on the settings page: asks the host through WelcomeNavigator to slide the pager back
 * to the login page.
 */
package com.dallarex.blaballs.welcome;

import android.view.View;

// Torna al Login
class SettingsBackClickListener implements View.OnClickListener {
    final SettingsFragment fragment;
    SettingsBackClickListener(SettingsFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        fragment.listener.showLogin();
    }
}

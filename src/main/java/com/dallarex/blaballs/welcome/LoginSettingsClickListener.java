/*
 * Settings button on the login page: asks the host through WelcomeNavigator to slide the pager to
 * the settings page.
 */
package com.dallarex.blaballs.welcome;

import android.view.View;

// Va al Fragment delle impostazioni
class LoginSettingsClickListener implements View.OnClickListener {
    final LoginFragment fragment;
    LoginSettingsClickListener(LoginFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        fragment.listener.showSettings();
    }
}

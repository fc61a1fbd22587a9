/*
 * Login button handler: passes the tap to the host's loginWithFacebook through the fragment's
 * WelcomeNavigator.
 */
package com.dallarex.blaballs.welcome;

import android.view.View;

// Esegue la Login
class LoginButtonClickListener implements View.OnClickListener {
    final LoginFragment fragment;
    LoginButtonClickListener(LoginFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        fragment.listener.loginWithFacebook();
    }
}

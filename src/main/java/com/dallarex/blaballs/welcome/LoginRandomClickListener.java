/*
 * Random-match button: asks the host through WelcomeNavigator to show the dialog that confirms a
 * search for a random opponent.
 */
package com.dallarex.blaballs.welcome;

import android.view.View;

// Genera una sfida casuale
class LoginRandomClickListener implements View.OnClickListener {
    final LoginFragment fragment;
    LoginRandomClickListener(LoginFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        fragment.listener.showRandomOpponentDialog();
    }
}

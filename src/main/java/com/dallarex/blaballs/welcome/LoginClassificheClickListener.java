/*
 * Rankings button on the login page: asks the host through WelcomeNavigator to slide the pager to
 * the rankings page.
 */
package com.dallarex.blaballs.welcome;

import android.view.View;

// Va al Fragment della ranking
class LoginClassificheClickListener implements View.OnClickListener {
    final LoginFragment fragment;
    LoginClassificheClickListener(LoginFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        fragment.listener.showClassifiche();
    }
}

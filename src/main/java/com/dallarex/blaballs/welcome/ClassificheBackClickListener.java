/*
 * Back button on the rankings page: returns the pager to the login page through the fragment's
 * WelcomeNavigator.
 */
package com.dallarex.blaballs.welcome;

import android.view.View;

class ClassificheBackClickListener implements View.OnClickListener {
    final ClassificheFragment fragment;
    ClassificheBackClickListener(ClassificheFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        fragment.listener.showLogin();
    }
}

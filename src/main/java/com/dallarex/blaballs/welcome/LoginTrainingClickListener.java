/*
 * Training button: asks the host through WelcomeNavigator to start a training game with two fresh
 * random seeds.
 */
package com.dallarex.blaballs.welcome;

import android.view.View;

// Avvia l'allenamento
class LoginTrainingClickListener implements View.OnClickListener {
    final LoginFragment fragment;
    LoginTrainingClickListener(LoginFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View view) {
        fragment.listener.startTraining();
    }
}

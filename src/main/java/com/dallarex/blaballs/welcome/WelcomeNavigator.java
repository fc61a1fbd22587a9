package com.dallarex.blaballs.welcome;

/**
 * Implemented by WelcomeActivity; the welcome pages reach the activity only through it.
 */
public interface WelcomeNavigator {
    void showSettings();
    void showLogin();
    void showClassifiche();
    void loginWithFacebook();
    void showRandomOpponentDialog();
    void startTraining();
    void openTutorial();
    void openCredits();
    int getMusicVolume();
    void setMusicVolume(int volume);
    void saveMusicVolume(int volume);
    Boolean isSoundEnabled();
    void setSoundEnabled(Boolean enabled);
}

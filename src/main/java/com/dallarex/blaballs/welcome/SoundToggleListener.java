/*
 * Settings toggle handler: stores the new checked state as the sound preference through the host,
 * where true enables sound; isSoundEnabled reads the flag back.
 */
package com.dallarex.blaballs.welcome;

import android.widget.CompoundButton;

// Attiva o disattiva il suono
class SoundToggleListener implements CompoundButton.OnCheckedChangeListener{
    final SettingsFragment fragment;
    SoundToggleListener(SettingsFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        fragment.listener.setSoundEnabled(isChecked);
    }
}

/*
 * Music slider handler. Each progress change sets the playing music volume at once. The value is
 * written to preferences only when a touch drag ends, so a drag makes one write and not one per
 * step.
 */
package com.dallarex.blaballs.welcome;

import android.widget.SeekBar;

// Modifica il volume della musica
class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener{
    final SettingsFragment fragment;
    VolumeSeekListener(SettingsFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.listener.setMusicVolume(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {}

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        fragment.listener.saveMusicVolume(seekBar.getProgress());
    }
}

/*
 * Settings page of the welcome pager. It loads the stored music volume and sound flag into the
 * slider and the toggle. It then attaches listeners that apply and store changes through the host,
 * which onAttach casts to WelcomeNavigator. The back and credits buttons also go through the host.
 */
package com.dallarex.blaballs.welcome;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import com.dallarex.blaballs.R;

public class SettingsFragment extends Fragment {
    WelcomeNavigator listener;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            listener = (WelcomeNavigator) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.welcome_settings, container, false);

        view.findViewById(R.id.welcome_settings_back).setOnClickListener(
                new SettingsBackClickListener(this));
        view.findViewById(R.id.welcome_settings_credits).setOnClickListener(
                new SettingsCreditsClickListener(this));

        // Slider per il volume della musica
        SeekBar seekBar = (SeekBar)view.findViewById(R.id.welcome_settings_volume_musica);
        // Set before the listener is attached, so loading the stored value does not trigger a
        // volume change or a save.
        seekBar.setProgress(listener.getMusicVolume());
        seekBar.setOnSeekBarChangeListener(
                new VolumeSeekListener(this));

        // Opzione per attiva / disattivare il suono
        ToggleButton suono = (ToggleButton)view.findViewById(R.id.welcome_settings_suono);
        // Also set before the listener is attached, so the stored flag is not written back while
        // loading.
        suono.setChecked(listener.isSoundEnabled());
        suono.setOnCheckedChangeListener(
                new SoundToggleListener(this));

        view.findViewById(R.id.welcome_settings_tutorial).setOnClickListener(
                new WelcomeClickListener(this));

        return view;
    }
}

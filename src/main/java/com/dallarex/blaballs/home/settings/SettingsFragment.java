/*
 * Controls for the settings page. Every change is forwarded to the hosting HomeController. The
 * volume bar applies each new position and saves only the final one. The sound toggle applies each
 * change right away, and four buttons open the tutorial, open the credits, log out or go home. The
 * host is obtained in onAttach, so it is available before onCreateView reads the saved values.
 */
package com.dallarex.blaballs.home.settings;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import com.dallarex.blaballs.R;
import com.dallarex.blaballs.home.HomeController;

/**
 * Home page 2: music volume, sound, tutorial, credits, log out and back.
 */
public class SettingsFragment extends Fragment implements View.OnClickListener,
		SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener {

	/**
	 * The cast throws ClassCastException if the attaching activity does not implement
	 * HomeController.
	 */
	HomeController host;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		host = (HomeController) activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.home_settings, container, false);

		// The saved values are set before the listeners, so opening the page changes nothing.
		SeekBar volume = (SeekBar) view.findViewById(R.id.home_settings_volume_musica);
		volume.setProgress(host.getMusicVolume());
		volume.setOnSeekBarChangeListener(this);

		ToggleButton sound = (ToggleButton) view.findViewById(R.id.home_settings_suono);
		sound.setChecked(host.isSoundEnabled());
		sound.setOnCheckedChangeListener(this);

		view.findViewById(R.id.home_settings_tutorial).setOnClickListener(this);
		view.findViewById(R.id.home_settings_credits).setOnClickListener(this);
		view.findViewById(R.id.home_settings_logout).setOnClickListener(this);
		view.findViewById(R.id.home_settings_back).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Only the four buttons have this listener, so any other id here is the back button and
		// goes home.
		if (id == R.id.home_settings_tutorial) host.openTutorial();
		else if (id == R.id.home_settings_credits) host.openCredits();
		else if (id == R.id.home_settings_logout) host.logOut();
		else host.showHome();
	}

	/** The volume is applied on every move and stored when the drag ends. */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// fromUser is ignored, so changes made by code are applied as well as changes from a drag.
		host.setMusicVolume(progress);
	}

	/**
	 * Nothing happens when a drag starts; only the moves and the release matter.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Saves the bar's position at release, once per drag, not every intermediate value.
		host.saveMusicVolume(seekBar.getProgress());
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		// The toggle has no separate save step; each change goes straight to the host.
		host.setSoundEnabled(checked);
	}
}

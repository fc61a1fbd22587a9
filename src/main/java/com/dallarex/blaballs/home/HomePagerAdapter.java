package com.dallarex.blaballs.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dallarex.blaballs.home.facebook.FacebookChallengeFragment;
import com.dallarex.blaballs.home.leaderboard.LeaderboardFragment;
import com.dallarex.blaballs.home.settings.SettingsFragment;

class HomePagerAdapter extends FragmentPagerAdapter {
	final HomeActivity activity;
	
	public HomePagerAdapter(HomeActivity activity , FragmentManager fm) 
	{
		super(fm);
		this.activity = activity;
	}

	/**
	 * Fragments are cached on the activity, so each position always gets the same instance.
	 */
	@Override
	public Fragment getItem(int position) 
	{
		switch (position)
		{
		case 0:
			if (activity.playerListener == null) activity.playerListener = new LeaderboardFragment();
			return activity.playerListener;
		case 2:
			if (activity.friendListener == null) activity.friendListener = new SettingsFragment();
			return activity.friendListener;
		case 3:
			if (activity.challengeListener == null) activity.challengeListener = new FacebookChallengeFragment();
			return activity.challengeListener;
		// Position 1 and any out-of-range position show HomeFragment.
		case 1:
		default:
			if (activity.challengeRepository == null) activity.challengeRepository = new HomeFragment();
			return activity.challengeRepository;
		}
	}

	/**
	 * Must match cases 0 to 3 above.
	 */
	@Override
	public int getCount() {
		return 4;
	}
}

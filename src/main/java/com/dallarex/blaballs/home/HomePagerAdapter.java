/*
 * Supplies four pages to a fragment pager: leaderboard at 0, home at 1, settings at 2 and Facebook
 * challenge at 3. Each fragment is created once and stored in a HomeActivity field, so the
 * activity and the pager share the same instances.
 */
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

	@Override
	public Fragment getItem(int position) 
	{
		switch (position)
		{
		case 0:
			if (activity.leaderboardFragment == null) activity.leaderboardFragment = new LeaderboardFragment();
			return activity.leaderboardFragment;
		case 2:
			if (activity.settingsFragment == null) activity.settingsFragment = new SettingsFragment();
			return activity.settingsFragment;
		case 3:
			if (activity.facebookChallengeFragment == null) activity.facebookChallengeFragment = new FacebookChallengeFragment();
			return activity.facebookChallengeFragment;
		case 1:
		// Position 1 and any position outside 0 to 3 return the home page.
		default:
			if (activity.homeFragment == null) activity.homeFragment = new HomeFragment();
			return activity.homeFragment;
		}
	}

	@Override
	public int getCount() {
		return 4;
	}
}

package com.dallarex.blaballs.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A challenge push arrived while the home screen is in front: reload the home lists.
 */
class ActivityReceiver extends BroadcastReceiver
{
	final HomeActivity activity;
	
	ActivityReceiver(HomeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		activity.homeFragment.refreshChallenges();
	}
}

/*
 * Wraps the activity's showHome call in a Runnable so it can be posted or run later.
 */
package com.dallarex.blaballs.home;

/**
 * Shows the home page.
 */
class SwitchToTabRunnable implements Runnable
{
	final HomeActivity activity;
	
	SwitchToTabRunnable(HomeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		activity.showHome();
	}
}

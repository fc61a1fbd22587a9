/*
 * Timer task that reloads the fragment's challenges and then posts itself again 10 seconds later.
 */
package com.dallarex.blaballs.home;

class RefreshRunnable implements Runnable
{
	final HomeFragment fragment;
	
	RefreshRunnable(HomeFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void run() 
	{
		fragment.refreshChallenges();
		
		fragment.handler.postDelayed(this, 10000);
	}	
}

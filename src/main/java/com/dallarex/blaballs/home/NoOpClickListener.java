package com.dallarex.blaballs.home;

import android.view.View;

/**
 * Swallows taps on the overlay, so nothing under it reacts while it is shown.
 */
class NoOpClickListener implements View.OnClickListener
{
	final HomeActivity activity;
	
	NoOpClickListener(HomeActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		
	}
}

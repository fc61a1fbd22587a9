package com.dallarex.blaballs.home;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the banner once an ad has loaded.
 */
class HomeAdListener extends AdListener
{
	final HomeActivity activity;
	
	HomeAdListener(HomeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onAdLoaded()
	{
		activity.bannerAd.setVisibility(View.VISIBLE);
	}
}

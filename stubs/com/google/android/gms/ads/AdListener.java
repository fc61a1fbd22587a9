package com.google.android.gms.ads;

// Stand-in for Google Mobile Ads' listener: onAdLoaded() is called when an ad has loaded.
public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}

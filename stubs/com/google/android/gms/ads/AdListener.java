package com.google.android.gms.ads;

// Stand-in for Google Mobile Ads' listener: a() is called when an ad has loaded.
public abstract class AdListener {

	public void a() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}

package com.dallarex.blaballs.welcome;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the banner only after an ad has loaded. On failure the view is left as the layout defines
 * it.
 */
class WelcomeAdListener extends AdListener {
    final WelcomeActivity activity;
    WelcomeAdListener(WelcomeActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    public void onAdLoaded() {
        // Code to be executed when an ad finishes loading.
        activity.adView.setVisibility(View.VISIBLE);
        super.onAdLoaded();
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);

        // Code to be executed when an ad request fails.
    }
}

package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

// Stand-in for Google Mobile Ads' banner view: a load shows a blank placeholder ad, then tells the
// listener, as a real load does once its answer comes back.
public class AdView extends View {

	AdListener listener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void loadAd(AdRequest request) {
		post(new Runnable() {
			@Override
			public void run() {
				setBackgroundColor(Color.LTGRAY);
				if (listener != null) listener.onAdLoaded();
			}
		});
	}
}

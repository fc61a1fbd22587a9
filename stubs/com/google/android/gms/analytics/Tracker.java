package com.google.android.gms.analytics;

// Stand-in for Google Analytics' tracker: it keeps what the app tells it and sends nothing.
public class Tracker {

	public boolean autoActivityTracking;
	public String screenName;

	public void enableAutoActivityTracking(boolean enabled) {
		autoActivityTracking = enabled;
	}

	public void setScreenName(String name) {
		screenName = name;
	}
}

package com.google.android.gms.a;

// Stand-in for Google Analytics' tracker: it keeps what the app tells it and sends nothing.
public class k {

	public boolean autoActivityTracking;
	public String screenName;

	public void c(boolean enabled) {
		autoActivityTracking = enabled;
	}

	public void a(String name) {
		screenName = name;
	}
}

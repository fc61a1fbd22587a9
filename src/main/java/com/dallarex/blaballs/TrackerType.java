package com.dallarex.blaballs;

/**
 * The analytics trackers the app asks BlaBalls for.
 */
public enum TrackerType {
	APP_TRACKER
}

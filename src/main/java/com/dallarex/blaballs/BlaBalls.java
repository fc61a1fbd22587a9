package com.dallarex.blaballs;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;
import com.dallarex.blaballs.home.TopPlayersManager;

import java.util.HashMap;

/**
 * Holds the state the screens share (current user, current challenge, top players) and one
 * analytics tracker per TrackerType.
 */
public class BlaBalls extends Application {

	public static TopPlayersManager homeState = new TopPlayersManager();

	final HashMap<TrackerType, Tracker> trackers = new HashMap<TrackerType, Tracker>();

	public synchronized Tracker getTracker(TrackerType trackerType) {
		if (!trackers.containsKey(trackerType)) {
			trackers.put(trackerType, new Tracker());
		}
		return trackers.get(trackerType);
	}
}

// Stands in for the Parse SDK's ParsePush: a push to the installations a query finds; only this
// device's can receive it, as a broadcast to the app's push receiver.
package com.parse;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.json.JSONObject;

public class ParsePush {
	ParseQuery<ParseInstallation> query;
	JSONObject data;

	public void setQuery(ParseQuery<ParseInstallation> query) {
		this.query = query;
	}

	public void setData(JSONObject data) {
		this.data = data;
	}

	public void sendInBackground(SendCallback callback) {
		query.findInBackground(new FindCallback<ParseInstallation>() {
			@Override
			public void done(List<ParseInstallation> found, ParseException e) {
				if (found.contains(ParseInstallation.getCurrentInstallation())) {
					Context app = ActivityThread.currentApplication();
					app.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").setPackage(app.getPackageName())
							.putExtra("com.parse.Data", data.toString()));
				}
				callback.done(null);
			}
		});
	}
}

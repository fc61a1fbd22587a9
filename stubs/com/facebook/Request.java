// Stands in for the Facebook SDK's Request: Graph API calls answered from the graph kept by Session.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Request {
	public interface Callback {
		void onCompleted(Response response);
	}

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	final Session session;
	final String path;
	final Callback callback;

	/**
	 * In this stub the parameters and HTTP method are ignored, and executeAsync answers on the
	 * main looper from Session's accounts rather than from the Graph API.
	 */
	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.session = session;
		path = graphPath;
		this.callback = callback;
	}

	public static Request newMeRequest(Session session, GraphUserCallback callback) {
		return new Request(session, "me", null, HttpMethod.GET, r -> callback.onCompleted((GraphUser) r.getGraphObject(), r));
	}

	public void executeAsync() {
		new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(new Response(answer())));
	}

	static JSONObject entry(String[] a) {
		return new JSONObject(Map.of("id", a[0], "name", a[1], "picture", Map.of("data", Map.of("url", a[2]))));
	}

	// me: the account; /me/friends: its friends that use the app; /me/invitable_friends: the others
	GraphObject answer() {
		String[] me = session == null ? null : Session.accounts.get(session.id);
		if (me == null)
			return null;
		if (path.equals("me"))
			return graph(entry(me));
		List<JSONObject> data = new ArrayList<>();
		for (String id : Session.friends(me[0]))
			if (Session.users.contains(id) == path.equals("/me/friends"))
				data.add(entry(Session.accounts.get(id)));
		return graph(new JSONObject(Map.of("data", data)));
	}

	static GraphUser graph(JSONObject json) {
		return new GraphUser() {
			public JSONObject getInnerJSONObject() {
				return json;
			}

			public String getId() {
				return json.optString("id");
			}

			public String getName() {
				return json.optString("name");
			}
		};
	}
}

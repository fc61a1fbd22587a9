// Stands in for the Parse SDK's ParseObject: a row on the game's server, kept in one in-memory
// store for the whole process.
package com.parse;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParseObject {
	// class name -> saved objects; pointers are the objects themselves
	static final Map<String, List<ParseObject>> store = new HashMap<>();
	private static int ids;
	private static long last;

	final String className;
	final Map<String, Object> data = new HashMap<>();
	String objectId;
	Date createdAt, updatedAt;
	ParseACL acl;

	public ParseObject(String className) {
		this.className = className;
	}

	// Parse delivers its callbacks on the main looper
	static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}

	public void put(String key, Object value) {
		data.put(key, value);
	}

	public Object get(String key) {
		return data.get(key);
	}

	public String getString(String key) {
		Object v = data.get(key);
		return v instanceof String ? (String) v : null;
	}

	public int getInt(String key) {
		Object v = data.get(key);
		return v instanceof Number ? ((Number) v).intValue() : 0;
	}

	public ParseUser getParseUser(String key) {
		return (ParseUser) data.get(key);
	}

	public String getObjectId() {
		return objectId;
	}

	public void setACL(ParseACL acl) {
		this.acl = acl;
	}

	// What a query reads: the fields, plus objectId, createdAt and updatedAt
	Object value(String key) {
		switch (key) {
			case "objectId": return objectId;
			case "createdAt": return createdAt;
			case "updatedAt": return updatedAt;
			default: return data.get(key);
		}
	}

	void persist() {
		// the clock may stand still under a test; saves stay in order
		last = Math.max(last + 1, System.currentTimeMillis());
		updatedAt = new Date(last);
		if (objectId == null) {
			objectId = String.format("o%09d", ++ids);
			createdAt = updatedAt;
			store.computeIfAbsent(className, k -> new ArrayList<>()).add(this);
		}
	}

	public void save() throws ParseException {
		persist();
	}

	public void saveEventually() {
		persist();
	}

	public void saveInBackground(SaveCallback callback) {
		persist();
		post(() -> callback.done(null));
	}

	// Fetch: the stored object is this very one
	@SuppressWarnings("unchecked")
	public <T extends ParseObject> void fetchInBackground(GetCallback<T> callback) {
		post(() -> callback.done((T) this, null));
	}
}

// Stands in for the Facebook SDK's Session: the account signed in on this device, over a small
// in-memory graph of accounts and friendships.
package com.facebook;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Session {
	static final Map<String, String[]> accounts = new HashMap<>(); // id -> {id, name, picture url}
	static final Map<String, Set<String>> links = new HashMap<>(); // id -> friends' ids
	static final Set<String> users = new HashSet<>(); // accounts that use the app
	static String device;
	final String id;

	Session(String id) {
		this.id = id;
	}

	static Set<String> friends(String id) {
		return links.computeIfAbsent(id, k -> new HashSet<>());
	}

	// The host's entry (the device's part): adds the accounts, friends both ways, and signs account
	// in on the device; null: nobody is signed in
	public static void setDeviceAccount(String[] account, String[]... friends) {
		device = account == null ? null : account[0];
		if (account == null)
			return;
		accounts.put(account[0], account);
		for (String[] f : friends) {
			accounts.put(f[0], f);
			friends(account[0]).add(f[0]);
			friends(f[0]).add(account[0]);
		}
	}

	// Opens a session for the device's account (null when nobody is signed in); the account then
	// uses the app
	public static Session openActiveSession() {
		if (device == null)
			return null;
		users.add(device);
		return new Session(device);
	}
}

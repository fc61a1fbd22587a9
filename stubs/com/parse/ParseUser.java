// Stands in for the Parse SDK's ParseUser (class _User): a player, and the one logged in.
package com.parse;

public class ParseUser extends ParseObject {
	static ParseUser current;
	String authId, token; // linked Facebook id, session token
	boolean isNew;

	ParseUser() {
		super("_User");
	}

	public static ParseUser getCurrentUser() {
		return current;
	}

	public static ParseQuery<ParseUser> getQuery() {
		return new ParseQuery<>("_User");
	}

	public static void logOut() {
		current = null;
	}

	public String getSessionToken() {
		return this == current ? token : null;
	}

	public boolean isNew() {
		return isNew;
	}
}

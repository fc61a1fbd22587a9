// Stands in for the Parse SDK's ParseUser (class _User): a player, and the one logged in.
package com.parse;

public class ParseUser extends ParseObject {
	static ParseUser current;
	String authId, token; // linked Facebook id, session token
	boolean isNew;

	ParseUser() {
		super("_User");
	}

	public static ParseUser j() {
		return current;
	}

	public static ParseQuery<ParseUser> O() {
		return new ParseQuery<>("_User");
	}

	public static void l() {
		current = null;
	}

	public String h() {
		return this == current ? token : null;
	}

	public boolean L() {
		return isNew;
	}
}

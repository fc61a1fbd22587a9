// Stands in for the Parse SDK's LogInCallback: the answer to a login (user null: cancelled).
package com.parse;

public abstract class LogInCallback {
	public abstract void done(ParseUser user, ParseException e);
}

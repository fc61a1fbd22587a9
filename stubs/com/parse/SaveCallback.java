// Stands in for the Parse SDK's SaveCallback: the answer to a save in background.
package com.parse;

public abstract class SaveCallback {
	public abstract void done(ParseException e);
}

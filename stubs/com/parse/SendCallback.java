// Stands in for the Parse SDK's SendCallback: the answer to a push.
package com.parse;

public abstract class SendCallback {
	public abstract void done(ParseException e);
}

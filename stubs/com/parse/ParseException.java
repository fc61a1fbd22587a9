// Stands in for the Parse SDK's ParseException: a failed server call, with Parse's error code.
package com.parse;

public class ParseException extends Exception {
	final int code;

	public ParseException(int code, String message) {
		super(message);
		this.code = code;
	}
}

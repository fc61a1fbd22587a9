// Stands in for the Parse SDK's ParseInstallation (class _Installation): this device, for pushes.
package com.parse;

public class ParseInstallation extends ParseObject {
	private static final ParseInstallation device = new ParseInstallation();

	private ParseInstallation() {
		super("_Installation");
	}

	public static ParseInstallation getCurrentInstallation() {
		return device;
	}

	public static ParseQuery<ParseInstallation> getQuery() {
		return new ParseQuery<>("_Installation");
	}
}

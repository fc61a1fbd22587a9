// Stands in for the Parse SDK's ParseACL: who may read and write an object (kept, not enforced).
package com.parse;

import java.util.HashSet;
import java.util.Set;

public class ParseACL {
	boolean publicRead;
	final Set<ParseUser> readers = new HashSet<>(), writers = new HashSet<>();

	static void set(Set<ParseUser> users, ParseUser user, boolean allowed) {
		if (allowed)
			users.add(user);
		else
			users.remove(user);
	}

	public void setPublicReadAccess(boolean allowed) {
		publicRead = allowed;
	}

	public void setReadAccess(ParseUser user, boolean allowed) {
		set(readers, user, allowed);
	}

	public void setWriteAccess(ParseUser user, boolean allowed) {
		set(writers, user, allowed);
	}
}

// Stands in for the Parse SDK's Facebook login: Parse users linked to accounts of the Facebook
// stand-in (com.facebook).
package com.parse;

import android.app.Activity;
import android.content.Intent;

import com.facebook.Request;
import com.facebook.Session;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

public class ParseFacebookUtils {
	static Session session;

	public static void logIn(Collection<String> permissions, Activity activity, LogInCallback callback) {
		Session opened = Session.openActiveSession();
		if (opened == null) {
			// nobody signed in on the device: the user cancelled
			ParseObject.post(() -> callback.done(null, null));
			return;
		}
		Request.newMeRequest(opened, (me, response) -> {
			ParseUser user = linked(me.getId());
			user.isNew = user.objectId == null;
			user.persist();
			user.token = UUID.randomUUID().toString();
			ParseUser.current = user;
			session = opened;
			callback.done(user, null);
		}).executeAsync();
	}

	// The user linked to a Facebook id, or a new (unsaved) one linked to it
	static ParseUser linked(String id) {
		for (ParseObject o : ParseObject.store.getOrDefault("_User", new ArrayList<>()))
			if (id.equals(((ParseUser) o).authId))
				return (ParseUser) o;
		ParseUser user = new ParseUser();
		user.authId = id;
		return user;
	}

	public static Session getSession() {
		return ParseUser.current == null ? null : session;
	}

	public static boolean isLinked(ParseUser user) {
		return user != null && user.authId != null;
	}

	// Nothing left to do: the login above needs no other activity
	public static void finishAuthentication(int requestCode, int resultCode, Intent data) {
	}
}

/*
 * Handles the end of the Parse Facebook login started by WelcomeActivity.loginWithFacebook. A null
 * user hides the login overlay that loginWithFacebook showed and leaves the login page in place.
 * Otherwise it requests the Facebook profile, and the chosen callback stores the profile on the
 * user, saves it and goes home.
 */
package com.dallarex.blaballs.welcome;

import android.util.Log;
import android.view.View;

import com.facebook.Request;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseFacebookUtils;
import com.parse.ParseUser;

class FacebookLoginCallback extends LogInCallback {
    final WelcomeActivity activity;
    FacebookLoginCallback(WelcomeActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    public void done(ParseUser user, ParseException err) {
        // Any null user ends here, whether or not err is set, and no message is shown.
        if (user == null) {
            Log.d("MyApp", "Uh oh. The user cancelled the Facebook login.");

            if(activity.loginFragment != null && activity.loginFragment.loginOverlay != null)
                activity.loginFragment.loginOverlay.setVisibility(View.GONE);

        } else if (user.isNew()) {
            // Both branches request the Facebook profile. They differ only in the callback class,
            // chosen by user.isNew().
            Request.newMeRequest(ParseFacebookUtils.getSession(), new NewUserGraphCallback(this, user)).executeAsync();
        } else {
            Request.newMeRequest(ParseFacebookUtils.getSession(), new ExistingUserGraphCallback(this, user)).executeAsync();

        }
    }
}

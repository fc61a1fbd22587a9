package com.dallarex.blaballs.welcome;

import android.view.View;
import android.widget.Toast;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphUser;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.dallarex.blaballs.R;
import com.dallarex.blaballs.libs.AppUtils;

/**
 * Stores profile data on the Parse user after the Facebook profile request completes, then goes to
 * the home screen.
 */
class NewUserGraphCallback implements Request.GraphUserCallback {
    final FacebookLoginCallback parent;
    final ParseUser parseUser;
    NewUserGraphCallback(FacebookLoginCallback parent, ParseUser user){
        this.parent = parent;
        parseUser = user;
    }
    @Override
    public void onCompleted(GraphUser user, Response response) {
        // Hidden before the try, so the overlay goes away even when the code below throws.
        if(parent.activity.loginFragment != null && parent.activity.loginFragment.loginOverlay != null)
            parent.activity.loginFragment.loginOverlay.setVisibility(View.GONE);
        // A failed profile request gives no user: the user stays on the login page, told so.
        if (user == null) {
            Toast.makeText(parent.activity.getApplicationContext(), parent.activity.getString(R.string.INTERNAL_ERROR), Toast.LENGTH_LONG).show();
            return;
        }
        try {
            // facebookId and facebookName are the keys that showRanking and ChallengeQueryCallback
            // read back from users.
            parseUser.put("facebookId", user.getId());
            parseUser.put("facebookName", user.getName());
            parseUser.put("lingua", AppUtils.getLanguageCode());

            // If this throws a ParseException, goHome is skipped and the user stays on the login
            // page, told so.
            parseUser.save();

            parent.activity.goHome();
        } catch (ParseException e1) {
            Toast.makeText(parent.activity.getApplicationContext(), parent.activity.getString(R.string.INTERNAL_ERROR), Toast.LENGTH_LONG).show();
        }
    }
}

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
 * Follows the same steps as NewUserGraphCallback. It is reached through the other branch in
 * FacebookLoginCallback.
 */
class ExistingUserGraphCallback implements Request.GraphUserCallback {
    final ParseUser parseUser;
    final FacebookLoginCallback parent;
    ExistingUserGraphCallback(FacebookLoginCallback parent, ParseUser user){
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

/*
 * Completion of the background fetch of an already linked user, started in
 * WelcomeActivity.onCreate: on success it goes to HomeActivity, and on an error nothing happens
 * and the welcome pages stay.
 */
package com.dallarex.blaballs.welcome;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

class UserSaveCallback extends GetCallback<ParseObject> {
    final WelcomeActivity activity;
    UserSaveCallback(WelcomeActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    public void done(ParseObject parseObject, ParseException e) {
        if(e==null){
            activity.goHome();
        }
    }
}

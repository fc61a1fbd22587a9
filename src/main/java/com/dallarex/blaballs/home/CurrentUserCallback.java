/*
 * Handles the result of fetching the current Parse user. On a fetch error, or when the user has
 * neither a linked Facebook account nor a session token, it returns the activity to the welcome
 * screen. Otherwise it first stores the fetched user in the shared home state. It then saves the
 * device language to "lingua" when that field is missing or different, and links the device
 * installation to the user. Both saves are in the background, and their callbacks open the welcome
 * screen if the save fails.
 */
package com.dallarex.blaballs.home;

import com.parse.ParseException;
import com.parse.ParseFacebookUtils;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.GetCallback;
import com.dallarex.blaballs.BlaBalls;
import com.dallarex.blaballs.libs.AppUtils;

class CurrentUserCallback extends GetCallback<ParseObject> {

	final HomeActivity activity;
	
	CurrentUserCallback(HomeActivity activity){
		this.activity = activity;
	}
	
		@Override
		public void done(ParseObject object, ParseException e) {
			
			if (e==null){
				
				BlaBalls.homeState.currentUser = ((ParseUser) object);
				// Send back to welcome activity if the user is not logged in
				if (!ParseFacebookUtils.isLinked(BlaBalls.homeState.currentUser)
						&& (BlaBalls.homeState.currentUser.getSessionToken() == null)) {
			
					activity.openWelcome();
			
				} else {

					String locale = BlaBalls.homeState.currentUser.getString("lingua");
			
					//Update language if missing or different from the device language
					if (locale==null || !(locale.toString()).equals(AppUtils.getLanguageCode().toString())) {
			
						BlaBalls.homeState.currentUser.put("lingua", AppUtils.getLanguageCode());
						BlaBalls.homeState.currentUser.saveInBackground(new LanguageSaveCallback(this));
					}
					
					ParseInstallation installation = ParseInstallation.getCurrentInstallation();
					installation.put("user", BlaBalls.homeState.currentUser);
			
					installation.saveInBackground(new UserSaveCallback(this));

				}
			}else{
				
				activity.openWelcome();
			}

		}
	}

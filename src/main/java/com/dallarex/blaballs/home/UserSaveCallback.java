/*
 * Handles the result of the installation save started by CurrentUserCallback: a save error sends
 * the activity back to the welcome screen, and success does nothing.
 */
package com.dallarex.blaballs.home;

import com.parse.ParseException;
import com.parse.SaveCallback;

class UserSaveCallback extends SaveCallback {

		final CurrentUserCallback parentCallback;
		
		UserSaveCallback(CurrentUserCallback parentCallback){
			this.parentCallback = parentCallback;
		}
		
		@Override
		public void done(ParseException e) {
			
			if (e!=null){
				
		         parentCallback.activity.openWelcome();
		        
			}
			
		    }

		}

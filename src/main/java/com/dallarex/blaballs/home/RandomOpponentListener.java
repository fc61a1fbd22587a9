/*
 * Runs when the user confirms the random-opponent dialog. It shows the overlay to block input,
 * then asks Parse for up to 100 other users whose stored lingua matches the device language, most
 * recently updated first. RandomOpponentCallback receives the list, which can be empty.
 */
package com.dallarex.blaballs.home;

import android.content.DialogInterface;
import android.view.View;

import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.dallarex.blaballs.BlaBalls;
import com.dallarex.blaballs.libs.AppUtils;

class RandomOpponentListener implements android.content.DialogInterface.OnClickListener {
	
	final HomeActivity activity;
	
	RandomOpponentListener(HomeActivity activity){
		this.activity = activity;
	}

	   @Override
	   public void onClick(DialogInterface dialog, int which) {

	       	activity. overlayLayout.setVisibility(View.VISIBLE);
	       	
	    	
	    	ParseQuery query = ParseUser.getQuery();
	    	
	    	//Only users with the same language
	    	if (AppUtils.getLanguageCode().equals("it")) {
				query.whereEqualTo("lingua", "it");
			} else {
				// Any device language other than "it", such as "fr", searches English users.
				query.whereEqualTo("lingua", "en");
			}
	    	 
	    	//Exclude current user
	    	query.whereNotEqualTo("objectId", BlaBalls.homeState.currentUser.getObjectId());
	    	query.addDescendingOrder("updatedAt");
	    	query.setLimit(100); //100 results limit
	    	query.findInBackground(new RandomOpponentCallback(this));
	       	
	   }

}

/*
 * Runs after a new challenge is saved to Parse. On success it pushes a notification to
 * installations linked to the opponent, stores the challenge as the current one in homeState and
 * starts GameActivity for a result with the challenge's id and both seeds. A save error, or any
 * exception while building the push or the intent, hides the overlay and shows the generic error.
 */
package com.dallarex.blaballs.home;

import android.content.Intent;
import android.view.View;

import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParsePush;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SaveCallback;
import com.dallarex.blaballs.BlaBalls;
import com.dallarex.blaballs.R;
import com.dallarex.blaballs.logic.GameActivity;

import org.json.JSONObject;

class SendChallengeCallback extends SaveCallback
{
	final HomeActivity activity;
	final ParseUser opponent;
	final ParseObject challenge;
	
	SendChallengeCallback(HomeActivity activity, ParseUser opponent, ParseObject challenge)
	{
		this.activity = activity;
		this.opponent = opponent;
		this.challenge = challenge;
	}
	
	@Override
	public void done(ParseException e)
	{
		if (e == null)
		{
			try
			{
    			ParseQuery<ParseInstallation> query = ParseInstallation.getQuery();
    			query.whereEqualTo("user", opponent);
    			 
    			JSONObject data = new JSONObject();
    			data.put("header", activity.getFacebookName()+" "+activity.getString(R.string.vuole_sfidarti));
    			
    			ParsePush push = new ParsePush();
    			push.setQuery(query);
    			push.setData(data);			    			

    			// The push runs in the background; the game starts without waiting for it.
    			push.sendInBackground(new PushSendCallback(this));
				
				BlaBalls.homeState.currentChallenge = challenge;				
	            Intent intent = new Intent(activity.getApplicationContext(), GameActivity.class);
	            intent.putExtra("utente", true);
	            intent.putExtra("id", challenge.getObjectId());
	            intent.putExtra("seed1", challenge.getInt("seed1"));
	            intent.putExtra("seed2", challenge.getInt("seed2"));
	            // The activity receives 9589 as the request code when GameActivity returns.
	            activity.startActivityForResult(intent, 9589);
			}
			catch (Exception error)
			{
				activity.overlayLayout.setVisibility(View.GONE);
				activity.showGenericError();
			}
		}
		else
		{
			activity.overlayLayout.setVisibility(View.GONE);
			activity.showGenericError();
		}
	}
}

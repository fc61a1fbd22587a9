package com.dallarex.blaballs.home;

import android.content.Intent;
import android.view.View;

import com.parse.fh;
import com.parse.gh;
import com.parse.gt;
import com.parse.jm;
import com.parse.jo;
import com.parse.me;
import com.parse.ph;
import com.dallarex.blaballs.BlaBalls;
import com.dallarex.blaballs.R;
import com.dallarex.blaballs.logic.GameActivity;

import org.json.JSONObject;

/**
 * Runs after the challenge is saved: notifies the opponent, then opens the game.
 */
class SendChallengeCallback extends ph
{
	final HomeActivity activity;
	final me opponent;
	final gt challenge;
	
	SendChallengeCallback(HomeActivity activity, me opponent, gt challenge)
	{
		this.activity = activity;
		this.opponent = opponent;
		this.challenge = challenge;
	}
	
	@Override
	public void a(fh e)
	{
		if (e == null)
		{
			try
			{
    			jo<gh> query = gh.d();
    			query.a("user", opponent);
    			 
    			JSONObject data = new JSONObject();
    			data.put("alert", activity.getUserId()+" "+activity.getString(R.string.vuole_sfidarti));
    			
    			jm push = new jm();
    			push.a(query);
    			push.a(data);			    			

    			// The game starts right after this and does not wait for the push result.
    			push.a(new PushSendCallback(this));
				
				BlaBalls.homeState.challenge = challenge;				
	            Intent intent = new Intent(activity.getApplicationContext(), GameActivity.class);
	            intent.putExtra("utente", true);
	            intent.putExtra("id", challenge.y());
	            intent.putExtra("seed1", challenge.m("seed1"));
	            intent.putExtra("seed2", challenge.m("seed2"));
	            // Request code 9589 comes back with the game's result.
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

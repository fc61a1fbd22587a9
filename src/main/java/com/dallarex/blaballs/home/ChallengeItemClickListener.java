package com.dallarex.blaballs.home;

import android.content.Intent;
import android.view.View;

import com.dallarex.blaballs.BlaBalls;
import com.dallarex.blaballs.libs.AppUtils;
import com.dallarex.blaballs.logic.GameActivity;

/**
 * The button of a finished challenge's row plays its seeds again against the game its sfidante
 * recorded in it; the 9500 result saves that game as a new challenge.
 */
class ChallengeItemClickListener implements View.OnClickListener
{
	final HomeActivity activity;
	
	ChallengeItemClickListener(HomeActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		ChallengeItem item = (ChallengeItem)v.getTag();
		BlaBalls.homeState.currentChallenge = item.challenge;
		
		Intent intent = new Intent(activity, GameActivity.class);
		intent.putExtra("seed1", item.firstSeed);
		intent.putExtra("seed2", item.secondSeed);
		intent.putExtra("nomeUtente", activity.getFacebookName());
		intent.putExtra("immagineUtente", activity.getPictureUrl());
		intent.putExtra("nomeSfidante", item.challenge.getString("nomeSfidante"));
		intent.putExtra("immagineSfidante", AppUtils.getFacebookPictureUrl(item.challenge.getParseUser("sfidante").getString("facebookId")));
		intent.putExtra("puntiSfidante", item.challenge.getInt("puntiSfidante"));
		intent.putExtra("paroleSfidante", item.challenge.getString("paroleSfidante"));
		activity.startActivityForResult(intent, 9500);
	}
}

/*
 * Holder for one challenge row, filled by ChallengesLoadCallback with scores and opponent seen
 * from the current user's side.
 */
package com.dallarex.blaballs.home;

import com.parse.ParseObject;

public class ChallengeItem
{
	final HomeActivity activity;
	
	public ChallengeItem(HomeActivity activity)
	{
		this.activity = activity;
	}
	
	public int userPoints;
	public int opponentPoints;
	public String opponentName;
	public String opponentFacebookId;
	public ParseObject challenge;
	public boolean isPending;
	public boolean isChallenger;
	public int firstSeed;
	public int secondSeed;
	public int state;
}

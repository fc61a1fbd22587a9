/*
 * Rebuilds the home screen's challenge lists after a Parse query returns. Each challenge with a
 * first player becomes a ChallengeItem whose scores and pending flag are read from the current
 * user's side, and whose opponent is the other player. Items go to the recent or ongoing adapter,
 * and the opponents of ongoing ones are collected in pendingIds, which AppFriendsMatchCallback
 * reads to mark friends unavailable. The overlay is hidden whatever the outcome.
 */
package com.dallarex.blaballs.home;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.parse.FindCallback;
import com.dallarex.blaballs.BlaBalls;

import java.util.List;

/**
 * Splits loaded challenges into the activity's recent and ongoing adapters, seen from the
 * current user's side.
 */
class ChallengesLoadCallback extends FindCallback<ParseObject>
{
	final HomeActivity activity;
	final OnLoadListener callback;
	
	ChallengesLoadCallback(HomeActivity activity, OnLoadListener callback)
	{
		this.activity = activity;
		this.callback = callback;
	}
	
	@Override
	public void done(List<ParseObject> challenges, ParseException e)
	{
		if (e == null)
		{
			// If any of the three collections is still null nothing is touched and the listener is
			// not called, though the overlay is still hidden.
			if (activity.pendingIds != null && activity.recentChallengesAdapter != null && activity.ongoingChallengesAdapter != null)
			{
				activity.pendingIds.clear();
				activity.recentChallengesAdapter.clear();
				activity.ongoingChallengesAdapter.clear();
				
				for (ParseObject challenge : challenges)
				{
					ParseUser player1 = challenge.getParseUser("utente");
					ParseUser player2 = challenge.getParseUser("sfidante");
					
					ChallengeItem item = new ChallengeItem(activity);
					
					item.challenge = challenge;
					
					// Challenges without a first player are skipped.
					if (player1 != null)
					{
						ParseUser opponent = player2;
						
						// The current user is the first player: their score is puntiUtente, and
						// the row is pending while that score is zero or less.
						if (player1.getObjectId().equals(BlaBalls.homeState.currentUser.getObjectId()))
						{
							if (challenge.getInt("puntiUtente") > 0)
							{
								item.isPending = false;
							}
							else
							{
								item.isPending = true;
							}
							
							item.isChallenger = true;
							item.userPoints = challenge.getInt("puntiUtente");
							item.opponentPoints = challenge.getInt("puntiSfidante");
						}
						else
						{
							if (challenge.getInt("puntiSfidante") > 0)
							{
								item.isPending = false;
							}
							else
							{
								item.isPending = true;
							}
							
							item.isChallenger = false;						
							item.userPoints = challenge.getInt("puntiSfidante");
							item.opponentPoints = challenge.getInt("puntiUtente");
							
							// Any user other than the first player is treated as the second one,
							// so the roles swap.
							opponent = player1;
						}
						
						// A missing opponent leaves the challenge out of both lists.
						if (opponent != null)
						{
							item.opponentName = opponent.getString("facebookName");
							item.opponentFacebookId = opponent.getString("facebookId");
							item.firstSeed = challenge.getInt("seed1");
							item.secondSeed = challenge.getInt("seed2");
							item.state = challenge.getInt("stato");
							
							// Goes to recent when both scores are above zero or state is -1. For
							// example, 0 against 120 goes to ongoing.
							if ((item.userPoints > 0 && item.opponentPoints > 0) || (item.state == -1))
							{
								activity.recentChallengesAdapter.add(item);
							}
							else
							{
								activity.ongoingChallengesAdapter.add(item);
								// A friend with an ongoing challenge cannot be challenged again.
								activity.pendingIds.add(opponent.getObjectId());
							}
						}
					}
				}
				
				activity.recentChallengesAdapter.notifyDataSetChanged();
				activity.ongoingChallengesAdapter.notifyDataSetChanged();
				
				if (callback != null)
				{
					callback.onLoaded();
				}
			}
		}
		
		activity.hideOverlay();
	}
}

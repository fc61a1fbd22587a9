package com.dallarex.blaballs.challenge;

import java.util.ArrayList;

public interface ChallengeCallback {
	
	/**
	 * Delivers a challenge's whole state in one call; isMyTurn and opponentPoints are boxed, so
	 * they can be null.
	 */
	void deliver(ArrayList<Round> rounds, ArrayList<Score> scores, int totalPoints, String currentChallengeStatus, String currentChallengeLanguage,
							 String opponentName, Boolean isMyTurn, String opponentPlayedLabel, String yourPlayedLabel, Integer opponentPoints, String pPictureUrl);	
	
}

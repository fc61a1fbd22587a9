package com.dallarex.blaballs.challenge;

import java.util.ArrayList;

public interface ChallengeCallback {
	
	/**
	 * Delivers a game's whole outcome in one call; inizioSfida and puntiSfidante are boxed, so
	 * they can be null.
	 */
	void deliver(ArrayList<Round> rounds, ArrayList<Score> scores, int punteggio, String nomeUtente, String immagineUtente,
							 String idSfida, Boolean inizioSfida, String nomeSfidante, String immagineSfidante, Integer puntiSfidante, String paroleSfidante);	
	
}

package com.dallarex.blaballs.challenge;

/**
 * Pairs a word with its points; neither value is checked for null.
 */
public class Score {
	public String word;
	public Integer points;
 
	public Score(String word, Integer points) {
		this.word=word;
		this.points=points;
	}
}

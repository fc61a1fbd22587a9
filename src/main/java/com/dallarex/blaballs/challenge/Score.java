package com.dallarex.blaballs.challenge;

/**
 * Pairs a bonus sign with how many times it was scored; neither value is checked for null.
 */
public class Score {
	public String bonus;
	public Integer count;
 
	public Score(String bonus, Integer count) {
		this.bonus=bonus;
		this.count=count;
	}
}

/*
 * Holds the values for one leaderboard row; LeaderboardFragment builds one per top player and
 * reads it at once.
 */
package com.dallarex.blaballs.home.leaderboard;

/**
 * One row of a rankings list.
 */
public class RankingEntry {

	public String name;
	public Integer points;
	public String imageUrl;

	public RankingEntry(String name, Integer points, String imageUrl) {
		this.name = name;
		this.points = points;
		this.imageUrl = imageUrl;
	}
}

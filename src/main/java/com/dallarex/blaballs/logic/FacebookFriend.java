package com.dallarex.blaballs.logic;

/**
 * A Facebook friend as the friend lists show it: available ones can be challenged.
 */
public class FacebookFriend {

	public String id;
	public String name;
	public Boolean available;
	public Boolean invited = false;
	public String url;

	public FacebookFriend(String id, String name, Boolean available, String url) {
		this.id = id;
		this.name = name;
		this.available = available;
		this.url = url;
	}
}

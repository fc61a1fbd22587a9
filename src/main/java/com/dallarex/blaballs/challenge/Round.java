/*
 * Holds a round's name, its points converted to text, and an active flag that starts true.
 */
package com.dallarex.blaballs.challenge;

public class Round {
		
	public String name;
	public String pointsText;
	public Boolean active=true;
 
	public Round(String name, Integer points) {
		this.name=name;
		this.pointsText=new Integer(points).toString();
	}
}

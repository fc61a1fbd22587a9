/*
 * Callbacks for the four swipe directions, one per fling direction.
 */
package com.dallarex.blaballs.actors.controls;

public interface SwipeHandler {

	void onLeft();
	void onRight();
	void onUp();
	void onDown();
}

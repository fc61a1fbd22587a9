/*
 * Maps swipes to word actions on the stage: left clears the word, right submits it, up calls
 * backspace and down does nothing.
 */
package com.dallarex.blaballs.actors.controls;

import com.dallarex.blaballs.screen.GameStage;

class DefaultSwipeHandler implements SwipeHandler {
	
	final SwipeController controller;
	DefaultSwipeHandler(SwipeController controller) {
		this.controller = controller;
	}

	@Override
	public void onLeft() {
		GameStage.clearWord();
	}

	@Override
	public void onRight() {
		GameStage.submitWord();
	}

	@Override
	public void onUp() {
		GameStage.backspace();
	}

	@Override
	public void onDown() {
	}

}

/*
 * Touch listener for the mode button: a touch down clears the stage's word and sets pressed to
 * false. Returning true claims the touch, so touchUp is delivered, though it does nothing.
 */
package com.dallarex.blaballs.actors.controls;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.dallarex.blaballs.screen.GameStage;

class ModeListener extends InputListener{

	final ModeButton button;
	ModeListener(ModeButton button) {
		this.button = button;
	}
	public boolean touchDown (InputEvent event, float x, float y, int pointer,
			int button) {
		GameStage.clearWord();
		this.button.pressed = false;
		return true;
	}
	public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
		
	}
	
}

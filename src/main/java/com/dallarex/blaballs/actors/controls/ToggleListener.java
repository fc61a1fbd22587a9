/*
 * Touch listener for the acquire button: a touch down submits the stage's word and sets pressed to
 * false, returning true so the touch is claimed.
 */
package com.dallarex.blaballs.actors.controls;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.dallarex.blaballs.screen.GameStage;

class ToggleListener extends InputListener{

	final ToggleButton2 button;
	ToggleListener(ToggleButton2 button) {
		this.button = button;
	}
	public boolean touchDown (InputEvent event, float x, float y, int pointer,
			int button) {
		
		GameStage.submitWord();
			this.button.pressed = false;
		return true;
	}
	public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
		
	}
	
}

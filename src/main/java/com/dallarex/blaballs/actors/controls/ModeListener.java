package com.dallarex.blaballs.actors.controls;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.h;
import com.dallarex.blaballs.screen.GameStage;

class ModeListener extends h{

	final ModeButton button;
	ModeListener(ModeButton button) {
		this.button = button;
	}
	public boolean a (f event, float x, float y, int pointer,
			int button) {
		// Pressing clears the word and leaves pressed false, like ToggleListener does for submit.
		GameStage.clearWord();
		this.button.pressed = false;
		return true;
	}
	public void b (f event, float x, float y, int pointer, int button) {
		
	}
	
}

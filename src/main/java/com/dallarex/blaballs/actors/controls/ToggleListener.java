package com.dallarex.blaballs.actors.controls;

import com.badlogic.gdx.f.a.f;
import com.badlogic.gdx.f.a.h;
import com.dallarex.blaballs.screen.GameStage;

class ToggleListener extends h{

	final ToggleButton2 button;
	ToggleListener(ToggleButton2 button) {
		this.button = button;
	}
	public boolean a (f event, float x, float y, int pointer,
			int button) {
		
		// Pressing submits the word and leaves pressed false, so this listener never shows the
		// active image.
		GameStage.submitWord();
			this.button.pressed = false;
		return true;
	}
	public void b (f event, float x, float y, int pointer, int button) {
		
	}
	
}

package com.dallarex.blaballs.actors.controls;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.dallarex.blaballs.BlaBallsGame;
import com.dallarex.blaballs.libs.ScaleFactorActor;

public class ToggleButton2 extends ScaleFactorActor {
	
	public Boolean pressed = false;

	public ToggleButton2(){
		// Right-aligned: x is 1280 minus the quiet image width, so the button's right edge sits at
		// 1280.
		b(1280-BlaBallsGame.acquireQuiet.d(), 0, BlaBallsGame.acquireQuiet.d() ,BlaBallsGame.acquireQuiet.e());
		c(1280-BlaBallsGame.acquireQuiet.d(),0);
		d(BlaBallsGame.acquireQuiet.d(),BlaBallsGame.acquireQuiet.e());
		a(new ToggleListener(this));
	}

	@Override
	public void a(a_2 batch, float delta) {
		if(pressed){
			// Both states are placed using the quiet image width, so the active image needs the
			// same width to line up.
			batch.a(BlaBallsGame.acquireActive, 1280-BlaBallsGame.acquireQuiet.d(),0);
		} else {
			batch.a(BlaBallsGame.acquireQuiet, 1280-BlaBallsGame.acquireQuiet.d(),0);
		}
	}
}

package com.dallarex.blaballs.actors.controls;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.dallarex.blaballs.BlaBallsGame;
import com.dallarex.blaballs.libs.ScaleFactorActor;

public class ModeButton extends ScaleFactorActor {
	
	public Boolean pressed = false;

	public ModeButton(){
		// Placed at the origin and sized to the quiet image; both states are drawn at 0,0.
		b(0, 0, BlaBallsGame.dismissQuiet.d() ,BlaBallsGame.dismissQuiet.e());
		c(0,0);
		d(BlaBallsGame.dismissQuiet.d(),BlaBallsGame.dismissQuiet.e());
		a(new ModeListener(this));
	}

	@Override
	public void a(a_2 batch, float delta) {
		if(pressed){
			batch.a(BlaBallsGame.dismissActive, 0,0);
		} else {
			batch.a(BlaBallsGame.dismissQuiet, 0,0);
		}
	}
}

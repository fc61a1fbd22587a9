/*
 * A button in the bottom-left corner, sized to the dismiss image. It draws the active image while
 * pressed is true and the quiet image otherwise, and ModeListener handles its touches.
 */
package com.dallarex.blaballs.actors.controls;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.dallarex.blaballs.BlaBallsGame;
import com.dallarex.blaballs.libs.ScaleFactorActor;

public class ModeButton extends ScaleFactorActor {
	
	public Boolean pressed = false;

	public ModeButton(){
		setBounds(0, 0, BlaBallsGame.dismissQuiet.getRegionWidth() ,BlaBallsGame.dismissQuiet.getRegionHeight());
		setPosition(0,0);
		setSize(BlaBallsGame.dismissQuiet.getRegionWidth(),BlaBallsGame.dismissQuiet.getRegionHeight());
		addListener(new ModeListener(this));
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if(pressed){
			batch.draw(BlaBallsGame.dismissActive, 0,0);
		} else {
			batch.draw(BlaBallsGame.dismissQuiet, 0,0);
		}
	}
}

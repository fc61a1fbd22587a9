/*
 * A button anchored to the bottom-right corner, with x set to 1280 minus the acquire image width.
 * It draws the active image while pressed is true and the quiet image otherwise, and
 * ToggleListener handles its touches.
 */
package com.dallarex.blaballs.actors.controls;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.dallarex.blaballs.BlaBallsGame;
import com.dallarex.blaballs.libs.ScaleFactorActor;

public class ToggleButton2 extends ScaleFactorActor {
	
	public Boolean pressed = false;

	public ToggleButton2(){
		setBounds(1280-BlaBallsGame.acquireQuiet.getRegionWidth(), 0, BlaBallsGame.acquireQuiet.getRegionWidth() ,BlaBallsGame.acquireQuiet.getRegionHeight());
		setPosition(1280-BlaBallsGame.acquireQuiet.getRegionWidth(),0);
		setSize(BlaBallsGame.acquireQuiet.getRegionWidth(),BlaBallsGame.acquireQuiet.getRegionHeight());
		addListener(new ToggleListener(this));
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if(pressed){
			// Both images are placed using the quiet image's width, so they line up only if their
			// widths match.
			batch.draw(BlaBallsGame.acquireActive, 1280-BlaBallsGame.acquireQuiet.getRegionWidth(),0);
		} else {
			batch.draw(BlaBallsGame.acquireQuiet, 1280-BlaBallsGame.acquireQuiet.getRegionWidth(),0);
		}
	}
}

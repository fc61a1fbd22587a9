/*
 * Draws the dismiss background image at 0, 0 while its public active flag is true, and draws
 * nothing otherwise.
 */
package com.dallarex.blaballs.actors.controls;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dallarex.blaballs.BlaBallsGame;

public class FlashActor extends Actor {
	
	public boolean active = false;

	public FlashActor(){
		
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if(active){
			batch.draw(BlaBallsGame.dismissBackground, 0f, 0f);
		}
	}
}

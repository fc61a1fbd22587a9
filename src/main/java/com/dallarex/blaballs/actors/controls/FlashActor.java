package com.dallarex.blaballs.actors.controls;

import com.badlogic.gdx.f.a.b_2;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.dallarex.blaballs.BlaBallsGame;

public class FlashActor extends b_2 {
	
	public boolean active = false;

	public FlashActor(){
		
	}

	@Override
	public void a(a_2 batch, float parentAlpha) {
		// While inactive nothing is drawn; when active the image covers from the origin.
		if(active){
			batch.a(BlaBallsGame.dismissBackground, 0f, 0f);
		}
	}
}

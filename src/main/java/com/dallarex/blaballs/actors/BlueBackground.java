package com.dallarex.blaballs.actors;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.glutils.o;
import com.badlogic.gdx.h;
import com.dallarex.blaballs.BlaBallsGame;
import com.dallarex.blaballs.libs.ScaleFactorActor;

public class BlueBackground extends ScaleFactorActor {
	
	public BlueBackground(){
		
	}

	@Override
	public void a(a_2 batch, float parentAlpha) {
		batch.b(); 
		// alpha blending: GL_BLEND, GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
		h.g.glEnable(3042); 
        h.g.glBlendFunc(770, 771);
		BlaBallsGame.shapeRenderer.a(o.Filled);
		BlaBallsGame.shapeRenderer.a(batch.f());
		// Casting before dividing keeps each channel fractional; integer 57/255 would be 0. Alpha
		// comes from getScaleFactorX, so changing it fades the whole background.
		BlaBallsGame.shapeRenderer.a((float)57/255,(float)152/255,(float)219/255,getScaleFactorX());
		BlaBallsGame.shapeRenderer.b(0, 0, 1280, 800);
		BlaBallsGame.shapeRenderer.a();
		batch.a();
	}
}

/*
 * Fills a 1280 by 800 rectangle in blue with the shared shape renderer, using scale factor X as
 * the alpha so a tween on that value fades it in or out.
 */
package com.dallarex.blaballs.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.dallarex.blaballs.BlaBallsGame;
import com.dallarex.blaballs.libs.ScaleFactorActor;

public class BlueBackground extends ScaleFactorActor {
	
	public BlueBackground(){
		
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The batch is ended before the shape drawing and restarted at the end, so later actors
		// can still draw with it.
		batch.end(); 
		// alpha blending
		Gdx.gl.glEnable(GL20.GL_BLEND); 
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
		BlaBallsGame.shapeRenderer.begin(ShapeType.Filled);
		BlaBallsGame.shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
		BlaBallsGame.shapeRenderer.setColor((float)57/255,(float)152/255,(float)219/255,getScaleFactorX());
		BlaBallsGame.shapeRenderer.rect(0, 0, 1280, 800);
		BlaBallsGame.shapeRenderer.end();
		batch.begin();
	}
}

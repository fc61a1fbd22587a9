/*
 * Shows a bonus bubble: its type, 0 to 3, picks the image. A tween started in the constructor
 * lifts it 100 units after a delay set by its index. BubbleListener reacts to that tween's events
 * to show the bubble, play its sound and hide it.
 */
package com.dallarex.blaballs.actors.balls;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenEquations;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.dallarex.blaballs.BlaBallsGame;
import com.dallarex.blaballs.libs.ScaleActorAccessor;
import com.dallarex.blaballs.libs.ScaleFactorActor;

public class Bubble extends ScaleFactorActor {
	private TweenCallback listener = new BubbleListener(this);
	int type;
	private TextureRegion region;
	
	public Bubble(int type, int index){
		this.type = type;
		// The delay grows with index: index 2 gives (2+1)*0.2 = 0.6.
		Tween tween = Tween.to(this, ScaleActorAccessor.Y, 0.2f).targetRelative(100) .ease(TweenEquations.easeOutQuad).setCallback(listener).setCallbackTriggers(TweenCallback.ANY).delay((index+1)*0.2f);
		tween.start(BlaBallsGame.tweenManager);
		// Starts hidden; BubbleListener calls setVisible(true) on the START event.
		setVisible(false);
		
		// Types 0 and 1 map to the 2l and 2w bonus images, and types 2 and 3 map to two color
		// images.
		switch (type) {
		case 0: {
			region = BlaBallsGame.bonus2lRegion;
			break;
		}
		case 1: {
			region = BlaBallsGame.bonus2wRegion;
			break;
		}
		case 2: {
			region = BlaBallsGame.bonusColorAlt;
			break;
		}
		case 3: {
			region = BlaBallsGame.bonusColorGreen;
			break;
		}

		default:
			break;
		}
		// Every bubble starts at the same spot, 1142, 92; only the index-based delay separates
		// them in time.
		setPosition(1142,92);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(region, getX(), getY());
	}
}

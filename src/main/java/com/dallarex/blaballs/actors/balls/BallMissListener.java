/*
 * Tween callback that plays the bonus 2w sound when sound is enabled, then marks its ball as
 * landed.
 */
package com.dallarex.blaballs.actors.balls;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import com.dallarex.blaballs.BlaBallsGame;

class BallMissListener implements TweenCallback {

	final Ball ball;
	BallMissListener(Ball ball){
		this.ball = ball;
	}
	
	public void onEvent (int type, BaseTween<?> source) {
		if(BlaBallsGame.soundEnabled){
			BlaBallsGame.bonus2wSound.play();
		};
		ball.landed = true;
	}
}

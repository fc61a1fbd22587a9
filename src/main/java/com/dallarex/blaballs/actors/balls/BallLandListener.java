/*
 * Tween callback that marks its ball as landed whenever it fires, without playing any sound.
 */
package com.dallarex.blaballs.actors.balls;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

	class BallLandListener implements TweenCallback{
	final Ball ball;
	BallLandListener(Ball ball){
		this.ball = ball;
	}
	
	public void onEvent (int type, BaseTween<?> source) {
		ball.landed = true;
	}
}

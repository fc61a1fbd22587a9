package com.dallarex.blaballs.actors.balls;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

	class BallSpawnListener implements TweenCallback {

	final Ball ball;
	BallSpawnListener(Ball ball){
		this.ball = ball;
	}
	
	public void onEvent (int type, BaseTween<?> source) {
		// Only the START event acts; it undoes the setVisible(false) from Ball's constructor.
		if(type == TweenCallback.START){
			ball.setVisible(true);
		}
	}
}

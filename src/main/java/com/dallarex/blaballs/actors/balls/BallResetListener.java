/*
 * Tween callback that clears its ball's dragging flag, so the ball's act() follows its path again.
 */
package com.dallarex.blaballs.actors.balls;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class BallResetListener implements TweenCallback{

	final Ball ball;
	BallResetListener(Ball ball) {
		this.ball = ball;
	}
	
	public void onEvent (int type, BaseTween<?> source) {
		ball.dragging = false;
	}
}

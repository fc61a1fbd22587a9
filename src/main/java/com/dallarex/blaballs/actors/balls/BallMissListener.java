package com.dallarex.blaballs.actors.balls;

import com.dallarex.blaballs.BlaBallsGame;

class BallMissListener implements a.a.h {

	final Ball ball;
	BallMissListener(Ball ball){
		this.ball = ball;
	}
	
	/**
	 * Plays the bonus2w sound if enabled, then marks the ball landed.
	 */
	public void a (int type, a.a.a_2<?> source) {
		if(BlaBallsGame.soundEnabled){
			BlaBallsGame.bonus2wSound.a();
		};
		ball.landed = true;
	}
}

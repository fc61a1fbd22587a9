package com.dallarex.blaballs.actors.balls;

	class BallLandListener implements a.a.h{
	final Ball ball;
	BallLandListener(Ball ball){
		this.ball = ball;
	}
	
	public void a (int type, a.a.a_2<?> source) {
		// Marks landed with no sound, unlike BallMissListener.
		ball.landed = true;
	}
}

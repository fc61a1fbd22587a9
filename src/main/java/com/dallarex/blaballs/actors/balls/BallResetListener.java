package com.dallarex.blaballs.actors.balls;

class BallResetListener implements a.a.h{

	final Ball ball;
	BallResetListener(Ball ball) {
		this.ball = ball;
	}
	
	public void a (int type, a.a.a_2<?> source) {
		// Ends the drag, letting act() follow the path again.
		ball.dragging = false;
	}
}

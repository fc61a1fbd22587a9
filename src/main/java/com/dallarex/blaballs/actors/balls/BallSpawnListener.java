package com.dallarex.blaballs.actors.balls;

	class BallSpawnListener implements a.a.h {

	final Ball ball;
	BallSpawnListener(Ball ball){
		this.ball = ball;
	}
	
	public void a (int type, a.a.a_2<?> source) {
		// Only event type 2 acts; it undoes the a(false) from Ball's constructor.
		if(type ==  2){
			ball.a(true);
		}
	}
}

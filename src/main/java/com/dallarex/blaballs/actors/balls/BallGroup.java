/*
 * Keeps the live balls both as scene children and in the balls list, so spawning and removal must
 * update both. Spawning builds a ball, adds it and starts its fall; the two exit methods act only
 * on held balls.
 */
package com.dallarex.blaballs.actors.balls;

import com.badlogic.gdx.scenes.scene2d.Group;
import java.util.ArrayList;

public class BallGroup extends Group {
		
	public ArrayList<Ball> balls = new ArrayList<Ball>();
	
	public void removeBall(Ball ball){
		this.removeActor(ball);
		balls.remove(ball);
		ball.recycle();
	}
	
	public void spawnBall(boolean lowerPath){
		
		Ball newBall = new Ball(lowerPath);
		addActor(newBall);
		balls.add(newBall);
		newBall.fallIn();
	}
	public void slideHeldBallsOut(){
		for (Ball ball : balls){
			if(ball.held){
				ball.slideOut();
			}
		}
	}
	
	public void moveHeldBallsOff(){
		Boolean flag = true;
		for (Ball ball : balls){
			if(ball.held){
				// Only the first held ball gets moveRightOffWithSound; the rest use
				// moveRightOff.
				if(flag){
					flag = false;
					ball.moveRightOffWithSound();
				} else {
					ball.moveRightOff();
				}
			}
		}
	}
}

package com.dallarex.blaballs.actors.balls;

import com.badlogic.gdx.scenes.scene2d.Group;
import java.util.ArrayList;

public class BallGroup extends Group {
		
	public ArrayList<Ball> balls = new ArrayList<Ball>();
	
	public void removeBall(Ball ball){
		// Detached from the group and the list before recycle.
		this.removeActor(ball);
		balls.remove(ball);
		ball.recycle();
	}
	
	public void spawnBall(boolean row){
		
		int n = (int) Math.round(Math.random()*2);
		
		Ball newBall = new Ball(row);
		addActor(newBall);
		balls.add(newBall);
		newBall.fallIn();
	}
	public void moveMarkedDown(){
		for (Ball ball : balls){
			// Only held balls slide out.
			if(ball.held){
				ball.slideOut();
			}
		}
	}
	
	public void showPendingMoves(){
		Boolean flag = true;
		for (Ball ball : balls){
			if(ball.held){
				// Only the first held ball gets bottomText with its sound; the rest use
				// moveRightOff.
				if(flag){
					flag = false;
					ball.bottomText();
				} else {
					ball.moveRightOff();
				}
			}
		}
	}
}

/*
 * Lets the player drag a ball. Touches move it under the finger and stop it following its path. On
 * release, a fast downward flick or a low enough position reports the ball to the stage; otherwise
 * it tweens back. A held ball ignores all touches.
 */
package com.dallarex.blaballs.actors.balls;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

class BallDragListener extends InputListener {
	final Ball ball;
	private long pressTime, releaseTime, flickTime = 80, flickDistance = 80;
	private float pressY, releaseY, dropLine = 240;
	BallDragListener(Ball ball) {
		this.ball = ball;
	}

	public void touchDragged(InputEvent event, float x, float y, int pointer) {
		if(!ball.held){
			ball.dragging = true;
			ball.dragTo(x, y);
		}
	}

	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if(!ball.held){
			pressTime = System.nanoTime();
			ball.dragging = true;
			ball.dragTo(x, y);
			pressY = ball.getY();
		}
		return true;
	}

	public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		if(!ball.held){
			releaseTime = System.nanoTime();
			releaseY = ball.getY();
			
			// Nanoseconds divided by 10,000,000 give hundredths of a second, so flickTime 80 means
			// 0.8 s.
			long time = (releaseTime - pressTime)/10000000;
			float dist = pressY - releaseY;
			
			if(time < flickTime && dist > flickDistance){
				ball.held = true;
				ball.reportDrop();
			}else if (ball.getY() < dropLine){
				ball.held = true;
				ball.reportDrop();
			}else{
				ball.returnToStart();
			}
		}
	}
}

/*
 * A gesture listener that turns fling gestures into swipe calls on a DefaultSwipeHandler and
 * ignores every other gesture by returning false. It is also an actor covering 0, 0 to 1280, 400,
 * but it draws nothing.
 */
package com.dallarex.blaballs.actors.controls;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Vector2;
import com.dallarex.blaballs.libs.ScaleFactorActor;

public class SwipeController extends ScaleFactorActor implements GestureListener {
	
	private SwipeHandler swipeHandler = new DefaultSwipeHandler(this);
	
	public SwipeController() {		
		this.setScaleFactorX(0.5f);
		this.setPosition(0, 0);
		this.setSize(1280, 400);
		this.setBounds(0, 0, 1280, 400);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
	}

	@Override
	public boolean longPress(float x, float y) {
		return false;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		return false;
	}

	// the dominant axis of the fling decides the swipe direction
	@Override
	public boolean fling(float velocityX, float velocityY, int button) {
		// Ties go to the vertical branch. With velocityX 300 and velocityY -300, the absolute
		// values are equal, so the test fails, and the negative velocityY calls onUp.
		if (Math.abs(velocityX) > Math.abs(velocityY)) {
            if (velocityX > 0) {
            	this.swipeHandler.onRight();
            } else {
            	this.swipeHandler.onLeft();
            }
        } else {
            if (velocityY > 0) {
                this.swipeHandler.onDown();
            } else {
                this.swipeHandler.onUp();
            }
        }
		// Returning false even after handling leaves the fling unconsumed, so other input
		// processors can still receive it.
		return false;
	}

	@Override
	public boolean touchDown(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2,
			Vector2 pointer1, Vector2 pointer2) {
		return false;
	}

	@Override
	public boolean zoom(float initialDistance, float distance) {
		return false;
	}

	@Override
	public boolean tap(float x, float y, int count, int button) {
		return false;
	}

	@Override
	public boolean panStop(float x, float y, int pointer, int button) {
		return false;
	}

	@Override
	public void pinchStop() {
	}
}

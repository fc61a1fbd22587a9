package com.dallarex.blaballs.actors.controls;

import com.badlogic.gdx.d.c;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.math.h;
import com.dallarex.blaballs.libs.ScaleFactorActor;

public class SwipeController extends ScaleFactorActor implements c {
	
	private SwipeHandler swipeHandler = new DefaultSwipeHandler(this);
	
	/**
	 * Covers a 1280x400 area from the origin; scale factor X starts at 0.5.
	 */
	public SwipeController() {		
		this.setScaleFactorX(0.5f);
		this.c(0, 0);
		this.d(1280, 400);
		this.b(0, 0, 1280, 400);
	}
	
	@Override
	public void a(a_2 batch, float arg1) {
	}

	@Override
	public boolean a(float arg0, float arg1) {
		return false;
	}

	@Override
	public boolean a(float deltaX, float y, float amountX, float amountY) {
		return false;
	}

	// the dominant axis of the fling decides the swipe direction
	@Override
	public boolean a(float velocityX, float velocityY, int button) {
		// Equal magnitudes go to the vertical branch, so a fling with zero X and zero Y velocity
		// calls onUp.
		if (Math.abs(velocityX) > Math.abs(velocityY)) {
            if (velocityX > 0) {
            	this.swipeHandler.onRight();
            } else {
            	this.swipeHandler.onLeft();
            }
        } else {
            // Positive Y velocity maps to onDown, which DefaultSwipeHandler leaves empty.
            if (velocityY > 0) {
                this.swipeHandler.onDown();
            } else {
                this.swipeHandler.onUp();
            }
        }
		// Returns false even after dispatching a swipe.
		return false;
	}

	@Override
	public boolean a(float arg0, float arg1, int arg2, int arg3) {
		return false;
	}

	@Override
	public boolean a(h initialPointer1, h initialPointer2,
			h pointer1, h pointer2) {
		return false;
	}

	@Override
	public boolean b(float arg0, float arg1) {
		return false;
	}

	@Override
	public boolean b(float arg0, float arg1, int arg2, int arg3) {
		return false;
	}

	@Override
	public boolean c(float arg0, float arg1, int arg2, int arg3) {
		return false;
	}
}

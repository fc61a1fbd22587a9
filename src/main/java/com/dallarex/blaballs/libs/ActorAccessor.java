package com.dallarex.blaballs.libs;

import aurelienribon.tweenengine.TweenAccessor;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * getValues copies the requested values of the target into returnValues and returns how many
 * slots it filled; setValues writes them back in the same slot order.
 */
public class ActorAccessor implements TweenAccessor<Actor> {
	
	public static final int X = 1;
	public static final int Y = 2;
	public static final int XY = 3;
	public static final int OPACITY = 4;

	@Override
	public int getValues(Actor target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case X:
			returnValues[0] = target.getX();
			return 1;
		case Y:
			returnValues[0] = target.getY();
			return 1;
		// XY fills two slots, so the array passed in must hold at least two entries.
		case XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		case OPACITY:
			returnValues[0] = target.getColor().a;
			return 1;
		// Unknown types return -1; the assert only fires when assertions are enabled.
		default:
			assert false;
			return -1;
		}
	}

	@Override
	public void setValues(Actor target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case X:
			target.setX(newValues[0]);
			break;
		case Y:
			target.setY(newValues[0]);
			break;
		case XY:
			target.setX(newValues[0]);
			target.setY(newValues[1]);
			break;
		case OPACITY:
			target.getColor().a = newValues[0];
			break;
		default:
			assert false;
			break;
		}
	}
}

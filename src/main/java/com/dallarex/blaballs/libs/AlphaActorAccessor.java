/*
 * Maps tween type codes to AlphaActor properties for the tween engine: getValues copies current
 * values into the array and returns how many slots it filled, and setValues writes the
 * interpolated values back in the same slot order.
 */
package com.dallarex.blaballs.libs;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Unlike ActorAccessor, OPACITY here goes through getAlphaValue and setAlphaValue instead of the
 * inherited colour alpha.
 */
public class AlphaActorAccessor implements TweenAccessor<AlphaActor>{
	
	public static final int X = 1;
	public static final int Y = 2;
	public static final int XY = 3;
	public static final int OPACITY = 4;
	public static final int TINT = 5;

	@Override
	public int getValues(AlphaActor target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case X:
			returnValues[0] = target.getX();
			return 1;
		case Y:
			returnValues[0] = target.getY();
			return 1;
		// XY puts x in slot 0 and y in slot 1, and the XY case of setValues reads them back in
		// that order.
		case XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		case OPACITY:
			returnValues[0] = target.getAlphaValue();
			return 1;
		case TINT:
			return 5;
		// Unknown types return -1, and setValues ignores them when assertions are disabled.
		default:
			assert false;
			return -1;
		}
	}

	@Override
	public void setValues(AlphaActor target, int tweenType, float[] newValues) {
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
			target.setAlphaValue(newValues[0]);
			break;
		case TINT:
			break;
		default:
			assert false;
			break;
		}	
	}

}

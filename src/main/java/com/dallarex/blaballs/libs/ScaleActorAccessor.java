package com.dallarex.blaballs.libs;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Types 1 to 3 match ActorAccessor, but OPACITY is 8 here rather than 4, so constants from one
 * accessor must not be passed to the other.
 */
public class ScaleActorAccessor implements TweenAccessor<ScaleFactorActor> {
	
	public static final int X = 1;
	public static final int Y = 2;
	public static final int XY = 3;

	public static final int SCALE_FACTOR_X = 4;
	public static final int SCALE_FACTOR_Y = 5;
	public static final int SCALE_FACTOR_Z = 6;
	public static final int SCALE_FACTOR_YZ = 7;
	
	public static final int OPACITY = 8;
	
	public static final int WIDTH = 9;
	public static final int HEIGHT = 10;
	public static final int WH = 11;

	@Override
	public int getValues(ScaleFactorActor target, int tweenType, float[] returnValues) {

		// The largest count returned is 2, so a caller's array needs at least two slots.
		switch (tweenType) {
		case X:
			returnValues[0] = target.getX();
			return 1;
		case Y:
			returnValues[0] = target.getY();
			return 1;
		case XY:
			returnValues[0] = target.getX();
			returnValues[1] = target.getY();
			return 2;
		case SCALE_FACTOR_X:
			returnValues[0] = target.getScaleFactorX();
			return 1;
		case SCALE_FACTOR_Y:
			returnValues[0] = target.getScaleFactorY();
			return 1;
		case SCALE_FACTOR_Z:
			returnValues[0] = target.getScaleFactorZ();
			return 1;
		// YZ puts Y in slot 0 and Z in slot 1, and setValues reads them back in that order; X is not
		// part of the pair.
		case SCALE_FACTOR_YZ:
			returnValues[0] = target.getScaleFactorY();
			returnValues[1] = target.getScaleFactorZ();
			return 2;
		case OPACITY:
			returnValues[0] = target.getColor().a;
			return 1;
		case WIDTH:
			returnValues[0] = target.getWidth();
			return 1;
		case HEIGHT:
			returnValues[0] = target.getHeight();
			return 1;
		// WH puts getWidth() in slot 0 and getHeight() in slot 1; setValues writes them back
		// through setWidth and setHeight in the same order.
		case WH:
			returnValues[0] = target.getWidth();
			returnValues[1] = target.getHeight();
			return 2;
		// Unknown types return -1 here, and setValues does nothing for them when assertions are
		// disabled.
		default:
			assert false;
			return -1;
		}
	}

	@Override
	public void setValues(ScaleFactorActor target, int tweenType, float[] newValues) {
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
		case SCALE_FACTOR_X:
			target.setScaleFactorX(newValues[0]);
			break;
		case SCALE_FACTOR_Y:
			target.setScaleFactorY(newValues[0]);
			break;
		case SCALE_FACTOR_Z:
			target.setScaleFactorZ(newValues[0]);
			break;
		case SCALE_FACTOR_YZ:
			target.setScaleFactorY(newValues[0]);
			target.setScaleFactorZ(newValues[1]);
			break;
		case OPACITY:
			target.getColor().a = newValues[0];
			break;
		case WIDTH:
			target.setWidth(newValues[0]);
			break;
		case HEIGHT:
			target.setHeight(newValues[0]);
			break;
		case WH:
			target.setWidth(newValues[0]);
			target.setHeight(newValues[1]);
			break;
		default:
			assert false;
			break;
		}
	}
}

package com.dallarex.blaballs.libs;

import aurelienribon.tweenengine.TweenAccessor;
import com.badlogic.gdx.math.Vector2;

/**
 * getValues copies x into slot 0 and y into slot 1; setValues writes them back in that order.
 */
public class Vector2Accessor implements TweenAccessor<Vector2> {

	public static final int X = 1;
	public static final int Y = 2;
	public static final int XY = 3;
	
	@Override
	public int getValues(Vector2 target, int tweenType, float[] returnValues) {		

		switch (tweenType) {
		case X:
			returnValues[0] = target.x;
			return 1;
		case Y:
			returnValues[0] = target.y;
			return 1;
		case XY:
			returnValues[0] = target.x;
			returnValues[1] = target.y;
			return 2;
		// Unknown types return -1 and setValues ignores them when assertions are disabled.
		default:
			assert false;
			return -1;
		}
	}

	@Override
	public void setValues(Vector2 target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case X:
			target.x = newValues[0];
			break;
		case Y:
			target.y = newValues[0];
			break;
		case XY:
			target.x = newValues[0];
			target.y = newValues[1];
			break;
		default:
			assert false;
			break;
		}

	}

}

package com.dallarex.blaballs.libs;

import com.badlogic.gdx.math.a_2;

/**
 * a copies field a into slot 0 and field b into slot 1; b writes them back through target.a and
 * target.b in that order.
 */
public class Vector2Accessor implements a.a.g<a_2> {

	public static final int X = 1;
	public static final int Y = 2;
	public static final int XY = 3;
	
	@Override
	public int a(a_2 target, int tweenType, float[] returnValues) {		

		switch (tweenType) {
		case X:
			returnValues[0] = target.a;
			return 1;
		case Y:
			returnValues[0] = target.b;
			return 1;
		case XY:
			returnValues[0] = target.a;
			returnValues[1] = target.b;
			return 2;
		// Unknown types return -1 and b ignores them when assertions are disabled.
		default:
			assert false;
			return -1;
		}
	}

	@Override
	public void b(a_2 target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case X:
			target.a(newValues[0]);
			break;
		case Y:
			target.b(newValues[0]);
			break;
		case XY:
			target.a(newValues[0]);
			target.b(newValues[1]);
			break;
		default:
			assert false;
			break;
		}

	}

}

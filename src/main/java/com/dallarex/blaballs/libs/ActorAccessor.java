package com.dallarex.blaballs.libs;

import com.badlogic.gdx.f.a.b_2;

/**
 * a copies the requested values of the target into returnValues and returns how many slots it
 * filled; b writes them back in the same slot order.
 */
public class ActorAccessor implements a.a.g<b_2> {
	
	public static final int X = 1;
	public static final int Y = 2;
	public static final int XY = 3;
	public static final int OPACITY = 4;

	@Override
	public int a(b_2 target, int tweenType, float[] returnValues) {
		switch (tweenType) {
		case X:
			returnValues[0] = target.i();
			return 1;
		case Y:
			returnValues[0] = target.j();
			return 1;
		// XY fills two slots, so the array passed in must hold at least two entries.
		case XY:
			returnValues[0] = target.i();
			returnValues[1] = target.j();
			return 2;
		case OPACITY:
			float alpha = target.n();
			returnValues[0] = alpha;
			return 1;
		// Unknown types return -1; the assert only fires when assertions are enabled.
		default:
			assert false;
			return -1;
		}
	}

	@Override
	public void b(b_2 target, int tweenType, float[] newValues) {
		switch (tweenType) {
		case X:
			target.b(newValues[0]);
			break;
		case Y:
			target.c(newValues[0]);
			break;
		case XY:
			target.b(newValues[0]);
			target.c(newValues[1]);
			break;
		case OPACITY:
			target.f(newValues[0]);
			break;
		default:
			assert false;
			break;
		}
	}
}

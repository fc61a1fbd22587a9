package com.dallarex.blaballs.actors.balls;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.n;
import com.dallarex.blaballs.BlaBallsGame;
import com.dallarex.blaballs.libs.ScaleFactorActor;

public class Bubble extends ScaleFactorActor {
	private a.a.h x = new BubbleListener(this);
	int type;
	private n region;
	
	public Bubble(int type, int repeats){
		this.type = type;
		// The last argument grows with repeats: repeats 2 gives (2+1)*0.2 = 0.6.
		a.a.d tween = a.a.d.a(this, 2, 0.2f).d(100) .a(a.a.j.d).a(x).a(255).a((repeats+1)*0.2f);
		tween.a(BlaBallsGame.tileCache);
		// Starts with a(false); BubbleListener calls a(true) on event type 2.
		a(false);
		
		switch (type) {
		case 0: {
			region = BlaBallsGame.bonus2lRegion;
			break;
		}
		case 1: {
			region = BlaBallsGame.bonus2wRegion;
			break;
		}
		case 2: {
			region = BlaBallsGame.bonusColorAlt;
			break;
		}
		case 3: {
			region = BlaBallsGame.bonusColorGreen;
			break;
		}

		// Any other type leaves region null.
		default:
			break;
		}
		c(1142,92);
	}

	@Override
	public void a(a_2 batch, float parentAlpha) {
		batch.a(region, i(), j());
	}
}

package com.dallarex.blaballs.actors.balls;

import com.badlogic.gdx.f.a.e;
import java.util.ArrayList;

public class BubbleGroup extends e {
	
	public ArrayList<Bubble> bubbles = new ArrayList<Bubble>();

	public void addBubble(int type){
		int sum = bubbles.size();
		// The current count becomes repeats, so each later bubble's last tween argument is 0.2
		// larger.
		Bubble newBubble = new Bubble(type,sum);
		bubbles.add(newBubble);
		b(newBubble);
	}
	
	@Override
	public void d(){
		for(Bubble bubble : bubbles){
			c(bubble);
		}
		// The list is cleared after the loop, never during iteration.
		bubbles.clear();
	}
}

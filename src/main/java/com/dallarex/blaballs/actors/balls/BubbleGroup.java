package com.dallarex.blaballs.actors.balls;

import com.badlogic.gdx.scenes.scene2d.Group;
import java.util.ArrayList;

public class BubbleGroup extends Group {
	
	public ArrayList<Bubble> bubbles = new ArrayList<Bubble>();

	public void addBubble(int type){
		int count = bubbles.size();
		// The current count becomes the index, so each later bubble's delay is 0.2 longer.
		Bubble newBubble = new Bubble(type,count);
		bubbles.add(newBubble);
		addActor(newBubble);
	}
	
	@Override
	public void clear(){
		for(Bubble bubble : bubbles){
			removeActor(bubble);
		}
		// The list is cleared after the loop, never during iteration.
		bubbles.clear();
	}
}

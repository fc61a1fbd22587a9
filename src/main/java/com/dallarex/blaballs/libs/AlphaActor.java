/*
 * Actor with its own alphaValue field, which AlphaActorAccessor reads and writes for OPACITY
 * tweens.
 */
package com.dallarex.blaballs.libs;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class AlphaActor extends Actor {

	public float alphaValue;

	public AlphaActor(){
	}

	public void setAlphaValue(float alphaValue){
		this.alphaValue = alphaValue;
	}

	public float getAlphaValue(){
		return alphaValue;
	}
	
}

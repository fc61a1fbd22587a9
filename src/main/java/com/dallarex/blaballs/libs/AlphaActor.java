package com.dallarex.blaballs.libs;

import com.badlogic.gdx.f.a.b_2;

/**
 * Keeps alpha in its own field, which AlphaActorAccessor reads and writes for OPACITY.
 */
public class AlphaActor extends b_2 {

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

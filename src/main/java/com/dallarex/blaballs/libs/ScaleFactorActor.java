package com.dallarex.blaballs.libs;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Holds three scale factors that ScaleActorAccessor reads and writes.
 */
public class ScaleFactorActor extends Actor {
	
	/**
	 * All three start at 1 and are public, so they can also be changed without the setters.
	 */
	public float scaleFactorX = 1;
	public float scaleFactorY = 1;
	public float scaleFactorZ = 1;

	/**
	 * @return the scaleFactorX
	 */
	public float getScaleFactorX() {
		return scaleFactorX;
	}

	/**
	 * @param scale
	 *            the scaleFactorY to set
	 */
	public void setScaleFactorY(final float scale) {
		this.scaleFactorY = scale;
	}
	
	/**
	 * @param scale
	 *            the scaleFactorZ to set
	 */
	public void setScaleFactorZ(final float scale) {
		this.scaleFactorZ = scale;
	}

	/**
	 * @param scale
	 *            the scaleFactorX to set
	 */
	public void setScaleFactorX(final float scale) {
		this.scaleFactorX = scale;
	}

	/**
	 * @return the scaleFactorY
	 */
	public float getScaleFactorY() {
		return scaleFactorY;
	}

	/**
	 * @return the scaleFactorZ
	 */
	public float getScaleFactorZ() {
		return scaleFactorZ;
	}
}

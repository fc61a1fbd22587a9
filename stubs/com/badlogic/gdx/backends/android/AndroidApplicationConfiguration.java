// Stands in for libGDX's Android backend configuration: keeps the fields the app sets; the
// stand-in AndroidApplication does not read them.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
	public int numSamples;
	public boolean useAccelerometer, useCompass, useWakelock;
}

/*
 * Callback with a single method that loaders call once their data is ready.
 */
package com.dallarex.blaballs.home;

public interface OnLoadListener
{
	public void onLoaded();
}

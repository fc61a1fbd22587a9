/*
 * Completion listener that refreshes which challenge lists and titles the home fragment shows.
 */
package com.dallarex.blaballs.home;

class FragmentLoadListener implements OnLoadListener
{
	final HomeFragment fragment;
	
	FragmentLoadListener(HomeFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onLoaded() 
	{
		fragment.updateListVisibility();
	}
}

/*
 * Button handler that opens the rankings through the host controller when clicked.
 */
package com.dallarex.blaballs.home;

import android.view.View;
import android.view.View.OnClickListener;

class RankingsButtonListener implements OnClickListener
{
	final HomeFragment fragment;
	
	RankingsButtonListener(HomeFragment fragment)
	{
		this.fragment = fragment;
	}
	
	public void onClick(View v)
    {
		fragment.host.openRankings();
    }
}

/*
 * Button handler that asks the host controller to start a random challenge when the button is
 * clicked.
 */
package com.dallarex.blaballs.home;

import android.view.View;
import android.view.View.OnClickListener;

class RandomChallengeButtonListener implements OnClickListener
{
	final HomeFragment fragment;
	
	RandomChallengeButtonListener(HomeFragment fragment)
	{
		this.fragment = fragment;
	}
	
	public void onClick(View v)
    {
		fragment.host.startRandomChallenge();
    }
}

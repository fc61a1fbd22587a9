/*
 * Button handler that asks the host to start a Facebook challenge when the Facebook button is
 * clicked.
 */
package com.dallarex.blaballs.home;

import android.view.View;
import android.view.View.OnClickListener;

class FacebookButtonListener implements OnClickListener
{
	final HomeFragment fragment;
	
	FacebookButtonListener(HomeFragment fragment)
	{
		this.fragment = fragment;
	}
	
	public void onClick(View v)
    {
		fragment.host.startFacebookChallenge();
    }
}

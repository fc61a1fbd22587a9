/*
 * Button handler that starts a training session through the host controller when clicked.
 */
package com.dallarex.blaballs.home;

import android.view.View;
import android.view.View.OnClickListener;

class TrainingButtonListener implements OnClickListener
{
	final HomeFragment fragment;
	
	TrainingButtonListener(HomeFragment fragment)
	{
		this.fragment = fragment;
	}
	
	public void onClick(View v)
    {
		fragment.host.startTraining();
    }
}

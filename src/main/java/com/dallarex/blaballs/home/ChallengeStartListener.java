/*
 * Click handler for the recent challenges list: a tap on a row whose holder is marked finished
 * starts that row's challenge through the host.
 */
package com.dallarex.blaballs.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.dallarex.blaballs.BlaBalls;
import com.dallarex.blaballs.home.facebook.ChallengeViewHolder;

class ChallengeStartListener implements OnItemClickListener 
{
	final HomeFragment fragment;
	
	ChallengeStartListener(HomeFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
    {				
		// The row view's tag must be a ChallengeViewHolder, or the cast throws.
		final ChallengeViewHolder holder = (ChallengeViewHolder)view.getTag();
		final ChallengeItem item = holder.item;
		
		// Ignored unless isFinished is set. The challenge goes into homeState before
		// startChallenge runs with isSfida true.
		if (holder.isFinished)
		{
			BlaBalls.homeState.currentChallenge = item.challenge;			
			fragment.host.startChallenge(item.challenge, true);
		}
    }		
}

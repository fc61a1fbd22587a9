package com.dallarex.blaballs.home;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.dallarex.blaballs.home.facebook.ChallengeViewHolder;

class ChallengeOpenListener implements OnItemClickListener 
{
	final HomeFragment fragment;
	
	ChallengeOpenListener(HomeFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
    {				
		final ChallengeViewHolder holder = (ChallengeViewHolder)view.getTag();
		final ChallengeItem item = holder.item;
		
		// Each row's tag must be a ChallengeViewHolder. Taps are ignored until its isMyTurn is
		// set.
		if (holder.isMyTurn)
		{
			fragment.host.openChallenge(item);
		}
    }		
}

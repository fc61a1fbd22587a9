package com.dallarex.blaballs.home;

import android.view.View;

/**
 * The button of an ongoing challenge's row aborts it; the row's item is the button's tag.
 */
class CancelChallengeClickListener implements View.OnClickListener
{
	final HomeActivity activity;
	
	CancelChallengeClickListener(HomeActivity activity)
	{
		this.activity = activity;
	}
	
	public void onClick(View v)
	{
		activity.overlayLayout.setVisibility(View.VISIBLE);
		activity.markChallengeAborted(((ChallengeItem)v.getTag()).challenge);
	}
}

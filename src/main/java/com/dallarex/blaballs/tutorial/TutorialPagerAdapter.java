/*
 * Supplies the six tutorial pages to the ViewPager. getItem maps positions 0 to 5 to page
 * fragments 1 to 6. It creates each fragment on first request and stores it in the owning
 * TutorialActivity's fields, so later requests return the same instance.
 */
package com.dallarex.blaballs.tutorial;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class TutorialPagerAdapter extends FragmentPagerAdapter {

	final TutorialActivity activity;

	public TutorialPagerAdapter(TutorialActivity pActivity, FragmentManager fm) {
		super(fm);
		activity = pActivity;
	}

	@Override
	public int getCount() {
		// This count must match the cases in getItem, and the indicator draws one dot per page.
		return 6;
	}

	@Override
	public Fragment getItem(int position) {
		// Each case checks the activity's field first, so a page is created once per activity
		// instance.
		switch (position) {
        case 0:
            if (activity.page1Fragment == null)
                activity.page1Fragment = new TutorialPage1Fragment();
            return activity.page1Fragment;

        case 1:
            if (activity.page2Fragment == null)
                activity.page2Fragment = new TutorialPage2Fragment();
            return activity.page2Fragment;

        case 2:
            if (activity.page3Fragment == null)
                activity.page3Fragment = new TutorialPage3Fragment();
            return activity.page3Fragment;

        case 3:
            if (activity.page4Fragment == null)
                activity.page4Fragment = new TutorialPage4Fragment();
            return activity.page4Fragment;

        case 4:
            if (activity.page5Fragment == null)
                activity.page5Fragment = new TutorialPage5Fragment();
            return activity.page5Fragment;

        case 5:
            if (activity.page6Fragment == null)
                activity.page6Fragment = new TutorialPage6Fragment();
            return activity.page6Fragment;

		// The pager asks only for positions 0 to 5 while getCount returns 6; any other position
		// returns the first page.
		default:
            if (activity.page1Fragment == null)
                activity.page1Fragment = new TutorialPage1Fragment();
            return activity.page1Fragment;
		}
	}
}

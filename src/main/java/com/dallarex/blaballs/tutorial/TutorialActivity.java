/*
 * Shows the tutorial as swipeable pages. A ViewPager is fed by TutorialPagerAdapter, and a circle
 * indicator is bound to the same pager. The back control closes the activity.
 */
package com.dallarex.blaballs.tutorial;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;
import com.dallarex.blaballs.R;

public class TutorialActivity extends FragmentActivity {
	ViewPager pager;
	TutorialPagerAdapter pagerAdapter;

    /**
     * TutorialPagerAdapter fills these fields lazily on the first request for each page and reuses
     * them afterwards.
     */
    TutorialPage1Fragment page1Fragment;
    TutorialPage2Fragment page2Fragment;
    TutorialPage3Fragment page3Fragment;
    TutorialPage4Fragment page4Fragment;
    TutorialPage5Fragment page5Fragment;
    TutorialPage6Fragment page6Fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tutorial);
		pager = (ViewPager)findViewById(R.id.home_tutorial_pager);
		pagerAdapter = new TutorialPagerAdapter(this, getSupportFragmentManager());
		pager.setAdapter(pagerAdapter);
		// The indicator is bound only after the adapter is set, because it reads the page count
		// from the pager's adapter.
		CirclePageIndicator mIndicator = (CirclePageIndicator)findViewById(R.id.home_tutorial_indicator);
	    mIndicator.setViewPager(pager);
	    findViewById(R.id.home_tutorial_back).setOnClickListener(new FinishActivityClickListener(this));
	}
}

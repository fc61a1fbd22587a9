/*
 * Draws white dots, one per pager page, the selected one filled.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

// Stand-in for ViewPagerIndicator's CirclePageIndicator: one dot per page, the current one filled.
public class CirclePageIndicator extends View {

	ViewPager pager;
	int current;
	final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewPager(ViewPager viewPager) {
		// No adapter check here, unlike the library, which throws.
		pager = viewPager;
		current = pager.getCurrentItem();
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				current = position;
				invalidate();
			}
		});
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (pager == null || pager.getAdapter() == null) return;
		int count = pager.getAdapter().getCount();
		float radius = getHeight() / 4f, step = radius * 3;
		float x = (getWidth() - step * (count - 1)) / 2;
		paint.setColor(Color.WHITE);
		for (int i = 0; i < count; i++) {
			paint.setStyle(i == current ? Paint.Style.FILL : Paint.Style.STROKE);
			canvas.drawCircle(x + step * i, getHeight() / 2f, radius, paint);
		}
	}
}

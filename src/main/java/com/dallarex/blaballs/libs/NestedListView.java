/*
 * ListView whose onMeasure, when the height is not fixed, sums the heights of up to 99 rows plus
 * dividers so it can report its content height to a scrolling parent. The constructor registers
 * the view as its own scroll and touch listener, and those callbacks act only when the adapter
 * holds more than 99 items.
 */
package com.dallarex.blaballs.libs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class NestedListView extends ListView implements View.OnTouchListener, AbsListView.OnScrollListener {

    private int scrollState = -1;

    public NestedListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnScrollListener(this);
        setOnTouchListener(this);
    }

    /**
     * In order to be able to use this in a ScrollView we need this.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first so getMeasuredWidth, and getMeasuredHeight in EXACTLY mode,
        // are valid below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredHeight;

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (heightMode != MeasureSpec.EXACTLY) {
            int totalHeight = 0;

            final ListAdapter adapter = getAdapter();
            if (adapter != null && !adapter.isEmpty()) {
                int count = 0;

                for (int i = 0; i < adapter.getCount(); i++) {
                    // Only the first 99 rows are measured, so a longer list gets the height of
                    // those 99 rows and 99 dividers.
                    if (count >= 99) {
                        break;
                    }

                    // Passing null as convertView makes the adapter build a fresh row for
                    // measuring instead of reusing one.
                    View listItem = adapter.getView(i, null, NestedListView.this);
                    if (listItem instanceof ViewGroup) {
                        listItem.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                    listItem.measure(widthMeasureSpec, heightMeasureSpec);
                    totalHeight += listItem.getMeasuredHeight();
                    count++;
                }

                // Dividers are counted once per measured row, not per gap: three 50 px rows with a
                // 2 px divider give 150 + 6 = 156.
                totalHeight += (getDividerHeight() * count);
            }

            // AT_MOST caps the sum at the parent's limit, while UNSPECIFIED keeps the full sum.
            if (heightMode == MeasureSpec.AT_MOST) {
                totalHeight = Math.min(totalHeight, heightSize);
            }

            measuredHeight = totalHeight;
        } else {
            measuredHeight = getMeasuredHeight();
        }

        setMeasuredDimension(getMeasuredWidth(), measuredHeight);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int newState) {

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (getAdapter() != null && getAdapter().getCount() > 99) {

            if (scrollState == OnScrollListener.SCROLL_STATE_FLING) {
                scrollBy(0, 1);
            }
        }

        // Returning false leaves the event unconsumed, so normal ListView touch handling still
        // runs.
        return false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (getAdapter() != null && getAdapter().getCount() > 99) {

            if (scrollState == OnScrollListener.SCROLL_STATE_FLING) {
                scrollBy(0, -1);
            }
        }
    }
}

package com.dallarex.blaballs.home.interval;

import android.view.View;

/**
 * Answers the results screen's caller with the button's result code and closes the screen.
 */
class IntervalButtonListener implements View.OnClickListener {

    final Interval activity;
    final int resultCode;

    IntervalButtonListener(Interval activity, int resultCode) {
        this.activity = activity;
        this.resultCode = resultCode;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(resultCode);
        activity.finish();
    }
}

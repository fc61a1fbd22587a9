/*
 * A click listener that finishes the TutorialActivity it was built with; TutorialActivity attaches
 * it to its back control.
 */
package com.dallarex.blaballs.tutorial;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {

    final TutorialActivity activity;

    FinishActivityClickListener(TutorialActivity pActivity) {
        activity = pActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}

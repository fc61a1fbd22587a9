/*
 * A click listener that finishes the activity hosting the given tutorial fragment; the last
 * tutorial page attaches it to its button.
 */
package com.dallarex.blaballs.tutorial;

import android.view.View;

class FinishFragmentClickListener implements View.OnClickListener {

    final TutorialPage6Fragment fragment;

    FinishFragmentClickListener(TutorialPage6Fragment pFragment) {
        fragment = pFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }

}

/*
 * The final tutorial page: it inflates its layout and wires the have_fun button so that a tap
 * finishes the whole tutorial activity.
 */
package com.dallarex.blaballs.tutorial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallarex.blaballs.R;

public class TutorialPage6Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.tutorial_6, container, false);
        // The listener reaches the activity through the fragment, so it closes whichever activity
        // hosts this page.
        v.findViewById(R.id.have_fun).setOnClickListener(new FinishFragmentClickListener(this));
        return v;
    }

}

/*
 * Inflates the first tutorial page and hands its image view, the tutorial1 drawable and the
 * hosting activity to AppUtils.setScaledImage.
 */
package com.dallarex.blaballs.tutorial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallarex.blaballs.R;
import com.dallarex.blaballs.libs.AppUtils;

/**
 * First tutorial page, showing the tutorial1 image.
 */
public class TutorialPage1Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.tutorial_1, container, false);
        // getActivity() is non-null here, since onCreateView runs only while the fragment is
        // attached.
        AppUtils.setScaledImage(v, R.id.home_tutorial_1_image, R.drawable.tutorial1, getActivity());
        return v;
    }

}

/*
 * The fifth tutorial page: it inflates its layout and fills the image view with a
 * language-specific drawable through AppUtils.setScaledImage.
 */
package com.dallarex.blaballs.tutorial;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallarex.blaballs.R;
import com.dallarex.blaballs.libs.AppUtils;

public class TutorialPage5Fragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.tutorial_5, container, false);
        // Only the "it" language code gets the Italian image; every other code, for example "de",
        // gets the English one.
        if (AppUtils.getLanguageCode().equals("it"))
            AppUtils.setScaledImage(v, R.id.home_tutorial_5_image, R.drawable.tutorial5_it, getActivity());
        else
            AppUtils.setScaledImage(v, R.id.home_tutorial_5_image, R.drawable.tutorial5_en, getActivity());
        return v;
    }

}

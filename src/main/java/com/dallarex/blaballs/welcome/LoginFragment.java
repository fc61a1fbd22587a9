/*
 * Middle page of the welcome pager, holding the login, rankings, settings, random-match and
 * training buttons. Each button gets a small listener that keeps this fragment and calls one
 * WelcomeNavigator method on the host, which onAttach casts. The loading overlay is public so
 * WelcomeActivity and the Facebook callbacks can show and hide it around a login.
 */
package com.dallarex.blaballs.welcome;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dallarex.blaballs.R;

public class LoginFragment extends Fragment {
    WelcomeNavigator listener;
    /**
     * Null until onCreateView; outside callers null-check it before changing its visibility.
     */
    public RelativeLayout loginOverlay;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            listener = (WelcomeNavigator) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.welcome_login, container, false);

        loginOverlay = (RelativeLayout) view.findViewById(R.id.welcome_login_overlay);

        // The listeners read the fragment's listener only when tapped, by which time onAttach has
        // set it.
        view.findViewById(R.id.welcome_login_classifiche).setOnClickListener(
                new LoginClassificheClickListener(this));
        view.findViewById(R.id.welcome_login_settings).setOnClickListener(
                new LoginSettingsClickListener(this));
        view.findViewById(R.id.welcome_login_login).setOnClickListener(
                new LoginButtonClickListener(this));
        view.findViewById(R.id.welcome_login_casuale).setOnClickListener(
                new LoginRandomClickListener(this));
        view.findViewById(R.id.welcome_login_allenamento).setOnClickListener(
                new LoginTrainingClickListener(this));

        return view;
    }
}

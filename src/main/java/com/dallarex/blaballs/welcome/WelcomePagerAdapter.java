/*
 * Supplies the three welcome pages: 0 is rankings, 1 is login and 2 is settings. Pages come from
 * the activity's fields and are created here only if still null, so the activity and its callbacks
 * refer to the same fragment instances the pager shows.
 */
package com.dallarex.blaballs.welcome;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class WelcomePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    final WelcomeActivity activity;
    public WelcomePagerAdapter(WelcomeActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Fragment getItem(int i) {
        switch(i){
            case 1:
                if(activity.loginFragment == null)
                    activity.loginFragment = new LoginFragment();
                return activity.loginFragment;
            case 2:
                if(activity.settingsFragment == null)
                    activity.settingsFragment = new SettingsFragment();
                return activity.settingsFragment;
            // Index 0, and any index other than 1 or 2, gives the rankings page.
            default:
                if(activity.classificheFragment == null)
                    activity.classificheFragment = new ClassificheFragment();
                return activity.classificheFragment;
        }
    }
}

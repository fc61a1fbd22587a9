/*
 * Click handler for both buttons of the dialog built in showRandomOpponentDialog: the yes button
 * starts the challenge search, while no, or any other button, only lets the dialog close.
 */
package com.dallarex.blaballs.welcome;

import android.content.DialogInterface;

class RandomOpponentDialogListener implements DialogInterface.OnClickListener {
    final WelcomeActivity activity;
    RandomOpponentDialogListener(WelcomeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                activity.searchChallenge();
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                break;
        }
    }
}

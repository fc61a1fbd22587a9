/*
 * Receives the result of the challenge search started by WelcomeActivity.searchChallenge and hides
 * the activity's overlay. It then either starts a GameActivity with one randomly picked challenge
 * or shows a toast. The picked challenge's two seeds, challenger name, points and words go to the
 * game as extras. The challenger picture URL is built from the linked sfidante user's facebookId.
 * The game is started with request code 9500, which WelcomeActivity.onActivityResult matches to
 * pass the finished game on to Interval.
 */
package com.dallarex.blaballs.welcome;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;
import com.dallarex.blaballs.R;
import com.dallarex.blaballs.libs.AppUtils;
import com.dallarex.blaballs.logic.GameActivity;

import java.util.List;

class ChallengeQueryCallback extends FindCallback {
    final WelcomeActivity activity;
    ChallengeQueryCallback(WelcomeActivity activity){
        super();
        this.activity = activity;
    }
    @Override
    public void done(List results, ParseException e) {
        // Hidden first so the overlay shown by searchChallenge goes away on every outcome, errors
        // included.
        activity.overlay.setVisibility(View.GONE);

        if (e == null) {
            // Se ci sono più risultati, scegline uno casualmente
            if(results.size()>0) {
                // The index is round(random × (size − 1)), always within 0..size−1: with 3 results
                // and random 0.3 it is round(0.6) = 1, and with a single result it is always 0.
                ParseObject selectedItem = (ParseObject) results.get((int) Math.round(Math.random() * (results.size() - 1)));

                // searchChallenge includes "sfidante" in the query, so this user arrives with its
                // fields and the facebookId read below needs no further request.
                ParseUser sfidante = selectedItem.getParseUser("sfidante");

                Intent startGame = new Intent(activity.getApplicationContext(), GameActivity.class);
                startGame.putExtra("seed1", selectedItem.getInt("seed1"));
                startGame.putExtra("seed2", selectedItem.getInt("seed2"));
                startGame.putExtra("nomeSfidante", selectedItem.getString("nomeSfidante"));
                startGame.putExtra("immagineSfidante", AppUtils.getFacebookPictureUrl(sfidante.getString("facebookId")));
                startGame.putExtra("puntiSfidante", selectedItem.getInt("puntiSfidante"));
                startGame.putExtra("paroleSfidante", selectedItem.getString("paroleSfidante"));
                activity.startActivityForResult(startGame, 9500);
            } else {
                Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.nessun_avversario_trovato), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.INTERNAL_ERROR), Toast.LENGTH_LONG).show();
        }
    }
}

/*
 * Runs a libGDX game inside an Android activity. On create it reads two seeds and the player and
 * challenge details from the launching intent, and it reads sound settings from private
 * preferences. It builds the game from these and hands it to the backend. When the game calls
 * deliver, the activity packs the rounds and scores as JSON, together with the player and
 * challenge fields, into a result intent, returns RESULT_OK and closes. A back press closes the
 * activity without setting any result.
 */
package com.dallarex.blaballs.logic;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.analytics.Tracker;
import com.dallarex.blaballs.BlaBalls;
import com.dallarex.blaballs.BlaBallsGame;
import com.dallarex.blaballs.R;
import com.dallarex.blaballs.TrackerType;
import com.dallarex.blaballs.challenge.ChallengeCallback;
import com.dallarex.blaballs.challenge.Round;
import com.dallarex.blaballs.challenge.Score;
import com.dallarex.blaballs.libs.AppUtils;

import java.util.ArrayList;

public class GameActivity extends AndroidApplication implements ChallengeCallback {

    /**
     * The game calls this through ChallengeCallback when play ends. The challenger extras are
     * added only when name, image and words are all non-null. The challenge id and flag are added
     * only when both are non-null. The caller must therefore treat these extras as optional.
     */
    @Override
    public void deliver(ArrayList<Round> rounds, ArrayList<Score> scores,
                        int punteggio, String nomeUtente, String immagineUtente,
                        String idSfida, Boolean inizioSfida, String nomeSfidante,
                        String immagineSfidante, Integer puntiSfidante, String paroleSfidante) {

        String risultato = AppUtils.toJson(rounds, scores);
        Intent returnIntent = new Intent();
        returnIntent.putExtra("results", risultato);
        returnIntent.putExtra("points", punteggio);
        returnIntent.putExtra("nomeUtente", nomeUtente);
        returnIntent.putExtra("immagineUtente", immagineUtente);

        if (nomeSfidante != null && immagineSfidante != null && paroleSfidante != null) {
            returnIntent.putExtra("nomeSfidante", nomeSfidante);
            returnIntent.putExtra("immagineSfidante", immagineSfidante);
            returnIntent.putExtra("puntiSfidante", puntiSfidante);
            returnIntent.putExtra("paroleSfidante", paroleSfidante);
        }

        if (idSfida != null && inizioSfida != null) {
            returnIntent.putExtra("id", idSfida);
            returnIntent.putExtra("utente", inizioSfida);
        }

        // The result must be set before finish so that it reaches the caller's onActivityResult.
        setResult(RESULT_OK, returnIntent);
        finish();
    }	
	
	@Override
    public void onBackPressed() {
        // Finishing without setResult leaves the caller with the default RESULT_CANCELED and no
        // extras.
        finish();
    }	

	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Intent intent = getIntent();
		final Bundle extras = intent.getExtras();


        // The cast requires the application class to be BlaBalls.
        Tracker tracker = ((BlaBalls)getApplication()).getTracker(TrackerType.APP_TRACKER);
        tracker.enableAutoActivityTracking(true);
        tracker.setScreenName("GameActivity");

        if (extras != null) {
			int seed1 = intent.getIntExtra("seed1", 0);
			int seed2 = intent.getIntExtra("seed2", 0);
            String nomeUtente = intent.getStringExtra("nomeUtente");
            String immagineUtente = intent.getStringExtra("immagineUtente");
            String idSfida = intent.getStringExtra("id");
            // A missing "utente" extra defaults to true, and a missing "puntiSfidante" extra
            // defaults to 1.
            Boolean inizioSfida = intent.getBooleanExtra("utente", true);
            String nomeSfidante = intent.getStringExtra("nomeSfidante");
            String immagineSfidante = intent.getStringExtra("immagineSfidante");
            Integer puntiSfidante = intent.getIntExtra("puntiSfidante", 1);
            String paroleSfidante = intent.getStringExtra("paroleSfidante");

            // Absent seeds read as 0, so a missing or non-positive seed shows the generic error
            // and closes. For example, seed1=5 with seed2=0 takes this branch.
            if (seed1 <= 0 || seed2 <= 0) {
                Toast.makeText(this, getString(R.string.generic_error), Toast.LENGTH_LONG).show();
                finish();
            }
			else {
                AndroidApplicationConfiguration androidApplicationConfiguration = new AndroidApplicationConfiguration();
                androidApplicationConfiguration.useAccelerometer = true;
                androidApplicationConfiguration.useCompass = true;
                // This requests 2 samples per pixel of multisample antialiasing.
                androidApplicationConfiguration.numSamples = 2;
                androidApplicationConfiguration.useWakelock = true;

                // Sound defaults to on and music volume to 50 when these keys were never saved.
                SharedPreferences prefs = getSharedPreferences("PREFZZ", Context.MODE_PRIVATE);
                Boolean sound = prefs.getBoolean("sound", true);
                Integer musicVolume = prefs.getInt("musicVolume", 50);
				
				// The activity itself is passed as the callback that the game later uses to call
				// deliver.
				BlaBallsGame myGame = new BlaBallsGame(this, seed1, seed2, nomeUtente, immagineUtente, idSfida, inizioSfida, sound, musicVolume, nomeSfidante, immagineSfidante, puntiSfidante, paroleSfidante, AppUtils.getLanguageCode());
				
				// This starts the libGDX application with this game and configuration.
				initialize(myGame, androidApplicationConfiguration);							
			}
		}
	}	
}

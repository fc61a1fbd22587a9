/*
 * Robolectric tests for the Interval results screen. Each test builds the activity from an Intent
 * of extras and checks the names, totals and rows it shows. It then clicks a button and reads the
 * result code the activity sets before it finishes. In the training case (isSfida false) the
 * opponent panel and the rematch button are gone. In the challenge case the screen shows the
 * opponent's name and total, and rematch and another-opponent set different codes.
 */
package com.dallarex.blaballs.home.interval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dallarex.blaballs.R;
import com.dallarex.blaballs.challenge.Round;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntervalTest {

	/**
	 * Holds two words and two bonuses, which the list shows in one adapter with the words first: 4
	 * rows, with casa at 0 and the 2L bonus at 2. The points are JSON strings, and pointsText
	 * keeps them as given ("12").
	 */
	static final String RESULTS = "{\"words\":[{\"word\":\"casa\",\"points\":\"12\"},{\"word\":\"re\",\"points\":\"7\"}],"
			+ "\"bonuses\":[{\"bonus\":\"2L\",\"number\":1},{\"bonus\":\"CY\",\"number\":0}]}";

	/**
	 * setup() runs create, start and resume, so the views are filled before any assertion reads
	 * them.
	 */
	static Interval open(Intent intent) {
		return Robolectric.buildActivity(Interval.class, intent).setup().get();
	}

	static String text(Interval activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void trainingResultListsWordsAndBonusesAndPlaysAgain() {
		Interval activity = open(new Intent().putExtra("results", RESULTS).putExtra("points", 19)
				.putExtra("nomeUtente", "Guest").putExtra("isSfida", false));

		assertEquals("Guest", text(activity, R.id.interval_nome));
		assertEquals("Total 19", text(activity, R.id.interval_totale));
		ListView words = (ListView) activity.findViewById(R.id.interval_parole);
		assertEquals(4, words.getAdapter().getCount());
		Round first = (Round) words.getAdapter().getItem(0);
		Round bonus = (Round) words.getAdapter().getItem(2);
		assertEquals("casa", first.name);
		assertEquals("12", first.pointsText);
		assertEquals("2L", bonus.name);
		// The bonus with number 1 is expected to come out as an inactive row.
		assertEquals(false, bonus.active);
		assertEquals(View.GONE, activity.findViewById(R.id.interval_sfidante).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.interval_rivincita).getVisibility());

		activity.findViewById(R.id.interval_gioca_ancora).performClick();
		// 9999 is the play-again code; guestTrainingShowsResultsAndPlaysAgain in WelcomeTest shows
		// the caller starting a new game when it receives it.
		assertEquals(9999, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void challengeResultShowsBothPlayersAndAnswersRematchOrAnotherOpponent() {
		Intent intent = new Intent().putExtra("results", RESULTS).putExtra("points", 19).putExtra("nomeUtente", "Nina")
				.putExtra("nomeSfidante", "Rita").putExtra("puntiSfidante", 3).putExtra("isSfida", true);
		Interval activity = open(intent);

		assertEquals(View.VISIBLE, activity.findViewById(R.id.interval_sfidante).getVisibility());
		assertEquals("Rita", text(activity, R.id.interval_nome_sfidante));
		assertEquals("Total 3", text(activity, R.id.interval_totale_sfidante));
		// The opponent has no words yet: an empty list, not an error.
		assertEquals(0, ((ListView) activity.findViewById(R.id.interval_parole_sfidante)).getAdapter().getCount());

		activity.findViewById(R.id.interval_rivincita).performClick();
		assertEquals(9523, shadowOf(activity).getResultCode());
		// A fresh activity is needed because the first one has already finished with the rematch
		// code 9523.
		Interval again = open(intent);
		again.findViewById(R.id.interval_altro_avversario).performClick();
		assertEquals(9499, shadowOf(again).getResultCode());
	}
}

/*
 * Plays one whole game through GameActivity on a landscape screen. Seeds in the intent fix which
 * balls appear, touches dragged through the view spell a word, and a rightward swipe submits it.
 * Letting the clock run out finishes the activity, and its result intent carries the found words
 * and the points, and hands the caller's extras back.
 */
package com.dallarex.blaballs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dallarex.blaballs.actors.balls.Ball;
import com.dallarex.blaballs.logic.GameActivity;
import com.dallarex.blaballs.screen.GameStage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class GameTest {

	/**
	 * The game's rendered view, the first child of the content frame; it is set before touch is
	 * used.
	 */
	private View view;

	// Sends a touch at a point of the 1280x800 stage (y up) to the game's view.
	private void touch(int action, float x, float y, long time) {
		// Scales stage units to view pixels and flips y: on a view of 1280x800 pixels, stage point
		// (640, 100) becomes (640, 700).
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x * view.getWidth() / 1280f,
				view.getHeight() - y * view.getHeight() / 800f, 0));
	}

	@Test
	public void playsATimedGameAndReturnsTheWordsFound() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
				.putExtra("seed1", 1234).putExtra("seed2", 4321).putExtra("nomeUtente", "Ann")
				.putExtra("id", "c1").putExtra("utente", false);
		GameActivity activity = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
		view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// Three seconds of main-looper time let the first balls come in before any are searched
		// for.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

		// The seeds have brought T, U (2L), N and E (2W) in: drag the newest of each down.
		for (char letter : "TUNE".toCharArray()) {
			// Scanning from the end finds the newest matching ball. x under 1180 skips balls at
			// the far right of the stage, and break keeps it to one drag per letter. A letter with
			// no match is skipped, so the word check below fails.
			for (int i = GameStage.ballGroup.balls.size() - 1; i >= 0; i--) {
				Ball ball = GameStage.ballGroup.balls.get(i);
				if (ball.getLetter() == letter && ball.isVisible() && ball.getX() < 1180) {
					long now = SystemClock.uptimeMillis();
					// The touch goes down 40 units into the ball, then moves and lifts at (640,
					// 100) in the same instant, dropping the ball at the bottom centre.
					touch(MotionEvent.ACTION_DOWN, ball.getX() + 40, ball.getY() + 40, now);
					touch(MotionEvent.ACTION_MOVE, 640, 100, now);
					touch(MotionEvent.ACTION_UP, 640, 100, now);
					break;
				}
			}
		}
		assertEquals("TUNE", GameStage.currentWord);
		// A swipe to the right submits it.
		long now = SystemClock.uptimeMillis();
		touch(MotionEvent.ACTION_DOWN, 300, 200, now);
		touch(MotionEvent.ACTION_MOVE, 500, 200, now + 10);
		touch(MotionEvent.ACTION_UP, 700, 200, now + 20);
		// 3 + 118 seconds passes the two-minute clock, so the game ends and the activity finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(118));

		assertTrue(activity.isFinishing());
		Intent result = shadowOf(activity).getResultIntent();
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		// The word scored 15 and used one 2L and one 2W ball; CG and CY are counted at 0 for this
		// game.
		assertEquals("{\"words\":[{\"word\":\"tune\",\"points\":\"15\"}],\"bonuses\":[{\"bonus\":\"2L\",\"number\":1},"
				+ "{\"bonus\":\"2W\",\"number\":1},{\"bonus\":\"CG\",\"number\":0},{\"bonus\":\"CY\",\"number\":0}]}",
				result.getStringExtra("results"));
		assertEquals(15, result.getIntExtra("points", 0));
		assertEquals("Ann", result.getStringExtra("nomeUtente"));
		assertEquals("c1", result.getStringExtra("id"));
		assertEquals(false, result.getBooleanExtra("utente", true));
	}
}

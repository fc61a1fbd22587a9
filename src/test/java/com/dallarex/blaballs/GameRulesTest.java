/*
 * Checks the word game's rules on its static state, with no screen. setUp resets every shared
 * static field of the game and stage before each test, because those fields outlive a single test.
 * spell pins the ball sequence so each added ball gets a chosen letter, side and mark. The tests
 * then submit, swipe, press buttons or count down, and read the score, the current word, the
 * delivered JSON or the timer text.
 */
package com.dallarex.blaballs;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.backends.headless.mock.audio.MockSound;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.dallarex.blaballs.actors.balls.Ball;
import com.dallarex.blaballs.actors.balls.BallGroup;
import com.dallarex.blaballs.actors.balls.BubbleGroup;
import com.dallarex.blaballs.actors.controls.FlashActor;
import com.dallarex.blaballs.actors.controls.ModeButton;
import com.dallarex.blaballs.actors.controls.SwipeController;
import com.dallarex.blaballs.actors.controls.ToggleButton2;
import com.dallarex.blaballs.challenge.Round;
import com.dallarex.blaballs.hud.ScoreLabel;
import com.dallarex.blaballs.hud.TimerLabel;
import com.dallarex.blaballs.hud.WordLabel;
import com.dallarex.blaballs.libs.AppUtils;
import com.dallarex.blaballs.libs.PairedLcg;
import com.dallarex.blaballs.libs.ScaleActorAccessor;
import com.dallarex.blaballs.libs.ScaleFactorActor;
import com.dallarex.blaballs.screen.GameStage;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

	/**
	 * Runs before each test. The dictionary is the English word asset split into one word per
	 * line, which is what lets submitWord accept or refuse a word. The HUD actors and groups are
	 * new, so no score, word or ball carries over between tests.
	 */
	@Before
	public void setUp() throws Exception {
		BlaBallsGame.language = "EN";
		BlaBallsGame.soundEnabled = false;
		BlaBallsGame.dictionary = Arrays.asList(new String(RuntimeEnvironment.getApplication().getAssets()
				.open("words_en.txt").readAllBytes()).split("\n"));
		BlaBallsGame.orangeRegion = BlaBallsGame.dismissQuiet = BlaBallsGame.acquireQuiet = new TextureRegion();
		BlaBallsGame.tweenManager = new TweenManager();
		Tween.registerAccessor(ScaleFactorActor.class, new ScaleActorAccessor());
		BlaBallsGame.bonusSigns = new ArrayList<String>();
		BlaBallsGame.rounds = new ArrayList<Round>();
		GameStage.wordBalls.clear();
		GameStage.currentWord = "";
		GameStage.multiplierGroup = new BubbleGroup();
		GameStage.scoreLabel = new ScoreLabel();
		GameStage.wordLabel = new WordLabel();
		GameStage.ballGroup = new BallGroup();
		GameStage.clearButton = new ModeButton();
		GameStage.submitButton = new ToggleButton2();
		GameStage.longWordButton = new FlashActor();
	}

	// Adds to the word one ball a letter, all on one side (1 orange, 0 blue), each with its mark
	// (0 2W, 1 2L, 3 none), as the layout would bring them in.
	private static void spell(String word, final int side, int... marks) {
		for (int i = 0; i < word.length(); i++) {
			int tile = 0;
			// The tile index is the sum of the counts of every letter listed before this one, so
			// it is the letter's first tile. A character missing from enLetters runs j past the
			// end of the table and throws.
			for (int j = 0; LetterTable.enLetters[j] != word.charAt(i); j++) tile += LetterTable.enCounts[j];
			final int firstTile = tile, mark = marks[i];
			// A new sequence is made for each letter, overriding the three values a Ball reads, so
			// the seeds passed to the constructor play no part. marks needs at least as many
			// entries as the word has letters.
			BlaBallsGame.ballSequence = new PairedLcg(1, 1, 98) {
				public int nextValueA() { return firstTile; }
				public int parityOfSeedA() { return side; }
				public int seedAMod19() { return mark; }
			};
			GameStage.addBall(new Ball(false));
		}
	}

	private static String describe(Ball ball) {
		return "" + ball.getLetter() + ball.getPoints() + (ball.isRightSide ? " orange" : " blue")
				+ (ball.doubleLetter ? " 2L" : "") + (ball.doubleWord ? " 2W" : "");
	}

	@Test
	public void seedsChooseEachBallsLetterSideAndMark() {
		// Seed 4 steps to 3137: tile 1 of 98, odd, 3137 % 19 = 2; seed 5 to 3838: tile 16, even,
		// 3838 % 19 = 0; 3137 steps to 1370: tile 96, even, 1370 % 19 = 2.
		BlaBallsGame.ballSequence = new PairedLcg(4, 5, 98);
		// Ball(false) and Ball(true) read different halves of the pair: the second ball comes from
		// seed 5, while the first and third step the seed-4 half twice.
		assertEquals("A1 orange 2L", describe(new Ball(false)));
		assertEquals("D2 blue 2W", describe(new Ball(true)));
		assertEquals("Y4 blue 2L", describe(new Ball(false)));
		// With Italian chosen and 118 tiles, the same seeds land on a tile of the Italian table,
		// here an N worth 3.
		BlaBallsGame.language = "IT";
		BlaBallsGame.ballSequence = new PairedLcg(4, 5, 118);
		assertEquals("N3 orange 2L", describe(new Ball(false)));
	}

	@Test
	public void submitScoresValidWordsWithTheirBonusesAndDeliversThem() {
		// C doubled, +5 for five letters, doubled once for two 2W, tripled for one side, +5.
		spell("CARTS", 1, 1, 0, 3, 3, 0);
		GameStage.submitWord();
		assertEquals(95, GameStage.scoreLabel.score);
		assertEquals("", GameStage.currentWord);
		spell("JUMP", 0, 3, 3, 3, 3);
		GameStage.submitWord();
		// JUMP has no marks: its letters total 15, tripled for lying all on the blue side, plus 5.
		assertEquals(95 + 15 * 3 + 5, GameStage.scoreLabel.score);
		// Not a word: nothing scored, the letters stay.
		spell("XQ", 0, 3, 3);
		GameStage.submitWord();
		assertEquals("XQ", GameStage.currentWord);

		// A one-element array lets the lambda, which can only capture effectively final locals,
		// hand back the delivered string.
		final String[] delivered = new String[1];
		BlaBallsGame.callback = (rounds, scores, points, a, b, c, d, e, f, g, h) ->
				delivered[0] = AppUtils.toJson(rounds, scores) + " " + points;
		// Only the two accepted words are delivered, lower-cased, with their points as strings. 2W
		// counts the two 2W balls of CARTS and 2L its one 2L, and 145 is 95 + 50.
		BlaBallsGame.submitWordBonuses();
		assertEquals("{\"words\":[{\"word\":\"carts\",\"points\":\"95\"},{\"word\":\"jump\",\"points\":\"50\"}],"
				+ "\"bonuses\":[{\"bonus\":\"2L\",\"number\":1},{\"bonus\":\"2W\",\"number\":2},"
				+ "{\"bonus\":\"CG\",\"number\":1},{\"bonus\":\"CY\",\"number\":1}]} 145", delivered[0]);
	}

	@Test
	public void swipesAndButtonsEditTheWord() {
		SwipeController swipes = new SwipeController();
		spell("CARTS", 0, 3, 3, 3, 3, 3);
		// A fling with vertical velocity -900 drops the last letter, +900 leaves the word alone,
		// and a leftward fling clears it.
		swipes.fling(0, -900, 0);
		assertEquals("CART", GameStage.currentWord);
		swipes.fling(0, 900, 0);
		assertEquals("CART", GameStage.currentWord);
		swipes.fling(-900, 100, 0);
		assertEquals("", GameStage.currentWord);
		spell("TO", 0, 3, 3);
		((InputListener) GameStage.clearButton.getListeners().first()).touchDown(null, 0, 0, 0, 0);
		assertEquals("", GameStage.currentWord);
		spell("TO", 0, 3, 3);
		((InputListener) GameStage.submitButton.getListeners().first()).touchDown(null, 0, 0, 0, 0);
		assertEquals("", GameStage.currentWord);
		// The letters of TO total 2, tripled for one side, plus 5 as for JUMP.
		assertEquals(2 * 3 + 5, GameStage.scoreLabel.score);
	}

	@Test
	public void timerShowsMinutesAndSecondsAndBeepsInTheLastTen() throws Exception {
		final int[] beeps = new int[1];
		// Counts plays instead of sounding them; play returns the count as it was before the
		// increment.
		BlaBallsGame.countdownSound = new MockSound() {
			public long play() {
				return beeps[0]++;
			}
		};
		// setUp turned sound off; it is turned on here so the countdown beeps reach play.
		BlaBallsGame.soundEnabled = true;
		TimerLabel timer = new TimerLabel();
		// The shown text is a private field, so it is read by reflection.
		Field text = TimerLabel.class.getDeclaredField("text");
		text.setAccessible(true);
		assertEquals("02:00", text.get(timer));
		timer.countDown();
		assertEquals("01:59", text.get(timer));
		while (timer.seconds > 50) timer.countDown();
		assertEquals("00:50", text.get(timer));
		// None of the countdowns from 02:00 down to 00:50 beeps; all ten beeps counted by 00:00
		// fall in the remaining fifty seconds.
		assertEquals(0, beeps[0]);
		while (timer.seconds > 0) timer.countDown();
		assertEquals("00:00", text.get(timer));
		assertEquals(10, beeps[0]);
	}
}

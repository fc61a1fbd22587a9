/*
 * Robolectric tests for the welcome flow. They cover the first-run tutorial and the three-page
 * pager (rankings 0, login 1, settings 2), and rankings loaded from Parse users. They also cover
 * music volume and sound settings saved in the "PREFZZ" preferences, the guest-training and
 * random-challenge round trips through GameActivity and Interval, Facebook login, and the
 * background music. launch() and click() drain the main looper, so posted callbacks and query
 * results have landed before the assertions run. player() creates stored Parse users through
 * device accounts. State outside each activity carries between steps and is reset in
 * setUp/tearDown: the logged-in Parse user, the device account, the default locale,
 * TopPlayersManager.topPlayers and WelcomeActivity.mediaPlayer.
 */
package com.dallarex.blaballs.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dallarex.blaballs.CreditsActivity;
import com.dallarex.blaballs.R;
import com.dallarex.blaballs.home.HomeActivity;
import com.dallarex.blaballs.home.TopPlayersManager;
import com.dallarex.blaballs.home.interval.Interval;
import com.dallarex.blaballs.logic.GameActivity;
import com.dallarex.blaballs.tutorial.TutorialActivity;
import com.facebook.Request;
import com.facebook.Session;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseFacebookUtils;
import com.parse.ParseObject;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

	ActivityController<WelcomeActivity> controller;

	@Before
	public void setUp() {
		// Every data source given to the media player reports a 600000 ms length and no
		// preparation delay, so the welcome music can be prepared and played.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		// Each test starts with nobody logged in and no device account, so launch() lands on the
		// login page instead of going home.
		ParseUser.logOut();
		Session.setDeviceAccount(null);
	}

	@After
	public void tearDown() {
		// Tests that switch to Italian put US back, because the login test expects the saved
		// language to be "en".
		Locale.setDefault(Locale.US);
	}

	WelcomeActivity launch() {
		controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
		// Runs whatever the activity posted during its lifecycle, such as starting the tutorial,
		// before the caller inspects it.
		idle();
		return controller.get();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	static String started(Activity activity) {
		// Pops the intent from the queue, so calling started() with no use of the result throws
		// away a start, such as the tutorial on a first launch. It gives null when nothing was
		// started.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	// Logs an account in through Parse's Facebook login, then saves the given fields on its user.
	static ParseUser player(String id, String name, Object... fields) throws ParseException {
		// The three entries become the Graph "me" answer's id, name and picture url in the Request
		// stub.
		Session.setDeviceAccount(new String[] {id, name, "http://localhost/" + id});
		// A one-element array lets the anonymous callback hand the user back out.
		final ParseUser[] made = new ParseUser[1];
		ParseFacebookUtils.logIn(null, null, new LogInCallback() {
			@Override
			public void done(ParseUser user, ParseException e) {
				made[0] = user;
			}
		});
		// The login callback is posted, so made[0] is only set after the looper runs.
		idle();
		made[0].put("facebookId", id);
		made[0].put("facebookName", name);
		// fields are key/value pairs with String keys: ("puntiTotali", 900020) puts one entry. An
		// odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < fields.length; i += 2) made[0].put((String) fields[i], fields[i + 1]);
		made[0].save();
		// The user stays saved but is logged out, so the screen under test still sees nobody
		// logged in.
		ParseUser.logOut();
		return made[0];
	}

	@Test
	public void firstLaunchOpensTheTutorialOnce() {
		WelcomeActivity first = launch();
		assertEquals(TutorialActivity.class.getName(), started(first));
		controller.pause().stop();

		// A second activity in the same test starts nothing, so the first-run mark outlives the
		// activity that set it.
		assertNull(started(launch()));
	}

	@Test
	public void tutorialShowsSixPagesAndClosesFromBackAndLastPage() {
		ActivityController<TutorialActivity> tutorial = Robolectric.buildActivity(TutorialActivity.class).setup();
		ViewPager pager = (ViewPager) tutorial.get().findViewById(R.id.home_tutorial_pager);
		assertEquals(6, pager.getAdapter().getCount());
		// Index 5 is the last of the six pages, where the have_fun button is clicked.
		pager.setCurrentItem(5);
		idle();
		click(tutorial.get(), R.id.have_fun);
		assertTrue(tutorial.get().isFinishing());

		TutorialActivity again = Robolectric.buildActivity(TutorialActivity.class).setup().get();
		click(again, R.id.home_tutorial_back);
		assertTrue(again.isFinishing());
	}

	@Test
	public void pagerMovesBetweenLoginRankingsAndSettings() {
		WelcomeActivity activity = launch();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.welcome_view_pager);
		// The pager opens on the middle page.
		assertEquals(1, pager.getCurrentItem());

		click(activity, R.id.welcome_login_classifiche);
		assertEquals(0, pager.getCurrentItem());
		click(activity, R.id.welcome_classifiche_back);
		assertEquals(1, pager.getCurrentItem());
		click(activity, R.id.welcome_login_settings);
		assertEquals(2, pager.getCurrentItem());
		// Back from settings returns to page 1 without finishing, and only a second back finishes
		// the activity.
		activity.onBackPressed();
		assertEquals(1, pager.getCurrentItem());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
		controller.pause().stop().destroy();
	}

	@Test
	public void rankingsListTheTopTwentyByTotalPoints() throws ParseException {
		// 21 players with totals 900000 to 900020, one more than the list holds. The top row is
		// Player 20 at 900020, row 19 is Player 1, and Player 0 is left out.
		for (int i = 0; i < 21; i++) player("rank" + i, "Player " + i, "puntiTotali", 900000 + i);
		// topPlayers is static, so it is emptied to keep rows from an earlier test off the list.
		TopPlayersManager.topPlayers.clear();
		WelcomeActivity activity = launch();

		click(activity, R.id.welcome_login_classifiche);
		// Runs looper tasks delayed by up to 200 ms so the loaded rows are added.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
		LinearLayout list = (LinearLayout) activity.findViewById(R.id.welcome_classifiche_list);
		assertEquals(20, list.getChildCount());
		View top = list.getChildAt(0);
		assertEquals("1", text(top, R.id.classifiche_list_item_posizione));
		assertEquals("Player 20", text(top, R.id.classifiche_list_item_nome));
		assertEquals("900020", text(top, R.id.classifiche_list_item_punti));
		assertEquals("Player 1", text(list.getChildAt(19), R.id.classifiche_list_item_nome));

		// A load that ends after the screen has gone leaves the page alone.
		click(activity, R.id.welcome_classifiche_back);
		// Opening the rankings again starts another load, and destroying the activity before
		// idling makes it finish with no screen. The test only needs this to complete without
		// throwing.
		click(activity, R.id.welcome_login_classifiche);
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void settingsSetVolumeSoundCreditsAndTutorial() {
		WelcomeActivity activity = launch();
		started(activity);
		click(activity, R.id.welcome_login_settings);

		SeekBar volume = (SeekBar) activity.findViewById(R.id.welcome_settings_volume_musica);
		// The bar starts at 50. Moving it sets the player's volume at once (80 gives 0.8), but
		// getMusicVolume stays 50 until the touch ends and 80 is saved under "musicVolume".
		assertEquals(50, volume.getProgress());
		volume.setProgress(80);
		assertEquals(0.8f, shadowOf(WelcomeActivity.mediaPlayer).getLeftVolume(), 0.001f);
		assertEquals(50, activity.getMusicVolume());
		shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
		assertEquals(80, activity.getSharedPreferences("PREFZZ", Context.MODE_PRIVATE).getInt("musicVolume", 0));

		// Sound starts on, so one click turns it off.
		click(activity, R.id.welcome_settings_suono);
		assertFalse(activity.isSoundEnabled());

		click(activity, R.id.welcome_settings_credits);
		assertEquals(CreditsActivity.class.getName(), started(activity));
		click(activity, R.id.welcome_settings_tutorial);
		assertEquals(TutorialActivity.class.getName(), started(activity));
	}

	@Test
	public void guestTrainingShowsResultsAndPlaysAgain() {
		WelcomeActivity activity = launch();
		started(activity);
		click(activity, R.id.welcome_login_allenamento);
		IntentForResult game = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(GameActivity.class.getName(), game.intent.getComponent().getClassName());
		// Training uses request code 9560 and sends two positive seeds.
		assertEquals(9560, game.requestCode);
		assertTrue(game.intent.getIntExtra("seed1", 0) > 0 && game.intent.getIntExtra("seed2", 0) > 0);

		Intent result = new Intent().putExtra("results", "{\"words\":[],\"bonuses\":[]}").putExtra("points", 42);
		// Delivers the game's result to the activity, which opens Interval for a result with the
		// 42 points and the name "Guest", since nobody is logged in.
		shadowOf(activity).receiveResult(game.intent, Activity.RESULT_OK, result);
		IntentForResult interval = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Interval.class.getName(), interval.intent.getComponent().getClassName());
		assertEquals(42, interval.intent.getIntExtra("points", 0));
		assertEquals("Guest", interval.intent.getStringExtra("nomeUtente"));

		// 9999 from Interval means play again, so another GameActivity is started.
		shadowOf(activity).receiveResult(interval.intent, 9999, null);
		assertEquals(GameActivity.class.getName(), started(activity));
	}

	@Test
	public void randomChallengePlaysAgainstARecordedGame() throws ParseException {
		// With the Italian default locale, the search is expected to read the SfideIt class that
		// the loop below fills.
		Locale.setDefault(Locale.ITALIAN);
		ParseUser rival = player("rival", "Rita");
		// One finished challenge for each value the search may draw.
		for (int n = 0; n <= 100; n++) {
			// Every row has the same seeds, opponent and points, so the assertions hold whichever
			// randNum is drawn.
			ParseObject challenge = new ParseObject("SfideIt");
			challenge.put("sfidante", rival);
			challenge.put("nomeSfidante", "Rita");
			challenge.put("randNum", n);
			challenge.put("seed1", 11);
			challenge.put("seed2", 22);
			challenge.put("puntiUtente", 30);
			challenge.put("puntiSfidante", 77);
			challenge.put("paroleSfidante", "{\"words\":[],\"bonuses\":[]}");
			challenge.save();
		}
		WelcomeActivity activity = launch();
		started(activity);

		click(activity, R.id.welcome_login_casuale);
		// The random-opponent button first asks in a dialog; the positive button starts the
		// search.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// Once the search has answered, the overlay is hidden and the game is started with request
		// code 9500 and the recorded challenge's seeds, name and points.
		assertEquals(View.GONE, activity.findViewById(R.id.welcome_overlay).getVisibility());
		IntentForResult game = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(9500, game.requestCode);
		assertEquals(11, game.intent.getIntExtra("seed1", 0));
		assertEquals(22, game.intent.getIntExtra("seed2", 0));
		assertEquals("Rita", game.intent.getStringExtra("nomeSfidante"));
		assertEquals(77, game.intent.getIntExtra("puntiSfidante", 0));

		Intent result = new Intent().putExtra("results", "{}").putExtra("points", 5)
				.putExtra("nomeSfidante", "Rita").putExtra("puntiSfidante", 77);
		// The challenge result opens Interval with the opponent's name and points passed on.
		shadowOf(activity).receiveResult(game.intent, Activity.RESULT_OK, result);
		Intent interval = shadowOf(activity).getNextStartedActivity();
		assertEquals("Rita", interval.getStringExtra("nomeSfidante"));
		assertEquals(77, interval.getIntExtra("puntiSfidante", 0));
	}

	@Test
	public void randomChallengeSearchReportsNoneFoundAndFailure() {
		WelcomeActivity activity = launch();
		// The callback is driven directly. An empty list with no error toasts
		// nessun_avversario_trovato, and a null list with an exception toasts INTERNAL_ERROR.
		new ChallengeQueryCallback(activity).done(new ArrayList<ParseObject>(), null);
		assertEquals(activity.getString(R.string.nessun_avversario_trovato), ShadowToast.getTextOfLatestToast());
		new ChallengeQueryCallback(activity).done(null, new ParseException(100, "offline"));
		assertEquals(activity.getString(R.string.INTERNAL_ERROR), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void facebookLoginSavesNewAndExistingUsersAndGoesHome() {
		// The same account logs in twice. Only the first round creates the user (isNew), and both
		// rounds store the Facebook id, name and language, open HomeActivity and finish.
		for (int round = 0; round < 2; round++) {
			ParseUser.logOut();
			Session.setDeviceAccount(new String[] {"fb-nina", "Nina", "http://localhost/nina"});
			WelcomeActivity activity = launch();
			started(activity);
			click(activity, R.id.welcome_login_login);

			ParseUser user = ParseUser.getCurrentUser();
			assertEquals(round == 0, user.isNew());
			assertEquals("fb-nina", user.getString("facebookId"));
			assertEquals("Nina", user.getString("facebookName"));
			assertEquals("en", user.getString("lingua"));
			assertEquals(HomeActivity.class.getName(), started(activity));
			assertTrue(activity.isFinishing());
		}
	}

	@Test
	public void cancelledLoginHidesTheOverlayAndStays() throws ParseException {
		WelcomeActivity activity = launch();
		started(activity);
		// setUp left no device account, so this login ends with no user and nothing started.
		click(activity, R.id.welcome_login_login);
		assertEquals(View.GONE, activity.findViewById(R.id.welcome_login_overlay).getVisibility());
		assertNull(ParseUser.getCurrentUser());
		assertNull(started(activity));

		// A failed profile request (no session) after the login stays here and says so.
		ParseUser user = player("fb-gone", "Gus");
		// A null session makes the Request stub answer with no graph object. NewUserGraphCallback
		// receives null and only shows the error toast.
		Request.newMeRequest(null, new NewUserGraphCallback(new FacebookLoginCallback(activity), user)).executeAsync();
		idle();
		assertEquals(activity.getString(R.string.INTERNAL_ERROR), ShadowToast.getTextOfLatestToast());
		assertNull(started(activity));
	}

	@Test
	public void linkedUserGoesStraightHome() throws ParseException {
		player("fb-linked", "Lia");
		// Logging in again without logging out leaves a current, linked user before the screen is
		// built.
		ParseFacebookUtils.logIn(null, null, new LogInCallback() {
			@Override
			public void done(ParseUser user, ParseException e) {
			}
		});
		idle();
		WelcomeActivity activity = launch();
		assertEquals(HomeActivity.class.getName(), started(activity));
	}

	@Test
	public void bannerShowsAndMusicLoopsAtTheSavedVolumeUntilStop() {
		// The activity is built but not set up, so the saved volume of 30 is in place before
		// onCreate reads it and the player plays at 0.3.
		controller = Robolectric.buildActivity(WelcomeActivity.class);
		controller.get().getSharedPreferences("PREFZZ", Context.MODE_PRIVATE).edit().putInt("musicVolume", 30).commit();
		controller.setup();
		idle();
		WelcomeActivity activity = controller.get();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.welcome_adView).getVisibility());
		assertTrue(WelcomeActivity.mediaPlayer.isLooping());
		assertTrue(WelcomeActivity.mediaPlayer.isPlaying());
		assertEquals(0.3f, shadowOf(WelcomeActivity.mediaPlayer).getLeftVolume(), 0.001f);
		// Covered for a moment, then back: the music goes on, as a device's player does.
		shadowOf(WelcomeActivity.mediaPlayer).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
		// A pause followed by resume must leave the music playing.
		controller.pause().resume();
		assertTrue(WelcomeActivity.mediaPlayer.isPlaying());
		// Stopping clears the static mediaPlayer field.
		controller.pause().stop();
		assertNull(WelcomeActivity.mediaPlayer);
	}
}

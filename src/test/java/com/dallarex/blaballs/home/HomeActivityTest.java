/*
 * Drives the home screen through Robolectric as a logged-in user. login puts Facebook accounts on
 * the device and saves Parse users, challenge writes SfideEn rows, and home or controller starts
 * HomeActivity and lets its first loads run. Asynchronous callbacks run only when idle advances
 * the main looper, so each helper that acts ends with an idle before the test reads anything. The
 * account logged in last is the current user the home screen shows. Tests check list rows, the
 * page shown, activities started for result with their request codes, saved fields, dialogs,
 * toasts and notifications.
 */
package com.dallarex.blaballs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dallarex.blaballs.BlaBalls;
import com.dallarex.blaballs.CreditsActivity;
import com.dallarex.blaballs.R;
import com.dallarex.blaballs.home.facebook.ChallengeViewHolder;
import com.dallarex.blaballs.home.interval.Interval;
import com.dallarex.blaballs.logic.GameActivity;
import com.dallarex.blaballs.tutorial.TutorialActivity;
import com.dallarex.blaballs.welcome.WelcomeActivity;
import com.facebook.Session;
import com.parse.FindCallback;
import com.parse.LogInCallback;
import com.parse.ParseException;
import com.parse.ParseFacebookUtils;
import com.parse.ParseInstallation;
import com.parse.ParseObject;
import com.parse.ParsePush;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.parse.SendCallback;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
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

/**
 * The home screen's jobs, driven as a user does after a Facebook login, over the Parse and
 * Facebook stand-ins (their state lasts for the whole run: each test has its own accounts).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/**
	 * Counts test instances over the whole run. JUnit makes a new instance for each test method,
	 * so id differs per test and keeps each test's account names apart.
	 */
	static int tests;
	final int id = ++tests;

	@Before
	public void setUp() {
		// The home screen's media player needs durations for its sounds; every source reports
		// 600000 ms.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
		// Leaves no user logged in from a previous test.
		ParseUser.logOut();
	}

	/** A name of this test's own. */
	String n(String name) {
		return name + id;
	}

	/** A Facebook account of this test's own: id, name, picture. */
	String[] account(String name) {
		// For example, account("X") in the test with id 3 gives the id "homeX3", the name "X3" and
		// a picture URL ending in X.
		return new String[] {"home" + n(name), n(name), "http://pic/" + name};
	}

	/** Signs the account in on the device and logs in, as the welcome screen does. */
	ParseUser login(String name, String lingua, String... friends) throws ParseException {
		// Friends become device accounts as well; the Facebook page sorts them into lists.
		String[][] accounts = new String[friends.length][];
		for (int i = 0; i < friends.length; i++) {
			accounts[i] = account(friends[i]);
		}
		Session.setDeviceAccount(account(name), accounts);
		ParseUser[] user = new ParseUser[1];
		// Logs in with no activity or permissions. The callback fills user[0] only when idle(0)
		// below runs, so reading the array before that would find null.
		ParseFacebookUtils.logIn(null, null, new LogInCallback() {
			public void done(ParseUser u, ParseException e) {
				user[0] = u;
			}
		});
		idle(0);
		// Saves the profile fields the home screen and the challenge checks read. lingua may be
		// null, which the language test uses for the account the app reports as old.
		user[0].put("facebookId", account(name)[0]);
		user[0].put("facebookName", n(name));
		user[0].put("lingua", lingua);
		user[0].save();
		return user[0];
	}

	/** A challenge on the server (seeds 11 and 22, each player's words "words" + name). */
	static ParseObject challenge(ParseUser utente, ParseUser sfidante, int puntiUtente, int puntiSfidante, int stato)
			throws ParseException {
		ParseObject c = new ParseObject("SfideEn");
		c.put("utente", utente);
		c.put("sfidante", sfidante);
		c.put("nomeUtente", utente.getString("facebookName"));
		c.put("nomeSfidante", sfidante.getString("facebookName"));
		c.put("puntiUtente", puntiUtente);
		c.put("puntiSfidante", puntiSfidante);
		c.put("paroleUtente", "words" + utente.getString("facebookName"));
		// An opponent with no points has not played yet, so no words are stored for them.
		c.put("paroleSfidante", puntiSfidante > 0 ? "words" + sfidante.getString("facebookName") : null);
		c.put("stato", stato);
		c.put("seed1", 11);
		c.put("seed2", 22);
		c.save();
		return c;
	}

	/**
	 * Advances the main looper's clock by millis and runs whatever falls due; idle(0) runs only
	 * what is already pending.
	 */
	static void idle(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The home screen, started and settled, for tests that stop or destroy it. */
	static ActivityController<HomeActivity> controller() {
		// setup takes the activity through create, start and resume. The 200 ms let its first
		// loads and their callbacks land before a test looks.
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
		idle(200);
		return controller;
	}

	static HomeActivity home() {
		return controller().get();
	}

	/** What each row of a list shows. */
	static List<String> rows(Activity activity, int listId) {
		ListView list = (ListView) activity.findViewById(listId);
		List<String> rows = new ArrayList<>();
		// Each row is built fresh by the adapter with no view to recycle, so it shows the
		// adapter's current data.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(texts(list.getAdapter().getView(i, null, list)));
		}
		return rows;
	}

	static String texts(View view) {
		// Hidden or gone views count as empty, so a hidden button adds nothing to a row's text.
		if (view.getVisibility() != View.VISIBLE) return "";
		if (view instanceof TextView) return ((TextView) view).getText().toString();
		if (!(view instanceof ViewGroup)) return "";
		String texts = "";
		for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
			String child = texts(((ViewGroup) view).getChildAt(i));
			// Non-empty texts are joined with " | " and empty ones dropped: a name, "120 - 0" and
			// a gone button give "name | 120 - 0".
			texts += texts.isEmpty() || child.isEmpty() ? child : " | " + child;
		}
		return texts;
	}

	static View row(Activity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		// Returns a fresh view, not the one on screen. Its tag is the row's ChallengeViewHolder,
		// and clicks on it reach only the listeners the adapter set in getView.
		return list.getAdapter().getView(position, null, list);
	}

	static void tapRow(Activity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		// The position is passed as the row id too.
		list.performItemClick(row(activity, listId, position), position, position);
		idle(0);
	}

	static void tapButton(Activity activity, int listId, int position) {
		row(activity, listId, position).findViewById(R.id.sfida_list_item_button).performClick();
		idle(0);
	}

	static void click(Activity activity, int viewId) {
		activity.findViewById(viewId).performClick();
		// 200 ms lets the page change and any loads the click started finish.
		idle(200);
	}

	static String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	static void yes() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
	}

	static IntentForResult started(Activity activity, Class<?> type, int requestCode) {
		// Pops the next activity started for result, so calls must follow the order in which the
		// screen started them. A wrong class or request code fails the test.
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(type.getName(), started.intent.getComponent().getClassName());
		assertEquals(requestCode, started.requestCode);
		return started;
	}

	static List<ParseObject> find(ParseQuery<ParseObject> query) {
		List<ParseObject> found = new ArrayList<>();
		// The objects arrive only once idle(0) below runs the callback.
		query.findInBackground(new FindCallback<ParseObject>() {
			public void done(List<ParseObject> objects, ParseException e) {
				found.addAll(objects);
			}
		});
		idle(0);
		return found;
	}

	@Test
	public void homeShowsNameAndSplitsChallengesReloadingEveryTenSeconds() throws Exception {
		// The last login is the home user; the other account is the opponent in every challenge
		// below.
		ParseUser bea = login("Bea", "en");
		ParseUser ann = login("Ann", "en");
		HomeActivity home = home();

		assertEquals(n("Ann"), ((TextView) home.findViewById(R.id.home_main_name)).getText().toString());
		// No challenges yet: both lists and their titles are hidden.
		assertEquals(View.GONE, home.findViewById(R.id.home_main_sfide_incorso_list).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.home_main_ultime_sfide_title).getVisibility());

		challenge(ann, bea, 120, 0, 0); // their turn
		challenge(bea, ann, 80, 0, 0); // your turn
		challenge(ann, bea, 50, 60, 0); // both played
		challenge(bea, ann, 70, 0, -1); // aborted
		challenge(bea, ann, 30, 40, 0); // both played, Bea challenged: no rematch from the row
		// Ten seconds later the home screen's reload picks up the five challenges written after it
		// started.
		idle(10000);

		// Newest first, the user's points first.
		assertEquals(Arrays.asList(n("Bea") + " | 0 - 80 | Abort", n("Bea") + " | 120 - 0 | Abort"),
				rows(home, R.id.home_main_sfide_incorso_list));
		// The aborted challenge counts as finished. Rematch shows only on the finished row the
		// user created; ongoing rows carry Abort.
		assertEquals(Arrays.asList(n("Bea") + " | 40 - 30", n("Bea") + " | 0 - 70", n("Bea") + " | 50 - 60 | Rematch"),
				rows(home, R.id.home_main_ultime_sfide_list));
		assertEquals(View.VISIBLE, home.findViewById(R.id.home_main_sfide_incorso_title).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.home_main_ultime_sfide_list).getVisibility());
		// Only the row where it is the user's turn can be played; both finished rows open results.
		ChallengeViewHolder yourTurn = (ChallengeViewHolder) row(home, R.id.home_main_sfide_incorso_list, 0).getTag();
		ChallengeViewHolder theirTurn = (ChallengeViewHolder) row(home, R.id.home_main_sfide_incorso_list, 1).getTag();
		// Only the first row has the user still to play: there the user is sfidante with 0, while
		// in the second row the user created the challenge and has 120.
		assertTrue(yourTurn.isMyTurn && !theirTurn.isMyTurn && !yourTurn.isFinished);
		assertTrue(((ChallengeViewHolder) row(home, R.id.home_main_ultime_sfide_list, 0).getTag()).isFinished);
		// Each ongoing challenge's opponent is pending, so not available on the Facebook page.
		assertEquals(Arrays.asList(bea.getObjectId(), bea.getObjectId()), home.pendingIds);

		// Back on the main page finishes the activity.
		home.onBackPressed();
		assertTrue(home.isFinishing());
	}

	@Test
	public void playingYourTurnSavesYourSideAndShowsResults() throws Exception {
		// The second account logs in last, so the user is the sfidante of the challenge below, and
		// it is the user's turn.
		ParseUser ann = login("Ann", "en");
		ParseUser bea = login("Bea", "en");
		// The best score before the game, so the test can show that a lower game leaves it
		// unchanged.
		bea.put("punti", 100);
		ParseObject c = challenge(ann, bea, 120, 0, 0);
		HomeActivity home = home();

		tapRow(home, R.id.home_main_sfide_incorso_list, 0);
		IntentForResult game = started(home, GameActivity.class, 9589);
		// utente false tells the game that the user plays the sfidante side; the seeds come from
		// the challenge.
		assertFalse(game.intent.getBooleanExtra("utente", true));
		assertEquals(11, game.intent.getIntExtra("seed1", 0));

		// receiveResult matches the started intent, so the home screen gets request code 9589 with
		// the game's result.
		shadowOf(home).receiveResult(game.intent, Activity.RESULT_OK, new Intent()
				.putExtra("results", "wordsBea").putExtra("points", 90).putExtra("utente", false));
		idle(0);

		// Only the sfidante side is written; the creator's 120 stays.
		assertEquals(90, c.getInt("puntiSfidante"));
		assertEquals("wordsBea", c.getString("paroleSfidante"));
		assertEquals(120, c.getInt("puntiUtente"));
		// The last game's points, and the best kept.
		assertEquals(90, bea.getInt("puntiTotali"));
		assertEquals(100, bea.getInt("punti"));
		// The results screen opens next, with both sides' names and points and the opponent's
		// words.
		Intent results = started(home, Interval.class, 9561).intent;
		assertTrue(results.getBooleanExtra("isSfida", false));
		assertEquals(n("Bea"), results.getStringExtra("nomeUtente"));
		assertEquals(90, results.getIntExtra("points", 0));
		assertEquals(n("Ann"), results.getStringExtra("nomeSfidante"));
		assertEquals(120, results.getIntExtra("puntiSfidante", 0));
		assertEquals("words" + n("Ann"), results.getStringExtra("paroleSfidante"));
	}

	@Test
	public void scoresGoOnTheSideTheGameNamesAndZeroCountsAsOne() throws Exception {
		ParseUser bea = login("Bea", "en");
		ParseUser ann = login("Ann", "en");
		ann.put("punti", 50);
		// The user created this challenge but has 0 points, so it is still listed as ongoing and
		// can be played.
		ParseObject first = challenge(ann, bea, 0, 0, 0);
		HomeActivity home = home();

		tapRow(home, R.id.home_main_sfide_incorso_list, 0);
		shadowOf(home).receiveResult(started(home, GameActivity.class, 9589).intent, Activity.RESULT_OK,
				new Intent().putExtra("results", "none").putExtra("points", 0).putExtra("utente", true));
		idle(0);
		// A game of 0 points is saved as 1, on the side that utente true names.
		assertEquals(1, first.getInt("puntiUtente"));
		assertEquals("none", first.getString("paroleUtente"));
		assertEquals(0, first.getInt("puntiSfidante"));
		assertEquals(50, ann.getInt("punti"));

		// A better game is the new best.
		ParseObject second = challenge(bea, ann, 40, 0, 0);
		// refreshChallenges reloads without waiting for the ten-second cycle. Newest first puts
		// the second challenge at row 0, even though the first is still ongoing.
		home.homeFragment.refreshChallenges();
		idle(0);
		tapRow(home, R.id.home_main_sfide_incorso_list, 0);
		shadowOf(home).receiveResult(started(home, GameActivity.class, 9589).intent, Activity.RESULT_OK,
				new Intent().putExtra("results", "more").putExtra("points", 70).putExtra("utente", false));
		idle(0);
		assertEquals(70, second.getInt("puntiSfidante"));
		// 70 beats the best of 50, so it becomes both the best and the total.
		assertEquals(70, ann.getInt("punti"));
		assertEquals(70, ann.getInt("puntiTotali"));
	}

	@Test
	public void finishedChallengeShowsResultsAndItsButtonRematchesTheOpponentsGame() throws Exception {
		ParseUser ann = login("Ann", "en");
		ParseUser bea = login("Bea", "en");
		// The user created this challenge with 90 and the opponent answered with 120, so it is
		// finished.
		ParseObject played = challenge(bea, ann, 90, 120, 0);
		HomeActivity home = home();

		tapRow(home, R.id.home_main_ultime_sfide_list, 0);
		Intent results = started(home, Interval.class, 9561).intent;
		// The results screen gets the user's points as points and the opponent's as puntiSfidante.
		assertEquals(90, results.getIntExtra("points", 0));
		assertEquals(120, results.getIntExtra("puntiSfidante", 0));

		tapButton(home, R.id.home_main_ultime_sfide_list, 0);
		// The row's button starts the rematch with request code 9500, carrying the same seeds and
		// the opponent's name, points and words.
		Intent game = started(home, GameActivity.class, 9500).intent;
		assertEquals(22, game.getIntExtra("seed2", 0));
		assertEquals(n("Ann"), game.getStringExtra("nomeSfidante"));
		assertEquals(120, game.getIntExtra("puntiSfidante", 0));
		assertEquals("words" + n("Ann"), game.getStringExtra("paroleSfidante"));

		// The game hands the opponent's extras back with the new result.
		shadowOf(home).receiveResult(game, Activity.RESULT_OK, new Intent(game)
				.putExtra("results", "wordsAgain").putExtra("points", 130));
		idle(0);

		ParseQuery<ParseObject> saved = ParseQuery.getQuery("SfideEn");
		saved.whereEqualTo("utente", bea);
		saved.whereEqualTo("sfidante", ann);
		saved.whereNotEqualTo("objectId", played.getObjectId());
		// The rematch is saved as a new challenge between the same two users: 130 for the user,
		// the opponent's old 120, and the old seeds.
		List<ParseObject> rematch = find(saved);
		assertEquals(1, rematch.size());
		assertEquals(130, rematch.get(0).getInt("puntiUtente"));
		assertEquals(120, rematch.get(0).getInt("puntiSfidante"));
		assertEquals(11, rematch.get(0).getInt("seed1"));
		results = started(home, Interval.class, 9561).intent;
		// isSfida is false here, against true after a turn in an ongoing challenge.
		assertFalse(results.getBooleanExtra("isSfida", true));
		assertEquals(130, results.getIntExtra("points", 0));
		assertEquals("words" + n("Ann"), results.getStringExtra("paroleSfidante"));
	}

	@Test
	public void abortMarksTheChallengeAndReloadsTheLists() throws Exception {
		ParseUser bea = login("Bea", "en");
		ParseUser ann = login("Ann", "en");
		ParseObject c = challenge(ann, bea, 120, 0, 0);
		HomeActivity home = home();

		// The only button on an ongoing row is Abort.
		tapButton(home, R.id.home_main_sfide_incorso_list, 0);

		assertEquals(-1, c.getInt("stato"));
		// The aborted challenge moves to the finished list with no button, and the ongoing list
		// hides once it is empty. The overlay is gone after the save.
		assertEquals(View.GONE, home.findViewById(R.id.home_main_sfide_incorso_list).getVisibility());
		assertEquals(Arrays.asList(n("Bea") + " | 120 - 0"), rows(home, R.id.home_main_ultime_sfide_list));
		assertEquals(View.GONE, home.findViewById(R.id.home_overlay).getVisibility());
	}

	@Test
	public void afterTheScreenIsTurnedAbortAndPushStillReloadTheLists() throws Exception {
		ParseUser bea = login("Bea", "en");
		ParseUser ann = login("Ann", "en");
		ParseObject c = challenge(ann, bea, 120, 0, 0);
		ActivityController<HomeActivity> controller = controller();
		// recreate builds a new activity instance, as turning the screen does. Abort and push must
		// still reach the lists of the instance now on screen.
		controller.recreate();
		idle(200);
		HomeActivity home = controller.get();

		tapButton(home, R.id.home_main_sfide_incorso_list, 0);
		assertEquals(-1, c.getInt("stato"));
		assertEquals(Arrays.asList(n("Bea") + " | 120 - 0"), rows(home, R.id.home_main_ultime_sfide_list));

		challenge(bea, ann, 100, 0, 0);
		// The push reloads the ongoing list, which shows the new challenge with the user's 0
		// first.
		push(ann, n("Bea") + " wants to challenge you!");
		assertEquals(Arrays.asList(n("Bea") + " | 0 - 100 | Abort"), rows(home, R.id.home_main_sfide_incorso_list));
	}

	@Test
	public void facebookFriendIsChallengedAndTheGameStarts() throws Exception {
		ParseUser bea = login("Bea", "en");
		ParseUser cal = login("Cal", "en");
		// The user's device lists three friends; the third has no account, so it can only go in
		// the invite list.
		ParseUser ann = login("Ann", "en", "Bea", "Cal", "Eve");
		challenge(cal, ann, 100, 0, 0);
		ActivityController<HomeActivity> controller = controller();
		HomeActivity home = controller.get();

		click(home, R.id.home_main_facebook);
		// Page 3 is the Facebook page: friends who have accounts go in one list and the rest in
		// the invite list.
		assertEquals(3, home.viewPager.getCurrentItem());
		assertEquals(Arrays.asList(n("Bea"), n("Cal")), rows(home, R.id.home_facebook_amici_list));
		assertEquals(Arrays.asList(n("Eve")), rows(home, R.id.home_facebook_invita_list));

		// Cal's challenge is ongoing: a tap asks nothing.
		tapRow(home, R.id.home_facebook_amici_list, 1);
		// A friend already in an ongoing challenge opens no dialog.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		tapRow(home, R.id.home_facebook_amici_list, 0);
		assertEquals("Do you want to challenge " + n("Bea") + "?", dialogMessage());
		yes();

		// After yes, a challenge is saved with the friend as sfidante, and the game starts with
		// utente true and with that challenge's id and seeds.
		Intent game = started(home, GameActivity.class, 9589).intent;
		assertTrue(game.getBooleanExtra("utente", false));
		ParseQuery<ParseObject> saved = ParseQuery.getQuery("SfideEn");
		saved.whereEqualTo("sfidante", bea);
		List<ParseObject> sent = find(saved);
		assertEquals(1, sent.size());
		assertEquals(ann, sent.get(0).getParseUser("utente"));
		assertEquals(game.getStringExtra("id"), sent.get(0).getObjectId());
		assertEquals(game.getIntExtra("seed1", -1), sent.get(0).getInt("seed1"));

		// The game and its results close back onto page 3: Bea is no longer available.
		controller.pause().stop();
		shadowOf(home).receiveResult(game, Activity.RESULT_OK, new Intent().putExtra("results", "w").putExtra("points", 9));
		idle(0);
		controller.restart().resume();
		idle(0);
		assertEquals(3, home.viewPager.getCurrentItem());
		assertEquals(n("Bea"), home.getFriendsAdapter().getItem(0).name);
		assertFalse(home.getFriendsAdapter().getItem(0).available);
	}

	@Test
	public void challengeNeedsAnOpponentOfTheSameLanguage() throws Exception {
		ParseUser bea = login("Bea", "it");
		ParseUser old = login("Old", null);
		login("Ann", "en");
		HomeActivity home = home();

		// Called directly: each refusal shows a toast and starts nothing.
		home.sendChallengeToUser(bea);
		assertEquals("Your opponent plays in another language.", ShadowToast.getTextOfLatestToast());
		home.sendChallengeToUser(old);
		assertEquals("Your opponent has an old version of the game.", ShadowToast.getTextOfLatestToast());
		idle(0);
		assertNull(shadowOf(home).getNextStartedActivity());
		assertEquals(View.GONE, home.findViewById(R.id.home_overlay).getVisibility());
	}

	@Test
	public void randomOpponentIsOfferedToChallenge() throws Exception {
		login("Bea", "en");
		login("Ann", "en");
		HomeActivity home = home();

		click(home, R.id.home_main_casuale);
		assertEquals("Look for a random opponent?", dialogMessage());
		yes();

		// Any account of the same language saved earlier in the run may be picked, so the test
		// checks only that the offer does not name the user.
		String offer = dialogMessage();
		assertTrue(offer.startsWith("Do you want to challenge "));
		assertNotEquals("Do you want to challenge " + n("Ann") + "?", offer);
	}

	@Test
	public void randomSearchFindingNobodyOrFailingSaysSo() throws Exception {
		login("Ann", "en");
		HomeActivity home = home();
		// The callback is driven directly, first with an empty list and then with an error, with
		// no query behind it.
		RandomOpponentCallback search = new RandomOpponentCallback(new RandomOpponentListener(home));

		search.done(new ArrayList<ParseUser>(), null);
		assertEquals("No opponent found.", ShadowToast.getTextOfLatestToast());
		search.done(null, new ParseException(100, "unreachable"));
		assertEquals("The server could not be reached. Please try again later.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rankingsAndSettingsPagesAndBackHome() throws Exception {
		ParseUser ann = login("Ann", "en");
		// Gives the user a total for the rankings list.
		ann.put("puntiTotali", 500);
		ActivityController<HomeActivity> controller = controller();
		HomeActivity home = controller.get();

		click(home, R.id.home_main_classifiche);
		// Pages by index are 0 rankings, 1 main, 2 settings and 3 Facebook; back from a side page
		// returns to 1.
		assertEquals(0, home.viewPager.getCurrentItem());
		ViewGroup ranking = (ViewGroup) home.findViewById(R.id.home_classifiche_list);
		assertTrue(ranking.getChildCount() > 0);
		// The first ranking row starts with its position, 1.
		assertTrue(texts(ranking.getChildAt(0)).startsWith("1 | "));
		home.onBackPressed();
		assertEquals(1, home.viewPager.getCurrentItem());

		click(home, R.id.home_main_settings);
		assertEquals(2, home.viewPager.getCurrentItem());
		SeekBar volume = (SeekBar) home.findViewById(R.id.home_settings_volume_musica);
		assertEquals(50, volume.getProgress());
		volume.setProgress(30);
		// setProgress does not call onStopTrackingTouch, so the test calls it to end the change as
		// a user's drag would.
		shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
		// One click on the sound button leaves sound disabled, while the volume keeps the 30 set
		// above.
		click(home, R.id.home_settings_suono);
		assertEquals(30, home.getMusicVolume());
		assertFalse(home.isSoundEnabled());
		click(home, R.id.home_settings_tutorial);
		assertEquals(TutorialActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		click(home, R.id.home_settings_credits);
		assertEquals(CreditsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.onBackPressed();
		assertEquals(1, home.viewPager.getCurrentItem());

		click(home, R.id.home_main_settings);
		// Logout clears the Parse user, opens the welcome screen and finishes home.
		click(home, R.id.home_settings_logout);
		assertNull(ParseUser.getCurrentUser());
		assertEquals(WelcomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertTrue(home.isFinishing());
		controller.pause().stop().destroy();
	}

	/** A push as the opponent's device sends it. */
	static void push(ParseUser to, String header) throws Exception {
		// Targets the installations saved for the given user, with the header as the only data.
		ParseQuery<ParseInstallation> query = ParseInstallation.getQuery();
		query.whereEqualTo("user", to);
		ParsePush push = new ParsePush();
		push.setQuery(query);
		push.setData(new JSONObject().put("header", header));
		push.sendInBackground(new SendCallback() {
			public void done(ParseException e) {
			}
		});
		// idle(0) lets the send and its delivery to the app run before the test looks.
		idle(0);
	}

	@Test
	public void pushReloadsTheHomeListsOrNotifiesWhenHomeIsNotInFront() throws Exception {
		ParseUser bea = login("Bea", "en");
		ParseUser ann = login("Ann", "en");
		ActivityController<HomeActivity> controller = controller();
		HomeActivity home = controller.get();
		NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);

		challenge(bea, ann, 100, 0, 0);
		push(ann, n("Bea") + " wants to challenge you!");
		// With home in front, the push reloads the ongoing list and posts no notification.
		assertEquals(Arrays.asList(n("Bea") + " | 0 - 100 | Abort"), rows(home, R.id.home_main_sfide_incorso_list));
		assertEquals(0, shadowOf(notifications).size());

		// Once home is stopped, the same push becomes a notification whose text is the header.
		controller.pause().stop();
		push(ann, n("Bea") + " wants to challenge you!");
		Notification shown = shadowOf(notifications).getAllNotifications().get(0);
		assertEquals(n("Bea") + " wants to challenge you!", shadowOf(shown).getContentText().toString());
		assertEquals("BlaBalls", shadowOf(shown).getContentTitle().toString());
	}

	@Test
	public void resultsScreenAnswersOfferANewChallengeToTheOpponent() throws Exception {
		ParseUser ann = login("Ann", "en");
		// login runs inside this call, so the account passed as creator logs in last and is the
		// user; the other account is the sfidante.
		challenge(login("Bea", "en"), ann, 90, 120, 0);
		HomeActivity home = home();
		tapRow(home, R.id.home_main_ultime_sfide_list, 0);
		Intent results = started(home, Interval.class, 9561).intent;

		// Rematch: the same player.
		shadowOf(home).receiveResult(results, 9523, null);
		assertEquals("Do you want to challenge " + n("Ann") + "?", dialogMessage());
		// Another challenge to the challenge's sfidante.
		shadowOf(home).receiveResult(results, 9499, null);
		assertEquals("Do you want to challenge " + n("Ann") + "?", dialogMessage());
		yes();
		started(home, GameActivity.class, 9589);
		// Yes starts the game and leaves the offered opponent as sfidante of the current challenge
		// held in homeState.
		assertEquals(ann, BlaBalls.homeState.currentChallenge.getParseUser("sfidante"));
	}

	@Test
	public void theSfidantesAnotherChallengeOffersTheChallenger() throws Exception {
		ParseUser ann = login("Ann", "en");
		// Here the user is the sfidante, so result code 9499 offers the challenge's creator
		// instead.
		challenge(ann, login("Bea", "en"), 90, 120, 0);
		HomeActivity home = home();
		tapRow(home, R.id.home_main_ultime_sfide_list, 0);

		shadowOf(home).receiveResult(started(home, Interval.class, 9561).intent, 9499, null);
		assertEquals("Do you want to challenge " + n("Ann") + "?", dialogMessage());
	}
}

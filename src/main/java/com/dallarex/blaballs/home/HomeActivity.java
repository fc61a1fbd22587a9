/*
 * Hosts the home screen: a ViewPager whose pages 0 to 3 are opened by openRankings, showHome,
 * openSettings and startFacebookChallenge, plus a banner ad and an overlay that blocks input while
 * Parse requests run. As the HomeController for its pages, it owns the challenge and friend list
 * adapters, the sound and music preferences, and a looping background music player. Challenges are
 * Parse objects in SfideIt or SfideEn. startGame stores the chosen challenge in
 * BlaBalls.homeState.currentChallenge, and onActivityResult reads it back when the game or
 * Interval screen returns. onCreate sets up the pager and overlay before the user fetch that
 * triggers the callbacks using them.
 */
package com.dallarex.blaballs.home;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.parse.ParseACL;
import com.parse.ParseFacebookUtils;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.dallarex.blaballs.BlaBalls;
import com.dallarex.blaballs.CreditsActivity;
import com.dallarex.blaballs.R;
import com.dallarex.blaballs.TrackerType;
import com.dallarex.blaballs.home.facebook.ChallengeListAdapter;
import com.dallarex.blaballs.home.facebook.FacebookChallengeFragment;
import com.dallarex.blaballs.home.facebook.FriendListAdapter;
import com.dallarex.blaballs.home.interval.Interval;
import com.dallarex.blaballs.home.leaderboard.LeaderboardFragment;
import com.dallarex.blaballs.home.settings.SettingsFragment;
import com.dallarex.blaballs.libs.AppUtils;
import com.dallarex.blaballs.logic.GameActivity;
import com.dallarex.blaballs.tutorial.TutorialActivity;
import com.dallarex.blaballs.welcome.WelcomeActivity;

import java.util.ArrayList;

public class HomeActivity extends FragmentActivity implements HomeController {

	PagerAdapter pagerAdapter;
	ViewPager viewPager;
	
	final Context context = this;

	HomeFragment homeFragment = null;
	FacebookChallengeFragment facebookChallengeFragment = null;
	SettingsFragment settingsFragment = null;
	LeaderboardFragment leaderboardFragment = null;

	/**
	 * Built in initAdapters and handed to the pages through the getters; the recent and ongoing
	 * lists differ only in the click listener they get.
	 */
	ChallengeListAdapter recentChallengesAdapter = null;
	ChallengeListAdapter ongoingChallengesAdapter = null;
	FriendListAdapter friendsAdapter = null;
	FriendListAdapter invitableFriendsAdapter = null;

	/**
	 * Full-screen overlay shown while a background request runs and hidden by results,
	 * hideOverlay, the back button or onActivityResult; its no-op click listener keeps taps from
	 * reaching the views beneath.
	 */
	RelativeLayout overlayLayout;

	ArrayList<String> pendingIds = new ArrayList<String>();

	/**
	 * Public static flag, true between onStart and onStop, so code outside the activity can check
	 * whether the home screen is showing.
	 */
	public static boolean inForeground = false;

	/**
	 * Single static player: startMusic creates it on each onStart, and releaseMusic frees it and
	 * sets it to null on onStop or onDestroy, so pause, resume and setMusicVolume must null-check
	 * it.
	 */
	public static MediaPlayer backgroundMusic;

	AdView bannerAd;

	/** Start playing background music */
	private void startMusic() {
		// Created but not started here; onResume, which follows onStart, calls start. The stored
		// percentage is divided by 100, so the default 50 plays at 0.5 on both channels.
		backgroundMusic = MediaPlayer.create(this, R.raw.menublaballs);
		backgroundMusic.setLooping(true);
		backgroundMusic.setVolume((float) getMusicVolume() / 100,
				(float) getMusicVolume() / 100);
	}

	/** Release background music resources */
	private void releaseMusic() {
		// The null check makes the second call harmless, as when onStop releases the player and
		// onDestroy calls this again.
		if (backgroundMusic != null) {
			backgroundMusic.release();
			backgroundMusic = null;
		}
	}

	/** Resume background music */
	private void resumeMusic() {
		if (backgroundMusic != null) backgroundMusic.start();
	}

	/** Pause background music */
	private void pauseMusic() {
		if (backgroundMusic != null) backgroundMusic.pause();
	}

	/** Receiver registered for the game's custom broadcast */
	BroadcastReceiver gameReceiver = new ActivityReceiver(this);

	/** Fired when the user clicks on an ongoing challenge */
	public View.OnClickListener ongoingClickListener = new CancelChallengeClickListener(this);

	/** Fired when the user clicks on a recent challenge */
	View.OnClickListener recentClickListener = new ChallengeItemClickListener(this);

	/**
	 * Sets stato to -1 (new challenges start at 0) and saves in the background;
	 * ClearChallengeCallback handles the save result.
	 */
	final void markChallengeAborted(ParseObject challenge){
		
		challenge.put("stato", Integer.valueOf(-1));
		challenge.saveInBackground(new ClearChallengeCallback(this));		
	}

	@Override
	public Boolean isSoundEnabled() {
		
		SharedPreferences prefs = this.getSharedPreferences(
				"PREFZZ", Context.MODE_PRIVATE);
		// Returns the "sound" preference, which setSoundEnabled writes; it defaults to true.
		return prefs.getBoolean("sound", true);
	}

	@Override
	public int getMusicVolume(){
		SharedPreferences prefs = getSharedPreferences("PREFZZ", MODE_PRIVATE);
		// Music volume as a percentage, 50 until saveMusicVolume stores a value.
		return prefs.getInt("musicVolume", 50);
	}
	
	@Override
	public void setMusicVolume(int volume) {
		// Only the playing volume changes here; the stored value is kept by saveMusicVolume.
		if (backgroundMusic != null) {
			// Converts the percentage to MediaPlayer's 0 to 1 scale, so 75 becomes 0.75 on both
			// channels; nothing happens while no player exists.
			backgroundMusic.setVolume((float) volume / 100,
					(float) volume / 100);
		}
	}
	
	/** Shows an alert when the user clicks on an invitable challenge */
	public void showInviteDialog(final ParseObject challenge){
		
		// Chooses the other player. If the current user is the challenge's utente, the sfidante is
		// named. Otherwise the utente is named, and opponent is reassigned so the YES listener
		// receives that user.
		ParseUser user = challenge.getParseUser("utente");
		ParseUser opponent = challenge.getParseUser("sfidante");
		
		String name = "";
			
			if (user.getObjectId().equals(BlaBalls.homeState.currentUser.getObjectId())){
				
				opponent.getString("facebookId"); 
				name = opponent.getString("facebookName");
			}else{
				
				user.getString("facebookId"); 
				name = user.getString("facebookName");
				opponent=user;
			}

		// NO goes to CancelDialogListener; YES hands the chosen user to
		// OpponentChallengeDialogListener.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.vuoi_inviare_una_sfida) + " " + name + "?").setCancelable(true)
						.setNegativeButton("NO", new CancelDialogListener(this))
						.setPositiveButton("YES",
										new OpponentChallengeDialogListener(this, opponent));
		AlertDialog alert = builder.create();
		alert.show();
	}

	/** Start a new challenge */
	@Override
	public void startChallenge(ParseObject challenge, Boolean isSfida) {

		// Opens the Interval screen with both players' names, Facebook pictures, points and words;
		// its result returns under request code 9561.
		Intent myIntent = new Intent(getApplicationContext(), Interval.class);
		myIntent.putExtra("isSfida", isSfida);

		ParseUser user = challenge.getParseUser("utente");
		ParseUser opponent = challenge.getParseUser("sfidante");
		
		// When the current user is the utente, fields copy straight across. Otherwise the utente
		// and sfidante fields swap, so nomeUtente, points and results always describe the current
		// user.
		if (user.getObjectId().equals(BlaBalls.homeState.currentUser.getObjectId())){

			myIntent.putExtra("nomeUtente", challenge.getString("nomeUtente"));
			myIntent.putExtra("immagineUtente", AppUtils
							.getFacebookPictureUrl(user.getString("facebookId")));
			myIntent.putExtra("points", challenge.getInt("puntiUtente"));
			myIntent.putExtra("results", challenge.getString("paroleUtente"));
			
			myIntent.putExtra("nomeSfidante", challenge.getString("nomeSfidante"));
			myIntent.putExtra("immagineSfidante", AppUtils
							.getFacebookPictureUrl(opponent.getString("facebookId")));
			myIntent.putExtra("puntiSfidante", challenge.getInt("puntiSfidante"));
			myIntent.putExtra("paroleSfidante", challenge.getString("paroleSfidante"));
			
		}else{
			//Invert roles
			myIntent.putExtra("nomeUtente", challenge.getString("nomeSfidante"));
			myIntent.putExtra("immagineUtente", AppUtils
							.getFacebookPictureUrl(opponent.getString("facebookId")));
			myIntent.putExtra("points", challenge.getInt("puntiSfidante"));
			myIntent.putExtra("results", challenge.getString("paroleSfidante"));
			
			myIntent.putExtra("nomeSfidante", challenge.getString("nomeUtente"));
			myIntent.putExtra("immagineSfidante", AppUtils
							.getFacebookPictureUrl(user.getString("facebookId")));
			myIntent.putExtra("puntiSfidante", challenge.getInt("puntiUtente"));
			myIntent.putExtra("paroleSfidante", challenge.getString("paroleUtente"));
			
		}

		startActivityForResult(myIntent, 9561);

	}

	/** Creates a new challenge against the given opponent */
	public void sendChallengeToUser(final ParseUser opponent) {
		
		// The opponent needs a stored lingua (else the vecchia_versione toast) equal to the
		// current user's (else the la_lingua_e_diversa toast); both refusals hide the overlay.
		if (opponent.getString("lingua")!=null){
			if (opponent.getString("lingua").toString().equals(BlaBalls.homeState.currentUser.getString("lingua").toString())){
				// Create a new challenge

					overlayLayout.setVisibility(View.VISIBLE);
			        
					// Anyone can read the challenge, but only the two players can write it, which
					// lets the opponent's side save its score into the same object.
					ParseACL acl = new ParseACL();
					acl.setPublicReadAccess(true);
					acl.setWriteAccess(BlaBalls.homeState.currentUser, true);
					acl.setWriteAccess(opponent, true);
					
					ParseObject challenge;
					
					// The table follows the current user's stored lingua: "it" goes to SfideIt and
					// any other value to SfideEn. loadChallenges instead picks by device language,
					// which CurrentUserCallback copies into lingua.
					if (BlaBalls.homeState.currentUser.getString("lingua").equals("it")){
						
						challenge = new ParseObject("SfideIt");
					}else{
						challenge = new ParseObject("SfideEn");
					}	
					
					challenge.put("utente", BlaBalls.homeState.currentUser);
					challenge.put("sfidante", opponent);
					challenge.put("stato", 0);
					// randNum comes from Math.round(random * 100), so 0 to 100. Each seed is 0 to
					// 7001. startGame passes the stored seeds to GameActivity, so both players get
					// the same pair.
					challenge.put("randNum", Math.round(Math.random()*100));
					challenge.put("seed1", Math.round(Math.random()*7001));
					challenge.put("seed2", Math.round(Math.random()*7001));
					// Both scores start at 0; the request-9589 handler stores a played score of 0
					// as 1, so it stays distinct from this starting value.
					challenge.put("puntiUtente", 0);
					challenge.put("puntiSfidante", 0);
					challenge.put("lingua", AppUtils.getLanguageCode());
					challenge.put("nomeUtente", BlaBalls.homeState.currentUser.get("facebookName"));
					challenge.put("nomeSfidante", opponent.get("facebookName"));
					challenge.setACL(acl);
					challenge.saveInBackground(new SendChallengeCallback(this, opponent, challenge));
					
			}else {
				
				Toast.makeText(getApplicationContext(), getString(R.string.la_lingua_e_diversa), Toast.LENGTH_LONG).show();
				overlayLayout.setVisibility(View.GONE);
			}
		}else {
			
			Toast.makeText(getApplicationContext(), getString(R.string.vecchia_versione), Toast.LENGTH_LONG).show();
			overlayLayout.setVisibility(View.GONE);
		}
	}

	/** Resume an old challenge */
	@Override
	public void openChallenge(ChallengeItem item){
		
		startGame(item.challenge);
	}
	
	@Override
	public void loadChallenges(OnLoadListener listener){

		// Fetches every challenge where the current user is the sfidante or the utente by OR-ing
		// two queries on the same table, most recently updated first. The include calls load both
		// user objects in the same response, so list items can read their fields without further
		// fetches.
		java.util.List<ParseQuery> queries = new ArrayList<ParseQuery>();

		final ParseQuery query1;
		final ParseQuery query2;

		// Device language "it" picks SfideIt; any other code picks SfideEn.
		if (AppUtils.getLanguageCode().equals("it")) {
			query1 = ParseQuery.getQuery("SfideIt");
			query1.whereEqualTo("sfidante", BlaBalls.homeState.currentUser);
			query2 = ParseQuery.getQuery("SfideIt");
			query2.whereEqualTo("utente", BlaBalls.homeState.currentUser);
		} else {
			query1 = ParseQuery.getQuery("SfideEn");
			query1.whereEqualTo("sfidante", BlaBalls.homeState.currentUser);
			query2 = ParseQuery.getQuery("SfideEn");
			query2.whereEqualTo("utente", BlaBalls.homeState.currentUser);
		}
		
		queries.add(query1);
		queries.add(query2);

		ParseQuery mainQuery = ParseQuery.or(queries);
		mainQuery.orderByDescending("updatedAt");
		mainQuery.include("utente");
		mainQuery.include("sfidante");
		mainQuery.findInBackground(new ChallengesLoadCallback(this, listener));

	}

	@Override
	public void setSoundEnabled(Boolean enabled) {
		SharedPreferences prefs = this.getSharedPreferences(
				"PREFZZ", Context.MODE_PRIVATE);
		   SharedPreferences.Editor editor = prefs.edit();
		   // Stored under "sound", the key isSoundEnabled reads.
		   editor.putBoolean("sound", enabled);

		   // apply updates the in-memory preferences at once and writes to disk in the background,
		   // so isSoundEnabled sees the new value immediately.
		   editor.apply();
	}

	/**
	 * Nothing is created until YES, which passes the Facebook id to NamedDialogClickListener.
	 */
	@Override
	public void challengeFriend(String facebookId, String facebookName) {
		
			// Select opponent facebook friend
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(
					getString(R.string.vuoi_inviare_una_sfida) + " " + facebookName + "?").setCancelable(true)
					.setNegativeButton("NO", new EmptyDialogClickListener(this))
					.setPositiveButton("YES",
							new NamedDialogClickListener(this, facebookId));
			AlertDialog alert = builder.create();
			alert.show();
	}

	@Override
	public void saveMusicVolume(int volume) {
		
		SharedPreferences prefs = getSharedPreferences("PREFZZ", MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// Only stored; startMusic reads it on the next start, and setMusicVolume changes the live
		// player.
		editor.putInt("musicVolume", volume);
		editor.apply();
	}

	public void inviteFromChallenge(ParseObject challenge) {

		ParseUser opponent = challenge.getParseUser("sfidante");
		// As in showInviteDialog: when the current user is the sfidante, the utente is invited.
		if (opponent.getObjectId().equals(BlaBalls.homeState.currentUser.getObjectId())) opponent = challenge.getParseUser("utente");
		String facebookId = opponent.getString("facebookId");
		String facebookName = opponent.getString("facebookName");

		challengeFriend(facebookId, facebookName);
		
	}

	@Override
	public void loadFriends(final OnLoadListener listener) {

		// Both friend lists are emptied before the request, so AppFriendsGraphCallback fills them
		// from scratch; initAdapters must already have run.
		friendsAdapter.clear();
		invitableFriendsAdapter.clear();

		Bundle params = new Bundle();
		params.putString("fields", "id,name,picture");

		// Graph request to /me/friends on the Facebook session linked through Parse, asking only
		// for id, name and picture; the same params bundle is also handed to the callback.
		Request friendsRequest = new Request(ParseFacebookUtils.getSession(),
				"/me/friends", params, HttpMethod.GET,
				new AppFriendsGraphCallback(this, params, listener));

		friendsRequest.executeAsync();
	}

	/**
	 * Finds the Parse users whose facebookId matches. FindOpponentCallback receives the list,
	 * which is empty when no user has that id.
	 */
	public void findUserByFacebookId(final String facebookId) {

			overlayLayout.setVisibility(View.VISIBLE);

			ParseQuery query = ParseUser.getQuery();
			query.whereEqualTo("facebookId", facebookId);
			query.findInBackground(new FindOpponentCallback(this));
	}

	/**
	 * Stores the challenge in the shared home state before launching, because the request-9589
	 * branch of onActivityResult reads currentChallenge back when GameActivity returns.
	 */
	public void startGame(final ParseObject pChallenge) {

			overlayLayout.setVisibility(View.VISIBLE);
			BlaBalls.homeState.currentChallenge = pChallenge;

			ParseUser user = pChallenge.getParseUser("utente");
			pChallenge.getParseUser("sfidante");

			ongoingChallengesAdapter.clear();

			Intent myIntent = new Intent(this, GameActivity.class);

			// The utente extra is true when the current user created the challenge; GameActivity's
			// result echoes it to choose which side's score is written.
			if (user.getObjectId().equals(BlaBalls.homeState.currentUser.getObjectId()))
				myIntent.putExtra("utente", true);
			else
				myIntent.putExtra("utente", false);

			myIntent.putExtra("id", pChallenge.getObjectId());
			myIntent.putExtra("seed1", pChallenge.getInt("seed1"));
			myIntent.putExtra("seed2", pChallenge.getInt("seed2"));

			startActivityForResult(myIntent, 9589);
	}

	@Override
	public void startRandomChallenge() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(getString(R.string.cerca_avversario_casuale)).setCancelable(true)
				.setNegativeButton("NO", new DismissDialogClickListener(this))
				.setPositiveButton("YES",
						new RandomOpponentListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}

	public void initAdapters() {

		recentChallengesAdapter = new ChallengeListAdapter(getApplication(),
				R.layout.sfida_list_item, new ArrayList<ChallengeItem>(),
						recentClickListener);

		ongoingChallengesAdapter = new ChallengeListAdapter(getApplication(),
				R.layout.sfida_list_item, new ArrayList<ChallengeItem>(),
						ongoingClickListener);

		friendsAdapter = new FriendListAdapter(getBaseContext(),
				R.layout.sfida_facebook_list_item, new ArrayList<>());
		invitableFriendsAdapter = new FriendListAdapter(getBaseContext(),
				R.layout.sfida_facebook_list_item, new ArrayList<>());
	}

	/**
	 * Must run before any callback can touch overlayLayout or viewPager. The page limit of 10
	 * keeps up to 10 pages on each side of the current one alive, and page 1 is the home page that
	 * showHome and the back button also open.
	 */
	public void initViewPager() {

		overlayLayout = (RelativeLayout) findViewById(R.id.home_overlay);
		overlayLayout.setOnClickListener(new NoOpClickListener(this));

		// set up ViewPager
		pagerAdapter = new HomePagerAdapter(this, getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.home_view_pager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOffscreenPageLimit(10);
		viewPager.setCurrentItem(1);
	}
	
	public void initAds(){
		
		// Look up the AdView as a resource and load a request.
		bannerAd = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		bannerAd.loadAd(adRequest);
		bannerAd.setAdListener(new HomeAdListener(this));

	}

	public void hideOverlay() {

		overlayLayout.setVisibility(View.GONE);
	}

	/**
	 * finish removes the home screen from the back stack, so going back from the welcome screen
	 * does not return here.
	 */
	public void openWelcome() {
		Intent myIntent = new Intent(HomeActivity.this,
				WelcomeActivity.class);
		startActivity(myIntent);
		finish();
	}

	@Override
	public void startFacebookChallenge() {
		
		viewPager.setCurrentItem(3);		
	}

	@Override
	public void openRankings() {

		viewPager.setCurrentItem(0);
		
	}
	
	@Override
	public void openSettings() {

		viewPager.setCurrentItem(2);
		
	}
	
	@Override
	public void openTutorial() {

		Intent myIntent = new Intent(HomeActivity.this,
				TutorialActivity.class);
		startActivity(myIntent);
		
		
	}

	/**
	 * The branches are separate ifs, not else-ifs, so one result can run more than one: resultCode
	 * 9999 starts a training for any request code, and with request 9560 the training branch can
	 * then also open the Interval screen.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Every returning result first hides the overlay; branches that start a save show it
		// again.
		overlayLayout.setVisibility(View.GONE);

		// Start a new training
		if (resultCode == 9999) {

			startTraining();
		}

		// Fired back when the training is finished
		if (requestCode == 9560) {

			Intent myIntent = new Intent(HomeActivity.this, Interval.class);

			if (data != null) {

				if (data.getStringExtra("results") != null) {

					myIntent.putExtra("results",
							data.getStringExtra("results"));
					myIntent.putExtra("points", data.getIntExtra("points", 0));
					myIntent.putExtra("nomeUtente",
							data.getStringExtra("nomeUtente"));
					myIntent.putExtra("immagineUtente",
							data.getStringExtra("immagineUtente"));

					startActivityForResult(myIntent,
							9561);

				}
			}
		}

		// Saves the points and creates a new challenge against the current opponent
		if (requestCode == 9500) {

			if (data != null) {

				if (data.getStringExtra("results") != null) {

					overlayLayout.setVisibility(View.VISIBLE);
					
					int finalPoints = data.getIntExtra("points", 0);
					// puntiTotali always takes the latest score, while punti only rises: with
					// punti 120, a new 90 leaves 120 and a new 150 stores 150.
					BlaBalls.homeState.currentUser.put("puntiTotali", finalPoints);
					
					if (finalPoints>BlaBalls.homeState.currentUser.getInt("punti")){
						BlaBalls.homeState.currentUser.put("punti", finalPoints);	
					}

					// saveEventually queues the save to run once a connection is available, so the
					// score is kept even when offline.
					BlaBalls.homeState.currentUser.saveEventually();

					// Only the current user can read or write this challenge, unlike
					// sendChallengeToUser, which gives public read and write access to both
					// players.
					ParseACL acl = new ParseACL();
					acl.setWriteAccess(BlaBalls.homeState.currentUser, true);
					acl.setReadAccess(BlaBalls.homeState.currentUser, true);

					ParseObject challenge;

					if (AppUtils.getLanguageCode().equals("it")) {

						challenge = new ParseObject("SfideIt");
					} else {
						challenge = new ParseObject("SfideEn");
					}

					challenge.put("utente", BlaBalls.homeState.currentUser);
					challenge.put("sfidante", BlaBalls.homeState.currentChallenge
									.get("sfidante"));
					challenge.put("lingua", AppUtils.getLanguageCode());
					challenge.put("stato", 0);
					challenge.put("randNum", Math.round(Math.random() * 100));
					challenge.put("seed1", BlaBalls.homeState.currentChallenge
									.get("seed1"));
					challenge.put("seed2", BlaBalls.homeState.currentChallenge
									.get("seed2"));
					challenge.put("nomeUtente", BlaBalls.homeState.currentUser
									.get("facebookName"));
					challenge.put(
							"nomeSfidante",
							BlaBalls.homeState.currentChallenge
									.get("nomeSfidante"));
					challenge.put("puntiUtente",
							data.getIntExtra("points", 0));
					challenge.put("paroleUtente",
							data.getStringExtra("results"));
					challenge.put("puntiSfidante",
							BlaBalls.homeState.currentChallenge
									.get("puntiSfidante"));
					challenge.put("paroleSfidante",
							data.getStringExtra("paroleSfidante"));

					challenge.saveInBackground(new SaveFalseCallback(this, challenge));
				}
			}
		}

		// Fired back when a challenge game is finished
		if (requestCode == 9589
				&& resultCode == RESULT_OK) {

			if (BlaBalls.homeState.currentChallenge != null) {

				overlayLayout.setVisibility(View.VISIBLE);
				
				ParseObject challenge = BlaBalls.homeState.currentChallenge;
				String results = data.getStringExtra("results");
				Integer points = data.getIntExtra("points", 0);
				
				BlaBalls.homeState.currentUser.put("puntiTotali", points);
				
				if (points>BlaBalls.homeState.currentUser.getInt("punti")){
					BlaBalls.homeState.currentUser.put("punti", points);	
				}
				
				BlaBalls.homeState.currentUser.saveEventually();

				// A missing utente extra counts as true, so the score and words go to the utente
				// side.
				Boolean isUser = data.getBooleanExtra("utente", true);
				
				//If points are 0 put 1 to disambiguate
				if (points==0) points = 1;
				
				if (isUser) {

					challenge.put("puntiUtente", points);
					challenge.put("paroleUtente", results);

				} else {

					challenge.put("puntiSfidante", points);
					challenge.put("paroleSfidante", results);
				}
				
				// Saves the shared challenge object itself; SaveTrueCallback receives it along
				// with the activity.
				challenge.saveInBackground(new SaveTrueCallback(this, challenge));
			}
		}

		// Fired back from the interval screen
		if (requestCode == 9561) {

			// Result 9523 reopens the invite dialog; 9499 challenges the other player of the
			// current challenge again.
			if (resultCode == 9523 && BlaBalls.homeState.currentChallenge != null) {

					showInviteDialog(BlaBalls.homeState.currentChallenge);
			}
			if (resultCode == 9499 && BlaBalls.homeState.currentChallenge != null) {

				inviteFromChallenge(BlaBalls.homeState.currentChallenge);

		}

		}

	}

	/** Fired when back button is pressed */
	@Override
	public void onBackPressed() {

		// Hiding the overlay first means back always clears a blocking overlay, even while a
		// request is pending.
		overlayLayout.setVisibility(View.GONE);

		if (viewPager!=null){
			// Pages 0, 2 and 3 return to the home page; back on page 1, or before the pager
			// exists, closes the activity.
			switch (viewPager.getCurrentItem()) {

				case 0: {
					showHome();
					break;
				}
				case 1: {
					finish();
					break;
				}
				case 2: {
					showHome();
					break;
				}
				case 3: {
					showHome();
					break;
				}
				default: {
					break;
				}
			}
		}else{
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.home);

		// initViewPager finds overlayLayout and viewPager, which later callbacks and
		// onActivityResult use.
		initViewPager();
		initAdapters();
		initAds();
		
		Tracker tracker = ((BlaBalls) getApplication())
						.getTracker(TrackerType.APP_TRACKER);
		tracker.enableAutoActivityTracking(true);
		tracker.setScreenName("HomeActivity");

		// Runs SwitchToTabRunnable 100 ms later through a Handler on the main thread.
		new Handler().postDelayed(new SwitchToTabRunnable(this), 100);

		// Starts from the cached Parse session user, then refreshes it from the server;
		// CurrentUserCallback replaces the shared user and applies the login and language checks.
		BlaBalls.homeState.currentUser = ParseUser.getCurrentUser();
		BlaBalls.homeState.currentUser.fetchInBackground(new CurrentUserCallback(this));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		releaseMusic();
	}

	@Override
	protected void onPause() {
		super.onPause();
		pauseMusic();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumeMusic();
	}

	@Override
	protected void onStart() {
		super.onStart();

		inForeground = true;
		
		try{

			 // The receiver hears the com.dallarex.blaballs.REFRESH broadcast only between onStart
			 // and onStop; any exception from registering is swallowed.
			 registerReceiver(gameReceiver, new IntentFilter("com.dallarex.blaballs.REFRESH"));
			
		}catch(Exception e){
			
		}

		// Start music
		startMusic();

	}

	@Override
	protected void onStop() {
		super.onStop();
		inForeground = false;

		try{

			 // Swallowing the exception covers the IllegalArgumentException Android throws when
			 // the receiver is not registered.
			 unregisterReceiver(gameReceiver);

		}catch(Exception e){

		}
		
		// stop music
		releaseMusic();

	}
	
	@Override
	public void openCredits() {
		
		Intent myIntent = new Intent(this, CreditsActivity.class);
		startActivity(myIntent);		
	}
	
	@Override
	public void startTraining() {

		// Each training gets fresh random seeds, and request code 9560 routes its result to the
		// training branch of onActivityResult.
		Intent myIntent = new Intent(this, GameActivity.class);

		myIntent.putExtra("seed1", AppUtils.randomInt());
		myIntent.putExtra("seed2", AppUtils.randomInt());
		// The Facebook name and picture URL go into these two extras.
		myIntent.putExtra("nomeUtente", getFacebookName());
		myIntent.putExtra("immagineUtente", getPictureUrl());

		startActivityForResult(myIntent,
				9560);		
	}

	@Override
	public void refreshLogin() {

		// Repeats the fetch from onCreate, with the same login and language checks in
		// CurrentUserCallback.
		BlaBalls.homeState.currentUser.fetchInBackground(new CurrentUserCallback(this));
	}

	@Override
	public void showHome() {

		viewPager.setCurrentItem(1);
	}

	@Override
	public void logOut() {

		//Logs out the current user and goes back to the welcome screen
		ParseUser.logOut();
		openWelcome();
	}

	public void showGenericError() {

		Toast.makeText(getApplicationContext(), getString(R.string.generic_error), Toast.LENGTH_LONG)
						.show();

	}

	@Override
	public ChallengeListAdapter getRecentChallengesAdapter() {

		return recentChallengesAdapter;
	}

	@Override
	public ChallengeListAdapter getOngoingChallengesAdapter() {

		return ongoingChallengesAdapter;
	}

	@Override
	public FriendListAdapter getFriendsAdapter() {

		return friendsAdapter;
	}

	@Override
	public FriendListAdapter getInvitableFriendsAdapter() {

		return invitableFriendsAdapter;
	}

	@Override
	public String getFacebookName() {

		return BlaBalls.homeState.currentUser
				.getString("facebookName");
	}

	@Override
	public String getPictureUrl() {

		return AppUtils.getFacebookPictureUrl(BlaBalls.homeState.currentUser
						.get("facebookId").toString());
	}

}

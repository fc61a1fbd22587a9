/*
 * Entry screen of the app: a three-page pager (rankings, login, settings) that opens on login,
 * plus menu music, an ad and the launching of games. It implements WelcomeNavigator, so the
 * fragment buttons reach it to move the pager, change settings kept in the "PREFZZ" preferences,
 * log in with Facebook, start training or search a random challenge. Games started here come back
 * through onActivityResult, which forwards finished games to Interval by request code. A linked
 * Parse user, or a finished Facebook login, leads to goHome, which replaces this activity with
 * HomeActivity.
 */
package com.dallarex.blaballs.welcome;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.parse.ParseFacebookUtils;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.dallarex.blaballs.BlaBalls;
import com.dallarex.blaballs.CreditsActivity;
import com.dallarex.blaballs.R;
import com.dallarex.blaballs.TrackerType;
import com.dallarex.blaballs.home.HomeActivity;
import com.dallarex.blaballs.home.interval.Interval;
import com.dallarex.blaballs.libs.AppUtils;
import com.dallarex.blaballs.logic.GameActivity;
import com.dallarex.blaballs.tutorial.TutorialActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class WelcomeActivity extends FragmentActivity implements
        WelcomeNavigator{

    public final String tag = "WelcomeActivity";

    /**
     * Collects the three pages in creation order; the pager takes its pages from the fields below
     * through WelcomePagerAdapter.
     */
    final List<Fragment> fragments = new Vector<>();

    // Fragments
    LoginFragment loginFragment = null;
    ClassificheFragment classificheFragment = null;
    SettingsFragment settingsFragment = null;


    PagerAdapter pagerAdapter;
    /**
     * Full-screen overlay shown by searchChallenge and hidden when the search ends or when back is
     * pressed.
     */
    RelativeLayout overlay;
    ViewPager viewPager;
    AdView adView;

    /**
     * Static, so one player is shared by all instances; it is created in onStart and released and
     * nulled in onStop and onDestroy.
     */
    public static MediaPlayer mediaPlayer;

    // alla partenza dell'app
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Apri il tutorial, se non è stato già visto
        if(!isTutorialSeen()) {
            markTutorialSeen();
            openTutorial();
        }

        // Setup Analytics
        BlaBalls application = (BlaBalls) getApplication();
        Tracker mTracker = application.getTracker(TrackerType.APP_TRACKER);
        mTracker.enableAutoActivityTracking(true);
        mTracker.setScreenName("WelcomeActivity");

        setContentView(R.layout.welcome);

        // The order of these adds does not set page positions; WelcomePagerAdapter maps 0, 1 and 2
        // to rankings, login and settings.
        fragments.add(classificheFragment = new ClassificheFragment());
        fragments.add(loginFragment = new LoginFragment());
        fragments.add(settingsFragment = new SettingsFragment());

        //Instantiating PagerAdapter
        pagerAdapter = new WelcomePagerAdapter(this, super.getSupportFragmentManager());

        overlay = (RelativeLayout)findViewById(R.id.welcome_overlay);

        viewPager = (ViewPager) findViewById(R.id.welcome_view_pager);
        viewPager.setAdapter(pagerAdapter);
        // Starts on the middle login page, with rankings to its left and settings to its right.
        viewPager.setCurrentItem(1);

        // If ParseFacebookUtils.isLinked accepts the current user, UserSaveCallback goes on to
        // HomeActivity when it completes without an exception.
        ParseUser user = ParseUser.getCurrentUser();
        if(ParseFacebookUtils.isLinked(user)){
            user.fetchInBackground(new UserSaveCallback(this));
        }

        loadAd();
    }

    /**
     * Requests an ad for the banner; WelcomeAdListener makes the view visible once an ad loads.
     */
    public void loadAd() {
        adView=(AdView)findViewById(R.id.welcome_adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new WelcomeAdListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The lifecycle runs onStart, onResume, onPause, onStop in that order, so the player is
        // created here, started in onResume, paused in onPause and released in onStop, and each
        // return to the screen builds a new one at the stored volume.
        startMusic();
    }

    @Override
    protected void onStop() {
        super.onStop();

        releaseMusic();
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
    protected void onPause() {
        super.onPause();

        pauseMusic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // releaseMusic checks for null, so this second call after onStop does nothing.
        releaseMusic();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The checks below are independent ifs, so each result is tested against every case.
        super.onActivityResult(requestCode, resultCode, data);

        // Se fallisce la ricerca di avversari
        if(resultCode==9499){
            showRandomOpponentDialog();
        }

        // Se si gioca una partita di allenamento
        if(requestCode==9560){
            // Forwards a finished training game (request 9560 from startTraining) to Interval with
            // its results and points, under the guest name; nothing happens if data is null or has
            // no "results".
            Intent i = new Intent(this, Interval.class);
            if(data!=null && data.getStringExtra("results")!=null) {
                i.putExtra("results", data.getStringExtra("results"));
                i.putExtra("points", data.getIntExtra("points", 0));
                i.putExtra("nomeUtente", getString(R.string.ospite));
                i.putExtra("isSfida", false);
                startActivityForResult(i, 9561);
            }
        }

        // Se si è giocata una partita
        if(requestCode==9500){
            // 9500 is the request code ChallengeQueryCallback uses. Besides results and points,
            // the opponent's name, picture, points and words go on to Interval, and the points
            // default to 1 if absent.
            Intent i = new Intent(this, Interval.class);
            if(data!=null && data.getStringExtra("results")!=null) {
                i.putExtra("results", data.getStringExtra("results"));
                i.putExtra("points", data.getIntExtra("points", 0));
                i.putExtra("nomeUtente", getString(R.string.ospite));
                i.putExtra("nomeSfidante", data.getStringExtra("nomeSfidante"));
                i.putExtra("immagineSfidante", data.getStringExtra("immagineSfidante"));
                i.putExtra("puntiSfidante", data.getIntExtra("puntiSfidante", 1));
                i.putExtra("paroleSfidante", data.getStringExtra("paroleSfidante"));
                i.putExtra("isSfida", false);
                startActivityForResult(i, 9561);
            }
        }

        // Se si è fatto l'allenamento, e si vuole alla fine della partita rifarlo
        if(resultCode==9999){
            // Result code 9999 from any activity started here starts a new training game.
            startTraining();
        }

        //This method is called when an Intent exits
        //We can react to the request code
        //in order to determine if it's a Facebook request
        if (requestCode == 32665) {
            // Hands the result to ParseFacebookUtils so the login started in loginWithFacebook can
            // complete and reach FacebookLoginCallback.
            ParseFacebookUtils.finishAuthentication(requestCode, resultCode, data);
        }
    }

    private void startMusic() {
        mediaPlayer = MediaPlayer.create(this, R.raw.menublaballs);
        mediaPlayer.setLooping(true);
        // The stored volume, 0–100, is scaled to the player's 0–1 range, so the default 50 gives
        // 0.5 on each channel; the player is created but not started, and onResume starts it.
        mediaPlayer.setVolume((float)getMusicVolume()/100, (float)getMusicVolume()/100);
    }

    private void releaseMusic() {
        if(mediaPlayer!=null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void resumeMusic() {
        // Depends on startMusic having run in onStart; onResume always follows onStart, so the
        // player exists here.
        mediaPlayer.start();
    }

    private void pauseMusic() {
        // onPause always comes before onStop, so the player is paused before it is released.
        mediaPlayer.pause();
    }

    // cerca una sfida generata da un altro utente
    final void searchChallenge() {
        // Covers the screen until ChallengeQueryCallback, or a back press, hides it again.
        overlay.setVisibility(View.VISIBLE);

        // Seleziona in base alla lingua
        ParseQuery query;
        // Devices in Italian search the SfideIt class, and every other language searches SfideEn.
        if(AppUtils.getLanguageCode().equals("it"))
            query = new ParseQuery<>("SfideIt");
        else
            query = new ParseQuery<>("SfideEn");

        // Seleziona in base al punteggio ed alla casualità
        query.whereGreaterThanOrEqualTo("puntiUtente", 1);
        query.whereGreaterThanOrEqualTo("puntiSfidante", 1);
        // Math.round gives a value from 0 to 100: random 0.427 × 100 = 42.7 rounds to 43, so only
        // challenges whose randNum is 43 match.
        query.whereEqualTo("randNum", Math.round(Math.random()*100));
        // include fetches the linked utente and sfidante users with each challenge, so
        // ChallengeQueryCallback can read the challenger's facebookId directly.
        query.include("utente");
        query.include("sfidante");
        query.addDescendingOrder("updateAt");

        // Max 100 partite
        query.setLimit(100);

        // Runs the query in the background; ChallengeQueryCallback receives up to 100 matches and
        // picks one.
        query.findInBackground(new ChallengeQueryCallback(this));
    }

    @Override
    public void setMusicVolume(int volume){
        // Applies the 0–100 value directly, so 75 becomes 0.75; it depends on the player created
        // in startMusic and does not store the value.
        mediaPlayer.setVolume((float)volume/100, (float)volume/100);
    }
    @Override
    public void setSoundEnabled(Boolean enabled){
        // All preferences of this screen live in the private "PREFZZ" file; apply writes them
        // asynchronously.
        SharedPreferences settings = getSharedPreferences("PREFZZ", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("sound", enabled);
        editor.apply();
    }

    @Override
    public void saveMusicVolume(int volume) {
        SharedPreferences settings = getSharedPreferences("PREFZZ", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("musicVolume", volume);
        editor.apply();
    }

    @Override
    public Boolean isSoundEnabled(){
        SharedPreferences settings = getSharedPreferences("PREFZZ", MODE_PRIVATE);
        // Sound defaults to on when it was never set.
        return settings.getBoolean("sound", true);
    }

    @Override
    public int getMusicVolume(){
        SharedPreferences settings = getSharedPreferences("PREFZZ", MODE_PRIVATE);
        // Volume defaults to 50 when it was never saved.
        return settings.getInt("musicVolume", 50);
    }

    @Override
    public void showSettings() {
        // Page indexes follow WelcomePagerAdapter: 0 is rankings, 1 is login and 2 is settings;
        // true animates the slide.
        viewPager.setCurrentItem(2, true);
    }

    @Override
    public void showLogin() {
        viewPager.setCurrentItem(1, true);
    }

    @Override
    public void showClassifiche() {
        viewPager.setCurrentItem(0, true);
    }

    @Override
    public void loginWithFacebook() {
        // The overlay may not exist yet, hence the null check; FacebookLoginCallback hides it on
        // cancel, and the profile callbacks hide it once the profile request ends.
        if(loginFragment != null && loginFragment.loginOverlay != null)
            loginFragment.loginOverlay.setVisibility(View.VISIBLE);
        List<String> permissions = Arrays.asList("friends_about_me", "user_friends");
        ParseFacebookUtils.logIn(permissions, this, new FacebookLoginCallback(this));
    }

    @Override
    public void openTutorial() {
        Intent startTutorial = new Intent(this, TutorialActivity.class);
        startActivity(startTutorial);
    }

    @Override
    public void openCredits() {
        Intent startCredits = new Intent(this, CreditsActivity.class);
        startActivity(startCredits);
    }

    @Override
    public void startTraining() {
        Intent startTraining = new Intent(this, GameActivity.class);
        // Two fresh seeds come from AppUtils.randomInt, and request code 9560 lets
        // onActivityResult forward the finished game to Interval.
        startTraining.putExtra("seed1", AppUtils.randomInt());
        startTraining.putExtra("seed2", AppUtils.randomInt());
        startActivityForResult(startTraining, 9560);
    }

    @Override
    public void showRandomOpponentDialog() {
        // A single listener serves both buttons; only yes leads to searchChallenge.
        DialogInterface.OnClickListener dialogClickListener = new RandomOpponentDialogListener(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.cerca_avversario_casuale)).setPositiveButton(getString(R.string.yes), dialogClickListener)
                .setNegativeButton(getString(R.string.no), dialogClickListener).show();
    }

    public void goHome(){
        Intent goHome = new Intent(getBaseContext(), HomeActivity.class);
        // finish removes this activity, so going back from HomeActivity does not return to the
        // welcome pages.
        startActivity(goHome);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Hides any search overlay first; on the login page back closes the activity, and on the
        // other pages it slides back to login.
        overlay.setVisibility(View.GONE);

        if(viewPager.getCurrentItem()==1)
            finish();
        else
            viewPager.setCurrentItem(1, true);
    }

    public Boolean isTutorialSeen() {
        SharedPreferences settings = getSharedPreferences("PREFZZ", MODE_PRIVATE);
        // Stays false until markTutorialSeen has run once.
        return settings.getBoolean("tutorial", false);
    }

    public void markTutorialSeen() {
        SharedPreferences settings = getSharedPreferences("PREFZZ", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("tutorial", true);
        editor.apply();
    }
}

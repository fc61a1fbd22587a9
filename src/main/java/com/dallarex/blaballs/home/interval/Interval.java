package com.dallarex.blaballs.home.interval;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dallarex.blaballs.R;
import com.dallarex.blaballs.challenge.Round;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Results screen: the player's words and total and, when the extras carry an opponent, the
 * opponent's beside them. Its buttons answer the caller with 9999 (play again), 9499 (another
 * opponent) or 9523 (rematch, on a challenge); back answers nothing.
 */
public class Interval extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.interval);

		Intent intent = getIntent();

		showPlayer(R.id.interval_nome, R.id.interval_immagine, R.id.interval_parole, R.id.interval_totale,
				intent.getStringExtra("nomeUtente"), intent.getStringExtra("immagineUtente"),
				intent.getStringExtra("results"), intent.getIntExtra("points", 0));

		// The opponent's column shows only when the extras carry one.
		if (intent.hasExtra("nomeSfidante")) {
			findViewById(R.id.interval_sfidante).setVisibility(View.VISIBLE);
			showPlayer(R.id.interval_nome_sfidante, R.id.interval_immagine_sfidante, R.id.interval_parole_sfidante,
					R.id.interval_totale_sfidante, intent.getStringExtra("nomeSfidante"),
					intent.getStringExtra("immagineSfidante"), intent.getStringExtra("paroleSfidante"),
					intent.getIntExtra("puntiSfidante", 0));
		}

		findViewById(R.id.interval_gioca_ancora).setOnClickListener(new IntervalButtonListener(this, 9999));
		findViewById(R.id.interval_altro_avversario).setOnClickListener(new IntervalButtonListener(this, 9499));
		View rematch = findViewById(R.id.interval_rivincita);
		rematch.setOnClickListener(new IntervalButtonListener(this, 9523));
		rematch.setVisibility(intent.getBooleanExtra("isSfida", false) ? View.VISIBLE : View.GONE);
	}

	void showPlayer(int nameId, int imageId, int listId, int totalId, String name, String imageUrl,
			String results, int points) {
		((TextView) findViewById(nameId)).setText(name);
		if (imageUrl != null) {
			Picasso.with(this).load(imageUrl).into((ImageView) findViewById(imageId));
		}
		((ListView) findViewById(listId)).setAdapter(new WordAdapter(this, R.layout.interval_list_item, toRounds(results)));
		((TextView) findViewById(totalId)).setText(getString(R.string.total) + " " + points);
	}

	/**
	 * Reads an AppUtils.toJson string back: the words, then the bonus counts as inactive rows. A
	 * missing or unreadable string gives an empty list.
	 */
	static ArrayList<Round> toRounds(String results) {
		ArrayList<Round> rounds = new ArrayList<Round>();
		if (results == null) {
			return rounds;
		}
		try {
			JSONObject jo = new JSONObject(results);
			JSONArray words = jo.getJSONArray("words");
			for (int i = 0; i < words.length(); i++) {
				JSONObject word = words.getJSONObject(i);
				rounds.add(new Round(word.getString("word"), word.getInt("points")));
			}
			JSONArray bonuses = jo.getJSONArray("bonuses");
			for (int i = 0; i < bonuses.length(); i++) {
				JSONObject bonus = bonuses.getJSONObject(i);
				Round round = new Round(bonus.getString("bonus"), bonus.getInt("number"));
				round.active = false;
				rounds.add(round);
			}
		} catch (JSONException e) {
		}
		return rounds;
	}
}

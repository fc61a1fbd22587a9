package com.dallarex.blaballs.home.facebook;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallarex.blaballs.home.ChallengeItem;

/**
 * A challenge row's views and state, kept in the row's tag.
 */
public class ChallengeViewHolder {

	public ChallengeItem item;
	/** The user's turn in an ongoing challenge. */
	public boolean isMyTurn;
	/** A finished challenge: both played, or aborted. */
	public boolean isFinished;

	TextView nameText;
	TextView pointsText;
	ImageView picture;
	Button button;
}

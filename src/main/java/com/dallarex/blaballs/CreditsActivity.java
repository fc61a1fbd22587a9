package com.dallarex.blaballs;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the credits text; the back key closes the screen.
 */
public class CreditsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.credits);
	}
}

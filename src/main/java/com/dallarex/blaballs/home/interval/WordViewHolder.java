/*
 * Holds a word row's two TextViews so WordAdapter looks them up only once.
 */
package com.dallarex.blaballs.home.interval;

import android.widget.TextView;

class WordViewHolder {
    TextView wordText;
    TextView pointsText;
}

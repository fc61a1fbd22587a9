/*
 * A Button that loads the HelveticaNeueLight.ttf asset and sets it as a normal-style typeface from
 * each of its three constructors. The font is not applied when isInEditMode is true, so layout
 * previews do not load the asset.
 */
package com.dallarex.blaballs.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Helvetica button used to manage the app's custom fonts
 *
 */
public class HelveticaButton extends Button {

	public HelveticaButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		if (!this.isInEditMode()) applyHelveticaFont();
	}

	public HelveticaButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		if (!this.isInEditMode()) applyHelveticaFont();
	}

	public HelveticaButton(Context context) {
		super(context);
		
		if (!this.isInEditMode()) applyHelveticaFont();
	}

	/**
	 * Builds a new Typeface from the asset on each call rather than reusing one. Public, so the
	 * font can also be reapplied after construction.
	 */
	public void applyHelveticaFont() {
			Typeface typeface = Typeface
					.createFromAsset(this.getContext().getAssets(),
									"HelveticaNeueLight.ttf");
			setTypeface(typeface, Typeface.NORMAL);
	}

}

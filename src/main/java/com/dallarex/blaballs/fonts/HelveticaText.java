/*
 * A TextView that loads the HelveticaNeueLight.ttf asset and sets it as a normal-style typeface
 * from each of its three constructors. The font is not applied when isInEditMode is true, so
 * layout previews do not load the asset.
 */
package com.dallarex.blaballs.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Helvetica text used to manage the app's custom fonts
 *
 */
public class HelveticaText extends TextView {

	public HelveticaText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		if (!this.isInEditMode()) applyHelveticaFont();
	}

	public HelveticaText(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		if (!this.isInEditMode()) applyHelveticaFont();
	}

	public HelveticaText(Context context) {
		super(context);
		
		if (!this.isInEditMode()) applyHelveticaFont();
	}

	public void applyHelveticaFont() {
		Typeface typeface = Typeface
				.createFromAsset(this.getContext().getAssets(),
						"HelveticaNeueLight.ttf");
		setTypeface(typeface, Typeface.NORMAL);
        // Drops the extra top and bottom padding a TextView adds for the font, so the text sits
        // closer to the view's bounds.
        this.setIncludeFontPadding(false);
	}

}

/*
 * Static helpers with no shared state. setScaledImage depends on getScreenWidth for its target
 * width, toJson turns round and score lists into one JSON string, and the other methods stand
 * alone.
 */
package com.dallarex.blaballs.libs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dallarex.blaballs.challenge.Round;
import com.dallarex.blaballs.challenge.Score;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Display.getSize needs API level 13, so older devices get a fixed width of 300.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point size = new Point();
            display.getSize(size);
            return size.x;
        } else {
            return 300;
        }
    }

    public static String getLanguageCode() {
        String languageCode;
        // Any language other than Italian maps to "en", so the result is only ever "it" or "en".
        if (Locale.getDefault().getLanguage().equals("it")) {
            languageCode = "it";
        } else {
            languageCode = "en";
        }
        return languageCode;
    }

    public static String getFacebookPictureUrl(final String userId) {
        return "https://graph.facebook.com/" + userId + "/picture/";
    }

    /**
     * Builds an object with a "words" array of {word, points} and a "bonuses" array of {bonus,
     * number}, each in list order; empty lists give empty arrays.
     */
    public static String toJson(final ArrayList<Round> roundList, final ArrayList<Score> scoreList) {
        JSONObject jo = new JSONObject();
        try {
            JSONArray words = new JSONArray();
            for (final Round r : roundList) {
                JSONObject jWord = new JSONObject();
                jWord.put("word", r.name);
                jWord.put("points", r.pointsText);
                words.put(jWord);
            }
            jo.put("words", words);

            JSONArray bonuses = new JSONArray();
            for (final Score s : scoreList) {
                JSONObject jScore = new JSONObject();
                jScore.put("bonus", s.bonus);
                jScore.put("number", s.count);
                bonuses.put(jScore);

            }
            jo.put("bonuses", bonuses);
        } catch (JSONException e) {
        }

        return jo.toString();
    }

	// Sets the given image resource on the ImageView, scaled to the screen
	// width while keeping its aspect ratio.
	public static void setScaledImage(View view, int viewResourceId,
			int imageResourceId, Context context) {
		ImageView imgView = (ImageView) view.findViewById(viewResourceId);
		Bitmap picBitmap = BitmapFactory.decodeResource(context.getResources(),
				imageResourceId);

		int imgWidth = picBitmap.getWidth();
		int imgHeight = picBitmap.getHeight();

		int newWidth = getScreenWidth(context);
		// The float cast keeps the fraction that int division would drop: a 600x400 bitmap on a
		// 1080-wide screen gives scale 1.8 and a 1080x720 result.
		float scale = ((float)newWidth/imgWidth);
		int newHeight = (int) (scale * imgHeight);

		picBitmap = Bitmap.createScaledBitmap(picBitmap, newWidth, newHeight,
				true);
		imgView.setImageBitmap(picBitmap);
	}

    public static int randomInt() {
        int seedA;
        // Math.random is in [0, 1), so randomDouble lies in [1, 7001) and the floor yields 1 to
        // 7000 inclusive.
        double randomDouble = Math.random() * 7000.0 + 1.0;
        seedA = (int) Math.floor(randomDouble);
        return seedA;
    }
}

/*
 * Holds the running score and draws it as zero-padded text in the top-right corner, rebuilding the
 * text only when the score changes.
 */
package com.dallarex.blaballs.hud;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dallarex.blaballs.BlaBallsGame;

public class ScoreLabel extends Actor {
    public int score = 0;
    String text = "0000";

    public void addScore(int points) {
        // Every change goes through setScore so the drawn text stays in step with the number.
        this.setScore(score + points);
    }

    @Override
    public void draw(Batch spriteBatch, float parentAlpha) {
        // Display score right-aligned near the right edge
        float scoreWidth = new GlyphLayout(BlaBallsGame.mediumFont, text).width;
        BlaBallsGame.mediumFont.setColor(1f, 1f, 1f, 1f);
        // The x value puts the text's right end 20 units inside the 1280-unit edge, whatever its
        // width.
        BlaBallsGame.mediumFont.draw(spriteBatch, text, (1280 - scoreWidth - 20), 340);

    }

    public void setScore(Integer score) {
        this.score = score;
        // %04d pads to four digits, so 42 shows as 0042, while 12345 keeps all five digits.
        text = String.format("%04d", score);
    }

    public void reset() {
        this.setScore(0);
    }
}

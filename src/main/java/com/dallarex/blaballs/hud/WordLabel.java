/*
 * Shows the word being built, centred horizontally at the HUD height, and draws nothing once reset
 * to an empty string.
 */
package com.dallarex.blaballs.hud;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dallarex.blaballs.BlaBallsGame;

public class WordLabel extends Actor {

    String word = "";

    @Override
    public void draw(Batch spriteBatch, float parentAlpha) {
        // Display the word as it's created, centered horizontally
        float wordWidth = new GlyphLayout(BlaBallsGame.mediumFont, word).width;
        BlaBallsGame.mediumFont.setColor(1f, 1f, 1f, 1f);
        // 640 is half of 1280, so subtracting half the measured width centres the word, e.g. a
        // 200-wide word starts at 540.
        BlaBallsGame.mediumFont.draw(spriteBatch, word, 640 - wordWidth / 2, 340);

    }

    public void setWord(String word) {
        this.word = word;
    }

    public void reset() {
        this.word = "";
    }
}

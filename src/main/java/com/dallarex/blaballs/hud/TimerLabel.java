/*
 * Counts down a two-minute game in whole seconds and draws the time as mm:ss near the top left,
 * playing a countdown sound over the last ten ticks.
 */
package com.dallarex.blaballs.hud;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dallarex.blaballs.BlaBallsGame;

public class TimerLabel extends Actor {

    public int seconds = 120;
    private String text = "02:00";

    @Override
    public void draw(Batch spriteBatch, float parentAlpha) {
        // Draw the remaining time near the left edge
        BlaBallsGame.mediumFont.setColor(1f, 1f, 1f, 1f);
        BlaBallsGame.mediumFont.draw(spriteBatch, text, 20, 340);

    }

    // Run every second
    public void updateText(Integer seconds) {

        // The sound check uses the argument, but the text below reads the field; countDown passes
        // the value from before its decrement.
        if (seconds <= 10 && BlaBallsGame.soundEnabled)
            BlaBallsGame.countdownSound.play();

        int secs = Math.round(this.seconds % 60);
        int mins = Math.round(this.seconds / 60);

        // 120 seconds gives 02:00 and 75 gives 01:15.
        text = String.format("%02d:%02d", mins, secs);
    }

    public void reset() {
        seconds = 120;
        updateText(seconds);
    }

    public void countDown() {
        // Post-decrement: at 11 the argument is 11 and the field is 10, so the text reads 00:10
        // with no sound.
        this.updateText(seconds--);
    }
}

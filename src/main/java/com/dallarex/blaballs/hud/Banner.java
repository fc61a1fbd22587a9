/*
 * Draws the word-zone texture at a fixed spot centred across the 1280-unit design width.
 */
package com.dallarex.blaballs.hud;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.dallarex.blaballs.BlaBallsGame;
import com.dallarex.blaballs.libs.ScaleFactorActor;

public class Banner extends ScaleFactorActor {

    public Banner() {
        // The region width is an int, so the division is integer division: a 601-wide region
        // starts at x 339.
        this.setPosition((1280 - BlaBallsGame.wordZoneRegion.getRegionWidth()) / 2, 260f);
    }

    @Override
    public void draw(Batch spriteBatch, float parentAlpha) {
        spriteBatch.draw(BlaBallsGame.wordZoneRegion, this.getX(), this.getY());
    }

}

/*
 * Builds the game stage on a 1280x800 stretch viewport when constructed, then each frame clears
 * the colour and depth buffers to a sky blue before advancing and drawing the stage. Only render
 * and resize do any work; the other lifecycle methods are empty.
 */
package com.dallarex.blaballs.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.viewport.StretchViewport;

// Screen that clears the background and runs the game stage.
public class GameScreen implements Screen {

    private GameStage stage;

    public GameScreen() {

        // Design resolution of 1280x800
        stage = new GameStage(new StretchViewport(1280, 800));
    }

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {

        // Keep sky background
        Gdx.gl.glClearColor(0.22352941F, 0.59607846F, 0.85882354F, 1.0F);
        // The coverage bit is added only when the framebuffer uses coverage sampling; otherwise 0
        // leaves the mask unchanged.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT | GL20.GL_DEPTH_BUFFER_BIT
                | (Gdx.graphics.getBufferFormat().coverageSampling ? GL20.GL_COVERAGE_BUFFER_BIT_NV : 0));

        // act runs before draw, so actors and tweens move before the frame is drawn; the
        // no-argument act reads its delta from Gdx.graphics.
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true re-centres the camera so the design area fills the window.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
    }

}

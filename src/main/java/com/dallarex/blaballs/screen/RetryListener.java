/*
 * A tween callback that, when each cycle of the shorter repeating tween ends, removes the first
 * landed ball and then spawns a lower ball.
 */
package com.dallarex.blaballs.screen;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class RetryListener implements TweenCallback {
    final GameStage stage;
    RetryListener(GameStage stage) {
        this.stage = stage;
    }

    @Override
    public void onEvent(int code, final BaseTween<?> source) {
        // The tween reports every event, so only END is used, giving one action per cycle.
        if (code == TweenCallback.END) {

            stage.removeLandedBall();
            stage.spawnLowerBall();
        }
    }
}

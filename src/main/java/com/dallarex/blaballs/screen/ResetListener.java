/*
 * A tween callback that ticks the game timer once each time the one-second repeating tween on the
 * stage's timer actor ends.
 */
package com.dallarex.blaballs.screen;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ResetListener implements TweenCallback {
    final GameStage stage;
    ResetListener(GameStage stage) {
        this.stage = stage;
    }

    @Override
    public void onEvent(int code, final BaseTween<?> source) {
        // The tween reports every event, so only END is used, giving one tick per cycle.
        if (code == TweenCallback.END) {

            // Tick timer every second
            stage.tickTimer();
        }
    }
}

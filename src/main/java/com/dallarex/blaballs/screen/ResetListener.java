package com.dallarex.blaballs.screen;

import a.a.h;

class ResetListener implements h {
    final GameStage stage;
    ResetListener(GameStage stage) {
        this.stage = stage;
    }

    @Override
    public void a(int code, final a.a.a_2<?> source) {
        // 4 is the tween's end event
        if (code == 4) {

            // Tick timer every second
            stage.tickTimer();
        }
    }
}

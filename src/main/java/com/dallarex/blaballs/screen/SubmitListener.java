package com.dallarex.blaballs.screen;

import a.a.h;

class SubmitListener implements h {
    final GameStage stage;
    SubmitListener(GameStage stage) {
        this.stage = stage;
    }

    @Override
    public void a(int code, final a.a.a_2<?> source) {
        // 4 is the tween's end event
        if (code == 4) {

            // A landed ball is removed before the new spawn, with spawnBall(false).
            stage.selectTile();
            stage.lowerRack();
        }
    }
}

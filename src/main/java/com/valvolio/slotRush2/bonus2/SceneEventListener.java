package com.valvolio.slotRush2.bonus2;

import org.andengine.c.f.a_2;

/**
 * Listener tied to one target; only the single-argument a callback acts, and the other callbacks
 * do nothing.
 */
class SceneEventListener implements org.andengine.c.f.b {
    final BonusGameScene scene;
    private final a_2 target;

    SceneEventListener(BonusGameScene scene, a_2 target) {
        this.scene = scene;
        this.target = target;
    }

    @Override
    public void a(a_2 sprite) {
        // The icon rises over the target before the target moves to its result cell.
        this.scene.showFloatingIcon(this.target);
        this.scene.moveToChosen(this.target);
    }

    @Override
    public void a(a_2 e, int x) {
    }

    @Override
    public void a(a_2 e, int x, int y) {
    }

    @Override
    public void b(a_2 instantaneousComponent, int sceneState, int lastSceneState) {
    }
}

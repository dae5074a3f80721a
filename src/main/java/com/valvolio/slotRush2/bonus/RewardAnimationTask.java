package com.valvolio.slotRush2.bonus;

import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.scene.MainScene;

import java.util.Timer;
import java.util.TimerTask;

import org.andengine.c.a.c;
import org.andengine.c.a.m;
import org.andengine.c.a.p;
import org.andengine.c.c_2;

/**
 * Scheduled through an UpdateThreadTask, so it runs on the engine's update thread. Each run spawns
 * one coin on the waypoint path, and the sixth run cancels the timer, so each claim sends six coins.
 */
class RewardAnimationTask extends TimerTask {
    int frame;
    final BonusScene scene;
    private final float[] xs;
    private final float delay;
    private final float[] ys;
    private final MainScene parentScene;
    private final Timer timer;

    RewardAnimationTask(BonusScene scene, final float[] xs, final float delay, final float[] ys, final MainScene parentScene, Timer timer) {
        this.scene = scene;
        this.xs = xs;
        this.delay = delay;
        this.ys = ys;
        this.parentScene = parentScene;
        this.timer = timer;

    }

    @Override
    public void run() {
        frame++;
        final ScaledSprite coin = new ScaledSprite(0, 0, scene.resources.getTextureRegion("image_two.xml", 32), scene.resources.getVertexBufferObjectManager());
        // Both paths are sized from the array lengths but filled only by index over xs.
        c path = new c(xs.length, delay);
        c pathCopy = new c(ys.length, delay);

        for (int i = 0; i < xs.length; i++) {
            path.a(i, xs[i], ys[i]);
            pathCopy.a(i, xs[i], ys[i]);
        }

        parentScene.b((c_2) coin);
        coin.d(false);
        final m pathModifier = new m(new org.andengine.c.a.b(0.8F, path));

        pathModifier.a(new RewardAnimationListener(this, coin, parentScene));

        coin.a(new p(pathModifier));
        // frame is incremented at the start of run(), so the sixth coin is spawned before the
        // timer is cancelled.
        if (6 == frame) {
            timer.cancel();
        }
    }
}

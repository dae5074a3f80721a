/*
 * Base for the scenes here: each instance picks up the shared manager singletons and PlayerData
 * when it is built, and subclasses supply the four abstract hooks. onEnter runs onCreateScene,
 * onPause runs onShow, onResume runs exitScene and then onHide, and reload queues onDispose on the
 * engine through SceneDisposeTask.
 */
package com.valvolio.slotRush2.scene;

/**
 * Fields initialise in declaration order. resources must stay above profile, which reads
 * resources.activity.
 */
public abstract class BaseScene extends org.andengine.c.d.e
{
    public com.valvolio.slotRush2.manager.ResourceManager resources = com.valvolio.slotRush2.manager.ResourceManager.getInstance();

    public com.valvolio.slotRush2.manager.SceneManager sceneManager = com.valvolio.slotRush2.manager.SceneManager.getInstance();

    public com.valvolio.slotRush2.manager.SoundManager soundManager = com.valvolio.slotRush2.manager.SoundManager.getInstance();

    public com.valvolio.slotRush2.manager.PlayerData profile = com.valvolio.slotRush2.manager.PlayerData.getInstance(this.resources.activity);

    public float delayTime = 0.0f;

    public final boolean hasDelay;

    public final float initialDelay;

    public BaseScene(final float sceneDelay)
    {
        this.initialDelay = sceneDelay;
        // A positive delay sets hasDelay: 0.5f gives true, while 0 or any negative value gives
        // false. Both fields are final, so hasDelay never changes after construction.
        this.hasDelay = this.initialDelay > 0.0;
    }

    public void onEnter()
    {
        this.onCreateScene();
    }

    public void reload()
    {
        // This only queues onDispose; nothing here calls onCreateScene again.
        com.valvolio.slotRush2.manager.SceneManager.getInstance().runOnEngine(new SceneDisposeTask(this));
    }

    public void onPause()
    {
        this.e(false);
        this.onShow();
    }

    public void onResume()
    {
        this.e(true);
        this.sceneManager.exitScene();
        this.onHide();
    }

    public abstract void onCreateScene();

    public abstract void onShow();

    public abstract void onHide();

    public abstract void onDispose();
}

/*
 * Calls onDispose on its scene; BaseScene.reload queues it through runOnEngine.
 */
package com.valvolio.slotRush2.scene;

class SceneDisposeTask implements Runnable
{
    final BaseScene owner;
    SceneDisposeTask(BaseScene owner) {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        this.owner.onDispose();
    }
}

package com.valvolio.slotRush2.scene;

/**
 * Handed to the update thread by DelayedSceneListener, seven seconds after the symbol's tween
 * ends. Switches to a new LobbyScene with delay 0.
 */
class LobbySwitchRunnable implements Runnable
{
    final SlotScene owner;

    LobbySwitchRunnable(SlotScene owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        this.owner.sceneManager.switchScene(new LobbyScene(0f), 2);
    }
}

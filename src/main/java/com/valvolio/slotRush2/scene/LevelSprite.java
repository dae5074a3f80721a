/*
 * Sprite bound to one PlayerInfo. On each touch that passes f(), it stamps a click time, stores
 * the record through freeRewardDao.update, hands the player to MainScene.startShareTask, logs the
 * tap and starts an InstallReportThread.
 */
package com.valvolio.slotRush2.scene;

import com.valvolio.slotRush2.game.ScaledSprite;

import org.andengine.input.a.a_2;

class LevelSprite extends ScaledSprite
{
    final MainScene owner;

    private final com.valvolio.slotRush2.model.PlayerInfo player;

    LevelSprite(MainScene owner, float x, float y, org.andengine.opengl.c.d.d iTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager, com.valvolio.slotRush2.model.PlayerInfo player)
    {
        super(x, y, iTextureRegion, vertexBufferObjectManager);
        this.owner = owner;
        this.player = player;
    }

    @Override
    public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
    {
        if (pSceneTouchEvent.f())
        {
            // The click time is stamped before freeRewardDao.update, so the stored record carries
            // it.
            this.player.setTimestamp(System.currentTimeMillis());

            this.owner.freeRewardDao.update(this.player);

            // Receives the player, the activity held by resources, and player.getEnName() as the
            // third argument.
            this.owner.startShareTask(
                    this.player,
                    this.owner.resources.activity,
                    this.player.getEnName()
            );

            // Records the ad id, 1 and false on each tap. A new InstallReportThread also starts on
            // every tap.
            new com.valvolio.slotRush2.database.FreeRewardLogStore(this.owner.resources.activity).recordClick(
                    this.player.getAdId(), 
                    1, 
                    false);

            new com.valvolio.slotRush2.server.InstallReportThread(this.owner.resources.activity).start();

        }
        // True is returned for every event, including those that fail f().
        return true;
    }
}

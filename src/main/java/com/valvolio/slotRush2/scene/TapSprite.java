/*
 * On a touch that passes f(), this sprite starts a LoadFriendsTask unless loadingOverlay already
 * reports showing. That task's onPreExecute shows the overlay, which this check then sees.
 */
package com.valvolio.slotRush2.scene;

import com.valvolio.slotRush2.game.ScaledSprite;

import org.andengine.input.a.a_2;

class TapSprite extends ScaledSprite
{
    final MainScene owner;

    TapSprite(MainScene owner, float x, float y, org.andengine.opengl.c.d.d iTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager)
    {
        super(x, y, iTextureRegion, vertexBufferObjectManager);
        this.owner = owner;
    }

    @Override
    public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
    {
        if (pSceneTouchEvent.f() && !this.owner.loadingOverlay.isShowing())
        {
            new LoadFriendsTask(TapSprite.this).execute();
        }
        // super's result is returned whether or not a task was started.
        return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
}

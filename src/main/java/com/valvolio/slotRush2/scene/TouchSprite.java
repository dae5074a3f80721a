package com.valvolio.slotRush2.scene;

import com.valvolio.slotRush2.game.ScaledSprite;

import org.andengine.input.a.a_2;

/**
 * On f(), passes modifier to spinButton.b and enters InviteScene with owner. The return value
 * always comes from super, so the base class decides about further handling.
 */
class TouchSprite extends ScaledSprite
{
    final MainScene owner;

    private final org.andengine.c.a.i modifier;

    TouchSprite(MainScene owner, float x, float y, org.andengine.opengl.c.d.d iTextureRegion, org.andengine.opengl.d.e vertexBufferObjectManager, org.andengine.c.a.i modifier)
    {
        super(x, y, iTextureRegion, vertexBufferObjectManager);

        this.owner = owner;
        this.modifier = modifier;
    }

    @Override
    public boolean a(final a_2 pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
    {
        if (pSceneTouchEvent.f())
        {
            this.owner.spinButton.b(this.modifier);

            this.owner.sceneManager.enterGame(
                    new com.valvolio.slotRush2.menu.invite.InviteScene(0, 2, 1, 3, owner),
                    false, false, true);
        }
        return super.a(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }
}

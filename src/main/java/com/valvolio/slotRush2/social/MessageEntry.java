/*
 * Makes one message row: a sprite that carries another sprite and three b_2 objects, built from
 * the passed message and two fixed strings. The position of each later child is computed from r(),
 * s(), b_() and i() of the child before it, so they must be built in this order. animateTo builds
 * a new modifier from the current s() to the given value and applies it.
 */
package com.valvolio.slotRush2.social;

import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.manager.ResourceManager;

import org.andengine.c.g.b_2;

public class MessageEntry extends ScaledSprite {

	private org.andengine.c.a.l moveModifier;
	private ResourceManager resources;

	public MessageEntry(float pX, float pY, org.andengine.opengl.c.d.d pTextureRegion, org.andengine.opengl.d.e pVBO,String message,int giftType) {
		super(pX, pY, pTextureRegion, pVBO);

        this.resources = ResourceManager.getInstance();

        final ScaledSprite avatar = new ScaledSprite(resources.scaleWidth(30), resources.scaleHeight(10),
                resources.getTextureRegion("image_little_game_three.xml", 6), pVBO);

        // If avatar.r() is 30 and avatar.b_() is 80, the first argument is 30 + 80 +
        // scaleWidth(20).
        final b_2 sendName = new b_2(avatar.r()+avatar.b_()
                + resources.scaleWidth(20)
                , resources.scaleHeight(5), resources.createFont(30f, false, resources.colorCyan), message,
                resources.getVertexBufferObjectManager());

        // Placed from sendName's values the same way, with its second argument 5 scaled units
        // below sendName.s().
        final b_2 giftNum = new b_2(sendName.r()+sendName.b_()
                + resources.scaleWidth(20)
                , sendName.s()-resources.scaleHeight(5), resources.createFont(35f, true, resources.colorYellow), "Send you 1000 coins",
                resources.getVertexBufferObjectManager());

        // Shares sendName's r(), and its second argument adds sendName's i() plus 15 scaled units.
        final b_2 giftMessage = new b_2(sendName.r(),
                sendName.s()+sendName.i()+resources.scaleHeight(15),
                resources.createFont(25f, false, null), "Advice : Hi Dear,Here is my little gift for you",
                resources.getVertexBufferObjectManager());

        b(avatar);
        b(sendName);
        b(giftNum);
        b(giftMessage);
	}

	public void animateTo(float pToY) {
		// Replaces the field on each call; this code does not remove the earlier modifier.
		moveModifier = new org.andengine.c.a.l(0.1f, this.s(), pToY);
		a(moveModifier);
	}
}

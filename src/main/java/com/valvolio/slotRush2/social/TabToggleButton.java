/*
 * Switches the gift scene between its friend and system panels. A touch whose local x is at most
 * half of b_() picks friends, and any other touch picks system. Picking the tab already shown
 * changes nothing, and every touch is passed on to the base handler.
 */
package com.valvolio.slotRush2.social;

import com.valvolio.slotRush2.game.ScaledSprite;

import org.andengine.input.a.a_2;

class TabToggleButton extends ScaledSprite {
	final GiftGameScene scene;

	TabToggleButton(GiftGameScene scene, float pX, float pY,
			org.andengine.opengl.c.d.d pTextureRegion, org.andengine.opengl.d.e pVBO) {
		super(pX, pY, pTextureRegion, pVBO);
		this.scene=scene;
	}

	@Override
    public boolean a(a_2 touchEvent, float pTouchAreaLocalX,
                                 float pTouchAreaLocalY) {

        if (pTouchAreaLocalX <= b_() / 2) {
            if (scene.showingSystem) {
            	scene.showingSystem = false;
                this.a(GiftGameScene.gameContext.getTextureRegion("image_little_game_three.xml", 4));
                // The p() checks gate each step: the removal calls run only for a panel whose p()
                // is non-null, and the adding calls only for one whose p() is null.
                if (scene.systemPanel != null && scene.systemPanel.p() != null) {
                	scene.scrollArea.c(scene.systemPanel);
                	scene.b((org.andengine.c.d.d) scene.systemPanel);
                }
                if (scene.friendPanel != null && scene.friendPanel.p() == null) {
                	scene.scrollArea.b(scene.friendPanel);
                	scene.a((org.andengine.c.d.d) scene.friendPanel);
                }
            }
        } else {
            if (!scene.showingSystem) {
            	scene.showingSystem = true;
                this.a(GiftGameScene.gameContext.getTextureRegion("image_little_game_three.xml", 5));
                if (scene.friendPanel != null && scene.friendPanel.p() != null) {
                	scene.scrollArea.c(scene.friendPanel);
                	scene.b((org.andengine.c.d.d) scene.friendPanel);
                }
                if (scene.systemPanel != null && scene.systemPanel.p() == null) {
                	scene.scrollArea.b(scene.systemPanel);
                	scene.a((org.andengine.c.d.d) scene.systemPanel);
                }
            }
        }

        // The base handler's result is returned for every touch, including touches that change
        // nothing.
        return super.a(touchEvent, pTouchAreaLocalX,
                pTouchAreaLocalY);
    }
}

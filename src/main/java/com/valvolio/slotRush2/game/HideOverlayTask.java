/*
 * Runnable queued by LoadingOverlay.dismiss. It calls c with the overlay sprite on the overlay
 * layer, then calls c with the layer on the game scene, or on the menu scene when the game scene
 * is null. Last, it clears the owner's visible flag.
 */
package com.valvolio.slotRush2.game;

import com.valvolio.slotRush2.scene.BaseScene;

class HideOverlayTask implements Runnable {

	final LoadingOverlay owner;
	private final BaseScene layer;
	private final com.valvolio.slotRush2.menu.BaseScene parent;

	HideOverlayTask(LoadingOverlay owner, BaseScene gameScene,
			com.valvolio.slotRush2.menu.BaseScene menuScene) {
		this.owner = owner;
		layer = gameScene;
		parent = menuScene;
	}

	@Override
	public void run() {
		owner.overlayLayer.c(owner.overlaySprite);
		if (layer == null)
			parent.c(owner.overlayLayer);
		else
			layer.c(owner.overlayLayer);
		owner.visible = false;
	}
}

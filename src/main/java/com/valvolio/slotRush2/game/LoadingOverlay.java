/*
 * Lazily created shared instance that builds a layer sized scaleX by scaleY holding a sprite from
 * a tiled region of image.xml. It attaches the layer to the game scene, or to the menu scene when
 * the game scene is null. fadeOut sets visible, and dismiss queues HideOverlayTask, which detaches
 * the layer and clears visible. Callers should pass dismiss the same scenes they gave to show.
 */
package com.valvolio.slotRush2.game;

import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.scene.BaseScene;

import org.andengine.c.c.b;

public class LoadingOverlay {

	public static LoadingOverlay instance;
	org.andengine.c.f.a_2 overlaySprite;
	b overlayLayer;
	boolean visible = false;
	private ResourceManager resources = ResourceManager
			.getInstance();

	public static LoadingOverlay getInstance() {
		if (instance == null) {
			instance = new LoadingOverlay();
		}
		return instance;
	}

	/**
	 * Each call builds a new layer and sprite and replaces the fields, so a later dismiss acts
	 * only on the most recent pair.
	 */
	public synchronized void show(BaseScene layer, com.valvolio.slotRush2.menu.BaseScene parent) {
		overlayLayer = new b(0, 0,
				resources.scaleX, resources.scaleY, resources.getVertexBufferObjectManager());
		overlayLayer.a(0, 0, 0, 0.5f);
		overlaySprite = new org.andengine.c.f.a_2(0, 0,
				resources.getTiledRegion("image.xml", 63, 2, 1, false),
				resources.getVertexBufferObjectManager());
		overlaySprite.i(resources.scaleWidth(256),
				resources.scaleHeight(133));
		// The offset is half the gap between the screen scale and the sprite's b_() and i()
		// values. For example, scaleX 800 and b_() 256 give x 272.
		overlaySprite.c(
				(resources.scaleX - overlaySprite
						.b_()) / 2,
				(resources.scaleY - overlaySprite
						.i()) / 2);
		overlayLayer.b(overlaySprite);
		if (layer == null)
			parent.b((org.andengine.c.c_2) overlayLayer);
		else
			layer.b((org.andengine.c.c_2) overlayLayer);
	}

	public synchronized void fadeOut() {
		if (overlaySprite != null) {
			visible = true;
			overlaySprite.a(50, true);
		}
	}

	public synchronized void dismiss(BaseScene gameScene,
			com.valvolio.slotRush2.menu.BaseScene menuScene) {
		// Before any show this call does nothing. visible stays as it was until the queued task
		// runs.
		if (overlaySprite != null) {
			overlaySprite.b();
			resources.runOnUpdateThread(new HideOverlayTask(this, gameScene,
					menuScene));
		}
	}

	public synchronized boolean isShowing() {
		return visible;
	}

}

/*
 * Builds a three-tab shop screen: a background sprite carrying left, middle and right tab buttons,
 * plus one panel per tab. The constructor's mode picks the starting tab (0 left, 1 middle, 5
 * right). showTab uses it to choose the starting background and tab images, and updatePanels uses
 * it to choose which panel is first passed to the background. After that, the tab buttons and
 * their update-thread actions switch panels by reading and changing this scene's package-private
 * fields directly. onCreateScene wraps the whole build between showing and dismissing the loading
 * overlay.
 */
package com.valvolio.slotRush2.shop;

import com.valvolio.slotRush2.game.LoadingOverlay;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.game.TouchButton;
import com.valvolio.slotRush2.scene.bonus.BonusPanel;
import com.valvolio.slotRush2.scene.bonus.ExchangePage;
import com.valvolio.slotRush2.scene.bonus.ShopCoinPage;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.menu.BaseScene;

import org.andengine.c.c_2;

public class ShopScene extends BaseScene {
	/**
	 * Only 0, 1 and 5 have cases in showTab and updatePanels.
	 */
	private int mode;
	private LoadingOverlay loadingOverlay;
	/**
	 * The tab buttons and tab actions in this package read these fields, and set the tab images,
	 * through their shop reference.
	 */
	ScaledSprite tabLeft, tabMiddle, tabRight;
	BonusPanel coinPanel;
	ExchangePage gemPanel;
	ShopCoinPage itemPanel;
	ResourceManager manager = ResourceManager.getInstance();

	public ShopScene(int mode) {
		this.mode = mode;
		loadingOverlay = LoadingOverlay.getInstance();
	}

	/**
	 * Creates a ModeButton for the given mode and passes it to scene.a() before returning it;
	 * tapping the button opens a ShopScene for that mode.
	 */
	public static TouchButton createModeButton(float x, float y, org.andengine.opengl.c.d.d textureRegion, org.andengine.opengl.c.d.d textureRegionSelected,
			org.andengine.opengl.d.e vertexBufferObjectManager, com.valvolio.slotRush2.scene.BaseScene scene, int mode) {
		ModeButton button = new ModeButton(x, y, textureRegion, textureRegionSelected, vertexBufferObjectManager, mode);
		scene.a((org.andengine.c.d.d) button);
		return button;
	}

	/**
	 * Picks the background region and tab images for the starting mode, then builds the three tabs
	 * in a row. tabLeft goes at startX, and each later tab goes at the previous tab's r() plus
	 * b_() plus gap; the middle tab, for example, gets tabLeft.r() + tabLeft.b_() +
	 * scaleWidth(10).
	 */
	private void showTab(int mode) {
		int leftTabImage = 0;
		setShowBackground(false);
		float startX = manager.scaleWidth(50);
		float startY = manager.scaleHeight(25);
		float gap = manager.scaleWidth(10);
		int rightTabImage;
		int middleTabImage;
		// The background and the three tab images depend on the tab opened first
		switch (mode) {
			case 0:
				backgroundSprite = new ScaledSprite(0, 0, manager.getTextureRegion("shop_bg.xml", 0), manager.getVertexBufferObjectManager());
				rightTabImage = 4;
				middleTabImage = 0;
				leftTabImage = 3;
				break;
			case 1:
				backgroundSprite = new ScaledSprite(0, 0, manager.getTextureRegion("shop_bg.xml", 2), manager.getVertexBufferObjectManager());
				rightTabImage = 4;
				middleTabImage = 1;
				leftTabImage = 2;
				break;
			case 5:
				backgroundSprite = new ScaledSprite(0, 0, manager.getTextureRegion("shop_bg.xml", 1), manager.getVertexBufferObjectManager());
				rightTabImage = 5;
				middleTabImage = 0;
				leftTabImage = 2;
				break;
			default:
				rightTabImage = 0;
				middleTabImage = 0;
				break;
		}
		// This must follow the switch because it calls backgroundSprite's methods on the sprite
		// assigned there.
		backgroundSprite.c((manager.scaleX - backgroundSprite.b_()) / 2, (manager.scaleY - backgroundSprite.i()) / 2);
		createButton(backgroundSprite.b_() - manager.scaleWidth(45), -manager.scaleHeight(20));
		// The tab classes are fixed by position: left is ItemTabButton, middle is CoinTabButton
		// and right is GemTabButton, each holding this scene.
		tabLeft = new ItemTabButton(this, 0, 0, manager.getTextureRegion("image_two.xml", leftTabImage), manager.getVertexBufferObjectManager());
		tabLeft.c(startX, startY);
		tabMiddle = new CoinTabButton(this, 0, 0, manager.getTextureRegion("image_two.xml", middleTabImage), manager.getVertexBufferObjectManager());
		tabMiddle.c(tabLeft.r() + tabLeft.b_() + gap, startY);
		tabRight = new GemTabButton(this, 0, 0, manager.getTextureRegion("image_two.xml", rightTabImage), manager.getVertexBufferObjectManager());
		tabRight.c(tabMiddle.r() + tabMiddle.b_() + gap, startY);
	}

	/**
	 * Panels are created only when null, so a second call reuses the existing ones. showTab runs
	 * first because the create methods read backgroundSprite.
	 */
	private void buildTabsAndPanels() {
		showTab(mode);
		if (itemPanel == null) {
			itemPanel = createItemPanel();
		}
		if (coinPanel == null) {
			coinPanel = createCoinPanel();
		}
		// createGemPanel reads coinPanel's b_() and i(), so the coin panel must be created before
		// it, as this order ensures.
		if (gemPanel == null) {
			gemPanel = createGemPanel();
		}
		updatePanels(mode);
	}

	/**
	 * Passes exactly one panel, the one for mode, to backgroundSprite.b(); the other two are
	 * passed only later, by a tab action.
	 */
	private void updatePanels(int mode) {
		switch (mode) {
			case 0:
				backgroundSprite.b(itemPanel);
				break;
			case 1:
				backgroundSprite.b(coinPanel);
				break;
			case 5:
				backgroundSprite.b(gemPanel);
				break;
			default:
				break;
		}
	}

	private ShopCoinPage createItemPanel() {
		float yOffset = manager.scaleHeight(60);
		// Assigns the field as well as returning it, so the caller's assignment stores the same
		// object.
		itemPanel = new ShopCoinPage(0, 0, manager.scaleWidth(930), manager.scaleHeight(520), manager.getVertexBufferObjectManager(), this, mode);
		itemPanel.c((backgroundSprite.b_() - itemPanel.b_()) / 2, (backgroundSprite.i() - itemPanel.i()) / 2 + yOffset);
		itemPanel.h(0);
		return itemPanel;
	}

	private BonusPanel createCoinPanel() {
		float yOffset = manager.scaleHeight(60);
		coinPanel = new BonusPanel(0, 0, manager.scaleWidth(900), manager.scaleWidth(490), manager.getVertexBufferObjectManager(), this, mode);
		coinPanel.c((backgroundSprite.b_() - coinPanel.b_()) / 2, (backgroundSprite.i() - coinPanel.i()) / 2 + yOffset);
		coinPanel.h(0);
		return coinPanel;
	}

	private ExchangePage createGemPanel() {
		// The gem panel uses a scaled offset of 15, against 60 for the other two panels.
		float yOffset = manager.scaleHeight(15);
		gemPanel = new ExchangePage(0, 0, manager.scaleWidth(900), manager.scaleWidth(490), manager.getVertexBufferObjectManager(), this, mode);
		gemPanel.c((backgroundSprite.b_() - coinPanel.b_()) / 2, (backgroundSprite.i() - coinPanel.i()) / 2 + yOffset);
		gemPanel.h(0);
		return gemPanel;
	}

	@Override
	public void onCreateScene() {
		setShowBackground(false);
		super.onCreateScene();
		// The overlay is shown and its fade-out started before the build, then dismissed once the
		// tabs are in place.
		loadingOverlay.show(null, this);
		loadingOverlay.fadeOut();
		// buildTabsAndPanels assigns backgroundSprite and the tabs, so it must run before they are
		// added below.
		buildTabsAndPanels();
		// Each tab goes through two separate calls: backgroundSprite.b() and this scene's a().
		b((c_2) backgroundSprite);
		backgroundSprite.b(tabLeft);
		backgroundSprite.b(tabMiddle);
		backgroundSprite.b(tabRight);
		a((org.andengine.c.d.d) tabLeft);
		a((org.andengine.c.d.d) tabMiddle);
		a((org.andengine.c.d.d) tabRight);
		loadingOverlay.dismiss(null, this);
	}
}

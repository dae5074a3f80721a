/*
 * Shows the counts won in a bonus round as five stacked text labels on a background sprite, and
 * hands the same counts to BonusResultApplier to credit them. onCreateScene builds the sprite and
 * labels first, then queues the crediting on the update thread, and then creates the button. The
 * applier reads this scene's package-private count fields and stats directly, so the constructor
 * must have set them before the scene is created.
 */
package com.valvolio.slotRush2.reward;

import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.menu.BaseScene;

import org.andengine.c.c_2;
import org.andengine.c.g.b_2;

public class BonusResultScene extends BaseScene {
	PlayerData stats = PlayerData.getInstance(gameContext.activity);
	/**
	 * BonusResultApplier reads these fields directly when it runs.
	 */
	int x5Count, x3Count, x2Count, coinCount, diamondCount;

	/**
	 * The argument order is x5, x3, x2, diamond, coin. Diamond comes before coin here, unlike the
	 * field order, so callers must pass the counts in this order.
	 */
	public BonusResultScene(int x5Count, int x3Count, int x2Count, int diamondCount, int coinCount) {
		this.x5Count = x5Count;
		this.x3Count = x3Count;
		this.x2Count = x2Count;
		this.coinCount = coinCount;
		this.diamondCount = diamondCount;
	}

	private void initHandlers() {
		backgroundSprite = new ScaledSprite(0, 0, gameContext.getTextureRegion("image_three.xml", 0), gameContext.getVertexBufferObjectManager());
		backgroundSprite.c((gameContext.scaleX - backgroundSprite.b_()) / 2, (gameContext.scaleY - backgroundSprite.i()) / 2);
		b((c_2) backgroundSprite);
		addRewardLabels();
	}

	private void addRewardLabels() {
		float spacing = gameContext.scaleHeight(5);
		b_2 x5Label = new b_2(gameContext.scaleWidth(250), gameContext.scaleHeight(220), gameContext.createFont(35, true, gameContext.colorYellow), "X5    X  " + x5Count, gameContext.getVertexBufferObjectManager());
		// Each label after the first takes the previous label's s() plus its i() plus spacing as
		// its second coordinate. The five labels form a chain, so reordering these constructions
		// breaks it.
		b_2 x3Label = new b_2(gameContext.scaleWidth(250), x5Label.s() + x5Label.i() + spacing, gameContext.createFont(35, true, gameContext.colorYellow), "X3    X  " + x3Count, gameContext.getVertexBufferObjectManager());
		b_2 x2Label = new b_2(gameContext.scaleWidth(250), x3Label.s() + x3Label.i() + spacing, gameContext.createFont(35, true, gameContext.colorYellow), "X2    X  " + x2Count, gameContext.getVertexBufferObjectManager());
		b_2 coinLabel = new b_2(gameContext.scaleWidth(250), x2Label.s() + x2Label.i() + spacing, gameContext.createFont(35, true, gameContext.colorYellow), "Coin  X  " + coinCount, gameContext.getVertexBufferObjectManager());
		b_2 diamondLabel = new b_2(gameContext.scaleWidth(250), coinLabel.s() + coinLabel.i() + spacing, gameContext.createFont(35, true, gameContext.colorYellow), "Diamond X  " + diamondCount,
				gameContext.getVertexBufferObjectManager());
		backgroundSprite.b(x5Label);
		backgroundSprite.b(x3Label);
		backgroundSprite.b(x2Label);
		backgroundSprite.b(coinLabel);
		backgroundSprite.b(diamondLabel);
	}

	private void scheduleReward() {
		gameContext.runOnUpdateThread(new BonusResultApplier(this));
	}

	@Override
	public void onCreateScene() {
		setShowBackground(false);
		super.onCreateScene();
		initHandlers();
		// The crediting is scheduled from onCreateScene, so each call of onCreateScene queues the
		// same counts to be credited again.
		scheduleReward();
		createButton(backgroundSprite.b_() - gameContext.scaleWidth(40), gameContext.scaleHeight(50));
	}
}

/*
 * Builds a mini game scene around play, which PlayButton calls with a multiplier and a type.
 * rollChance compares a value from a.a(0, 99) with winChance divided by the multiplier; a win
 * multiplies baseBet and writes it at x1, x2 and x4 into the three prize texts, a loss writes 0
 * into all three. Either way pickTexture picks a tile for the result, addSprite places it against
 * the board and flyOutSprite starts it with a MoveListener. onCreateScene must run before play,
 * which relies on the board, prize texts and close button it creates.
 */
package com.valvolio.slotRush2.scene;

import com.valvolio.slotRush2.SlotMachineActivity;
import com.valvolio.slotRush2.server.UserSync;
import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;

import java.util.ArrayList;

import org.andengine.c.c_2;
import org.andengine.c.f.a_2;
import org.andengine.c.g.b_2;

public class LittleGameScene extends BaseScene {

	private PressableButton closeButton;
	ScaledSprite gameLayer;
	ScaledSprite board;
	private ScaledSprite frameSprite;
	int defaultType = 2;
	boolean won = false;
	/**
	 * typeSmall copies defaultType, declared just above, so it starts at 2.
	 */
	int typeSmall = defaultType;
	int typeLarge = 4;
	boolean lastResult = false;
	boolean active = true;
	ResourceManager resources = ResourceManager.getInstance();
	/**
	 * prefs uses resources, so these two initializers must stay in this order.
	 */
	PlayerData prefs = PlayerData.getInstance(resources.activity);

	/**
	 * Read once at construction; initOdds and the starting prize texts use this snapshot, not
	 * later coin changes.
	 */
	long playerGold = prefs.getCoins();
	b_2 prize1Text;
	b_2 prize2Text;
	b_2 prize3Text;
	/**
	 * Result sprites in creation order; animateFirstEffect works on index 0, play on the newest
	 * entry.
	 */
	ArrayList<a_2> sprites = new ArrayList<a_2>();
	/**
	 * Holds the four buttons from createButtons and the two from createSideButtons so
	 * setButtonsLocked can lock them together.
	 */
	private ArrayList<PressableButton> buttons = new ArrayList<PressableButton>();
	/**
	 * Counts wins; once it reaches 5, play does nothing.
	 */
	int winCount = 0;

	GameScene gameScene = new GameScene(0.0F);
	long credits = prefs.getCredits();
	/**
	 * Starts at the coin snapshot and is multiplied on each win, e.g. 500 coins and two wins at
	 * multiplier 2 give 1000, then 2000.
	 */
	long baseBet = playerGold;
	UserSync userSync = new UserSync(SlotMachineActivity.gameTag);
	private int winChance;

	public LittleGameScene(float sceneDelay) {
		super(sceneDelay);
		// Runs after the field initializers, so playerGold is already set when the odds are
		// chosen.
		initOdds();
	}

	private void createButtons() {
		PressableButton leftButton = new ItemSlotButton(this, resources.scaleWidth(70), resources.scaleHeight(560), resources.getTextureRegion("image_little_game.xml", 0));
		// Each button's position comes from the previous button's r() and b_() plus a scaled gap,
		// so creation order fixes the layout.
		PressableButton spadeButton = new ItemSlotButtonOne(this, resources.scaleWidth(40) + leftButton.r() + leftButton.b_(), resources.scaleHeight(560), resources.getTextureRegion("image_little_game.xml", 1 + 3));
		PressableButton heartButton = new ItemSlotButtonThree(this, spadeButton.r() + spadeButton.b_() + resources.scaleWidth(410), resources.scaleHeight(560), resources.getTextureRegion("image_little_game.xml", 1 + 4));
		ItemSlotButtonTwo diamondButton = new ItemSlotButtonTwo(this, resources.scaleWidth(40) + heartButton.r() + heartButton.b_(), resources.scaleHeight(560), resources.getTextureRegion("image_little_game.xml", 1));

		buttons.add(leftButton);
		buttons.add(spadeButton);
		buttons.add(heartButton);
		buttons.add(diamondButton);

		gameLayer.b(leftButton);
		gameLayer.b(spadeButton);
		gameLayer.b(heartButton);
		gameLayer.b(diamondButton);

		a((org.andengine.c.d.d) leftButton);
		a((org.andengine.c.d.d) spadeButton);
		a((org.andengine.c.d.d) heartButton);
		a((org.andengine.c.d.d) diamondButton);

	}

	private void initOdds() {
		// Under 1000 coins winChance is 120, otherwise 100; rollChance divides it by the
		// multiplier.
		if (playerGold < 1000) {
			winChance = 120;
		} else if (1000 <= playerGold && playerGold < 3000) {
			winChance = 100;
		} else {
			winChance = 100;
		}
	}

	final void animateFirstEffect() {

		// Needs at least one entry in sprites; an empty list throws IndexOutOfBoundsException.
		org.andengine.c.a.m modifier = new org.andengine.c.a.m(new org.andengine.c.a.k(0.5F, sprites.get(0).r(), sprites.get(0).r() + resources.scaleWidth(100)), new org.andengine.c.a.a(0.3F, 1F, 0F));
		modifier.a(true);
		a_2 firstSprite = sprites.get(0);
		firstSprite.a(modifier);
		modifier.a(new RemoveFirstSpriteListener(this));
	}

	final void createCenterItems() {

		soundManager.playSoundWithVolume(soundManager.turnCardFailSound, 80.0F);
		ScaledSprite centerItem = new ScaledSprite(0, 0, resources.getTextureRegion("image_little_game.xml", 16), resources.getVertexBufferObjectManager());
		centerItem.c((resources.scaleX - centerItem.b_()) / 2, (resources.scaleY - centerItem.i()) / 2);
		PressableButton drawButton = new DrawCardButton(this, 0, 0, resources.getTextureRegion("image_little_game.xml", 1 + 2));
		drawButton.c(resources.scaleWidth(100), resources.scaleHeight(250));
		// The redeem button receives centerItem and drawButton, the same trio that removeItems
		// expects.
		PressableButton redeemButton = new CardRedeemButton(this, 0, 0, resources.getTextureRegion("image_little_game.xml", 1 + 1), centerItem, drawButton);
		redeemButton.c(drawButton.r() + drawButton.b_() + resources.scaleWidth(100), resources.scaleHeight(250));
		b((c_2) centerItem);
		centerItem.b(drawButton);
		centerItem.b(redeemButton);

		a((org.andengine.c.d.d) drawButton);
		a((org.andengine.c.d.d) redeemButton);

	}

	private void createCloseButton() {
		closeButton = new DiscardCardButton(this, resources.scaleWidth(1201 - 12), resources.scaleHeight(0 + 22), resources.getTextureRegion("image_little_game.xml", 6));
		gameLayer.b(closeButton);
		a((org.andengine.c.d.d) closeButton);
	}

	private org.andengine.opengl.c.d.c pickTexture(int multiplier, int type, boolean success) {
		org.andengine.opengl.c.d.f texture = null;
		// On a win at typeSmall, type 1 goes to a.a(1, 2) and type 3 to a.a(3, 4); on a loss the
		// pairs are swapped. At typeLarge a win keeps the type and a loss calls pickRandomType.
		if (success) {
			if (multiplier == typeSmall) {
				if (type == 1) {
					type = org.andengine.d.g.a.a(1, 2);
				} else if (type == 1 + 2) {
					type = org.andengine.d.g.a.a(1 + 2, 4);
				} else
					type = 0;
			} else if (multiplier == typeLarge) {
				// the given type is kept
			} else {
				// Any other multiplier, or any other type at typeSmall, leaves type 0, which no
				// case matches, so the method returns null.
				type = 0;
			}
		} else {
			if (multiplier == typeSmall) {
				if (type == 1) {
					type = org.andengine.d.g.a.a(1 + 2, 4);
				} else if (type == 1 + 2) {
					type = org.andengine.d.g.a.a(1, 2);
				} else
					type = 0;
			} else if (multiplier == typeLarge) {
				type = pickRandomType(type);
			} else {
				type = 0;
			}
		}

		// Types 1 to 4 select tiles 14, 13, 11 and 12 of image_little_game.xml, all with the same
		// remaining arguments.
		switch (type) {
		case 1:
			texture = resources.getTiledRegion("image_little_game.xml", 14, 1 + 2 + 3, 1, false);
			break;
		case 1 + 1:
			texture = resources.getTiledRegion("image_little_game.xml", 13, 1 + 2 + 3, 1, false);
			break;
		case 1 + 2:
			texture = resources.getTiledRegion("image_little_game.xml", 11, 1 + 2 + 3, 1, false);
			break;
		case 1 + 3:
			texture = resources.getTiledRegion("image_little_game.xml", 12, 1 + 2 + 3, 1, false);
			break;
		default:
			break;
		}
		return texture;
	}

	void play(int multiplier, int type) {
		// After five wins nothing happens; otherwise the buttons are locked before the outcome is
		// rolled.
		if (winCount < 5) {
			setButtonsLocked(true);
			if (rollChance(multiplier)) {
				// Example: baseBet 1000 at multiplier 2 becomes 2000, and the texts then read
				// 2000, 4000 and 8000.
				baseBet = baseBet * multiplier;
				prize1Text.a(prefs.formatNumber(baseBet));
				prize2Text.a(prefs.formatNumber(baseBet * 2));
				prize3Text.a(prefs.formatNumber(baseBet * 4));
				addSprite(pickTexture(multiplier, type, true));
				int index = sprites.size() - 1;
				flyOutSprite(sprites.get(index), 1);

			} else {

				// A loss shows 0 in all three texts but leaves baseBet unchanged.
				prize1Text.a(prefs.formatNumber(0));
				prize2Text.a(prefs.formatNumber(0));
				prize3Text.a(prefs.formatNumber(0));
				addSprite(pickTexture(multiplier, type, false));
				int index = sprites.size() - 1;
				flyOutSprite(sprites.get(index), 1);
			}
		}
	}

	void animateBoard(ScaledSprite boardSprite) {
		org.andengine.c.a.m modifier = new org.andengine.c.a.m(new org.andengine.c.a.k(0.7F, frameSprite.r(), resources.scaleWidth(500)), new org.andengine.c.a.o(0.7F, 0.4F, 1F));
		modifier.a(true);
		boardSprite.a(modifier);
	}

	void removeItems(ScaledSprite centerItem, PressableButton drawButton, PressableButton redeemButton) {
		// Acts only when all three arguments are non-null.
		if (centerItem != null && drawButton != null && redeemButton != null) {
			b((org.andengine.c.d.d) drawButton);

			b((org.andengine.c.d.d) redeemButton);

			drawButton.y();

			redeemButton.y();

			centerItem.y();
		}
	}

	void moveSpriteRight(a_2 sprite) {
		org.andengine.c.a.k modifier = new org.andengine.c.a.k(0.5F, sprite.r(), sprite.r() + resources.scaleWidth(65));
		modifier.a(true);
		modifier.a(new EmptyListener(this));
		sprite.a(modifier);
	}

	private void flyOutSprite(a_2 sprite, int index) {
		// The board check guards only the two gameLayer calls; the sprite's motion and
		// MoveListener are set up in every case, with index passed through.
		if (board != null) {
			gameLayer.c(board);
			gameLayer.b(sprite);
		}
		sprite.a(70, false, new MoveListener(this, sprite, index));
	}

	private void addSprite(org.andengine.opengl.c.d.c texture) {
		a_2 sprite = new a_2(0, 0, texture, resources.getVertexBufferObjectManager());
		// board is used without a null check, so createBoard must have run before the first play.
		sprite.c((board.r() + resources.scaleHeight(0 + 7)), board.s() - resources.scaleHeight(25));
		sprite.i(resources.scaleWidth(252), resources.scaleHeight(600 - 227));
		sprites.add(sprite);
	}

	void setButtonsLocked(boolean locked) {
		for (int i = 0; i < buttons.size(); i++) {
			buttons.get(i).setInputLocked(locked);
		}
		// closeButton is set by createCloseButton; calling this before onCreateScene throws
		// NullPointerException.
		closeButton.setInputLocked(locked);
	}

	private boolean rollChance(int multiplier) {
		// Integer division sets the threshold: winChance 100 at multiplier 2 gives 50, and 120 at
		// multiplier 4 gives 30. A hit sets won and adds one to winCount.
		if (org.andengine.d.g.a.a(0, 99) <= (winChance / multiplier)) {
			won = true;
			winCount++;
		} else {
			won = false;
		}
		return won;
	}

	void flyInSprite(a_2 sprite, int index) {
		org.andengine.c.a.m modifier = new org.andengine.c.a.m(new org.andengine.c.a.k(1F, sprite.r(), resources.scaleWidth(1024 - 204)), new org.andengine.c.a.o(1F, 2F - 1F, 0.55F));
		modifier.a(true);
		sprite.a(modifier);
		modifier.a(new SpinEndListener(this));
	}

	private int pickRandomType(int type) {
		ArrayList<Integer> types = new ArrayList<Integer>();
		types.add(1);
		types.add(1 + 1);
		types.add(1 + 2);
		types.add(1 + 3);
		// remove(int) removes by position, and since the list holds 1 to 4 in order, index type -
		// 1 is the given type itself; a type outside 1 to 4 throws IndexOutOfBoundsException.
		types.remove(type - 1);
		return types.get(org.andengine.d.g.a.a(0, types.size() - 1));
	}

	// ****CREATE METHODS****//
	private void createBoard() {
		board = new ScaledSprite(0.0F, 0.0F, resources.getTextureRegion("image_little_game.xml", 9), resources.getVertexBufferObjectManager());
		board.c(resources.scaleWidth(500), (gameLayer.i() - board.i()) / 2 - resources.scaleHeight(50));
		gameLayer.b(board);
	}

	private void createBetTexts() {
		prize1Text = new b_2(resources.scaleWidth(680), resources.scaleHeight(0 + 10), resources.createFont(50, true, null), "123456789", resources.getVertexBufferObjectManager());
		// The starting texts show the coin snapshot times 1, 2 and 4, the same multiples play
		// writes after a win.
		prize1Text.a(prefs.formatNumber(playerGold));
		prize2Text = new b_2(0, 0, resources.createFont(40, true, null), "01234567891", resources.getVertexBufferObjectManager());
		prize2Text.c((gameLayer.b_() - prize2Text.b_()) / 2 + resources.scaleWidth(50), resources.scaleHeight(550));
		prize2Text.a(prefs.formatNumber(playerGold * 2));
		prize3Text = new b_2(0, 0, resources.createFont(40, true, null), "01234567891", resources.getVertexBufferObjectManager());
		prize3Text.c((gameLayer.b_() - prize3Text.b_()) / 2 + resources.scaleWidth(50), resources.scaleHeight(650));
		prize3Text.a(prefs.formatNumber(playerGold * 4));
		gameLayer.b(prize1Text);
		gameLayer.b(prize2Text);
		gameLayer.b(prize3Text);
	}

	private void createSideButtons() {
		PlayButton playButton = new PlayButton(this, resources.scaleWidth(100), resources.scaleHeight(400), resources.getTextureRegion("image_little_game.xml", 8));
		CardSlotButton cardSlotButton = new CardSlotButton(this, resources.scaleWidth(850), resources.scaleHeight(400), resources.getTextureRegion("image_little_game.xml", 7));
		buttons.add(playButton);
		buttons.add(cardSlotButton);
		gameLayer.b(playButton);
		gameLayer.b(cardSlotButton);

		a((org.andengine.c.d.d) playButton);
		a((org.andengine.c.d.d) cardSlotButton);
	}

	@Override
	public void onCreateScene() {
		// gameLayer must exist before the create methods, which place items against it;
		// frameSprite is created early, since animateBoard reads it, and added last.
		gameLayer = new ScaledSprite(0.0F, 0.0F, resources.getTextureRegion("imagelayer_one.xml", 2), resources.getVertexBufferObjectManager());
		frameSprite = new ScaledSprite(resources.scaleWidth(300), resources.scaleHeight(511 - 311), resources.getTextureRegion("image_little_game.xml", 15), resources.getVertexBufferObjectManager());
		soundManager.pauseCurrent();
		createBoard();
		createBetTexts();
		createSideButtons();
		createButtons();
		createCloseButton();
		gameLayer.b(frameSprite);
		b((c_2) gameLayer);
	}

	@Override
	public void onShow() {

	}

	@Override
	public void onHide() {
		resources.loading = false;
	}

	@Override
	public void onDispose() {

	}

}

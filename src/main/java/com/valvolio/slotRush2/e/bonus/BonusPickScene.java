/*
 * Builds a side panel of two choice cards and a frame holding two rows, then reacts to touches
 * routed back from its helper sprites. Touching a card reveals the panel, and switchRow rebuilds
 * one row through a runnable on the update thread. The runnable places its items with addTopItem
 * or addBottomItem, which share nextY as the layout cursor. Top-row rewards toggle selectedIndex
 * through selectItem, and bottom-row bonuses go through trySelect and pendingIndex. Other code
 * then reads or spends the selection through getSelectedValue, consumeSelected and clearIfEmpty.
 */
package com.valvolio.slotRush2.e.bonus;

import android.util.Log;

import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.game.SlotBoard;
import com.valvolio.slotRush2.game.SlotScene;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.manager.SceneManager;
import com.valvolio.slotRush2.model.Reward;
import com.valvolio.slotRush2.scene.GameScene;
import com.valvolio.slotRush2.shop.ShopScene;

import java.util.ArrayList;

import org.andengine.c.a.k;
import org.andengine.c.g.b_2;

public class BonusPickScene extends org.andengine.c.c.b {

	/**
	 * Shared by every instance; the populate runnables reach it as owner.resources.
	 */
	static ResourceManager resources = ResourceManager.getInstance();
	
	/**
	 * Both rows are created at the frame's b_() by i() and passed to frame.b; topRow lists rewards
	 * and bottomRow lists bonuses.
	 */
	org.andengine.c.c.b topRow, bottomRow;

	/**
	 * Row codes passed to ChoiceSprite through createChoice and switched on in switchRow.
	 */
	private final int MODE_BOTTOM = 0;
	private final int MODE_TOP = 1;
	/**
	 * Passed as the first argument of the k modifiers built in reveal and resetReveal.
	 */
	private float moveSpeed = 0.3f;
	
	/**
	 * Set by reveal and cleared by resetReveal, so repeated calls to either do not add another
	 * modifier.
	 */
	boolean revealed = false;
	
	/**
	 * While true, ChoiceSprite ignores touches; it changes only through setLocked.
	 */
	boolean locked = false;
	private PlayerData playerData;
	
	private GameScene gameScene;
	private SlotBoard slotBoard;
	private SlotScene slotScene;
	/**
	 * pendingIndex is the bonus index last spun by trySelect, and selectedIndex is the id of the
	 * chosen Reward; -1 means none for both.
	 */
	private int pendingIndex = -1, selectedIndex = -1;
	
	/**
	 * The y for the next item in the row being built: it is reset below the header by each
	 * populate runnable and advanced by each add call.
	 */
	float nextY;;
	
	/**
	 * These are static, so a second instance's constructor replaces them; getArrowIcon creates
	 * arrowIcon on demand if no constructor has run.
	 */
	public static ScaledSprite countIcon, arrowIcon;
	public static b_2 countText;
	private ArrayList<ScaledSprite> items;
	
	public BonusPickScene(GameScene scene, SlotBoard slotBoard, SlotScene slotScene) {
		super(0, 0, 0, 0, resources.getVertexBufferObjectManager());
		
		this.playerData = PlayerData.getInstance(resources.activity);
		
		this.gameScene = scene;
		this.slotBoard = slotBoard;
		this.slotScene = slotScene;
		
		items = new ArrayList<ScaledSprite>();

		// topCard must exist before frame, because frame is sized from topCard.b_().
		topCard = createChoice(2, MODE_TOP);
		topCard.e(resources.scaleHeight(40));

		frame = new ScaledSprite(0, 0, resources.getTextureRegion("image.xml", 89), resources.getVertexBufferObjectManager());
		frame.d(topCard.b_());
		
		// Both rows read frame's size, so they are created after frame.
		createTopRow();
		
		bottomCard = createChoice(0, MODE_BOTTOM);
		
		createBottomRow();
		
		// Places bottomCard below topCard: topCard's s() plus its i() plus 10 scaled units.
		bottomCard.e(topCard.s() + topCard.i() + resources.scaleHeight(10));
		
		backButton = new BackButton(this, 0, 0, resources.getTextureRegion("image.xml", 70));
		backButton.c(-backButton.b_()/3, -backButton.i()/3);
		backButton.d(false);
		
		// Sums the counts for ids 3, 4 and 5, the same ids the top row lists through createSymbol.
		total = playerData.getItemCount(3) + playerData.getItemCount(4) + playerData.getItemCount(5);
		
		countIcon = new ScaledSprite(0, 0, resources.getTextureRegion("image.xml", 18), resources.getVertexBufferObjectManager());
		countIcon.c(-countIcon.b_() / 3 * 2, -countIcon.i()/3);

		countText = new b_2(0, 0, resources.createFont(30, false, null), total+"", resources.getVertexBufferObjectManager());

		// Offsets the text by half the size difference; a 60-wide icon with 20-wide text gives x =
		// 20.
		countText.c((countIcon.b_() - countText.b_())/2, (countIcon.i() - countText.i() ) / 2);
		
		arrowIcon = new ScaledSprite(0, 0, resources.getTextureRegion("image.xml", 88), resources.getVertexBufferObjectManager());

		arrowIcon.c(topCard.r() - arrowIcon.b_() / 3, -arrowIcon.i() / 3);
		
		countIcon.a((Object) countText);
		countIcon.d(true);
		countText.d(true);
		arrowIcon.d(false);
		
		countIcon.b(countText);
		topCard.b(countIcon);
		
		topCard.b(arrowIcon);
		
		frame.b(backButton);

		scene.a((org.andengine.c.d.d) backButton);
		scene.a((org.andengine.c.d.d) topCard);
		scene.a((org.andengine.c.d.d) bottomCard);
		
		this.b(topCard);
		this.b(frame);
		this.b(bottomCard);

		this.i(frame.r() + frame.b_(), frame.i());
		
		// The x matches resetReveal's target. With scaleX 800 and a 100-wide topCard, the scene
		// sits at 700, and reveal moves it to 800 minus the scene's own width.
		this.c(resources.scaleX - topCard.b_(), (resources.scaleY - this.i()) / 2);
		this.h(0);
	}

	private void createBottomRow() {
		bottomRow = new org.andengine.c.c.b(0, 0, frame.b_(), frame.i(), resources.getVertexBufferObjectManager());
		bottomRow.h(0);
		frame.b(bottomRow);
	}

	// Highlights the currently selected reward, all others get the plain background.
	final void refreshItemTextures() {
		for (ScaledSprite sprite: items) {
			// Only top-row sprites carry a Reward, attached in addTopItem; bottom-row sprites
			// carry an Integer and are skipped.
			if (sprite.I() instanceof Reward) {
				if ( ((Reward) sprite.I()).getId() == selectedIndex) {
					sprite.a(resources.getTextureRegion("image.xml", 91));
				} else {
					sprite.a(resources.getTextureRegion("image.xml", 90));
				}
			}
		}
	}

	/**
	 * items is emptied now, but the row is only rebuilt later, when the runnable runs on the
	 * update thread.
	 */
	private void showTopRow() {
		items.clear();
		resources.runOnUpdateThread(new PopulateTopRunnable(this));
	}

	private void showBottomRow() {
		resources.runOnUpdateThread(new PopulateBottomRunnable(this));
	}

	private int total;
	private PressableButton backButton;
	private ScaledSprite bottomCard;
	private ScaledSprite topCard;
	private ScaledSprite frame;
	
	// Slides the panel in and hides the count badge and arrow.
	final void reveal() {
		if (!revealed) {
			revealed = true;
			backButton.d(true);

			k modifier = new k(moveSpeed, r(), resources.scaleX - b_());
			modifier.a(true);
			a(modifier);

			// Drops a selection whose stock has run out since it was chosen, so its highlight is
			// removed.
			if (selectedIndex != -1 && playerData.getItemCount(selectedIndex) <= 0) {
				selectedIndex = -1;
				refreshItemTextures();
			}
		}

		// These three run on every call, even when the panel was already revealed.
		countIcon.d(false);
		countText.d(false);
		arrowIcon.d(false);
		
	}
	
	public static ScaledSprite getArrowIcon() {
		if (arrowIcon == null) {
			arrowIcon = new ScaledSprite(0, 0, resources.getTextureRegion("image.xml", 88), resources.getVertexBufferObjectManager());
		}

		return arrowIcon;
	}

	/**
	 * Builds a fresh icon and text pair per reward, laid out the same way as countIcon and
	 * countText.
	 */
	private ScaledSprite createBadge(int value) {
		ScaledSprite newCountIcon = new ScaledSprite(0, 0, resources.getTextureRegion("image.xml", 18), resources.getVertexBufferObjectManager());
		b_2 newCountText = new b_2(0, 0, resources.createFont(30, false, null), value+"", resources.getVertexBufferObjectManager());
		newCountText.c((newCountIcon.b_() - newCountText.b_())/2, (newCountIcon.i() - newCountText.i() ) / 2);
		
		newCountIcon.b(newCountText);
		return newCountIcon;
	}

	/**
	 * Stacks a RewardItemSprite background, a centered icon and, when stock is above 0, a count
	 * badge; it then advances nextY by the sprite height plus 30 scaled units.
	 */
	void addTopItem(int textureIndex, Reward item) {
		ScaledSprite spr = new RewardItemSprite(this, 0, 0, resources.getTextureRegion("image.xml", 90), resources.getVertexBufferObjectManager(), item);
		
		Log.i("TT", "props");
		ScaledSprite sprite = new ScaledSprite(0, 0, resources.getTextureRegion("image.xml", textureIndex), resources.getVertexBufferObjectManager());
		sprite.c((spr.b_() - sprite.b_()) / 2, (spr.i() - sprite.i())/2);
		
		int value = playerData.getItemCount(item.getId());;
		if (value > 0) {
			ScaledSprite sCount = createBadge(value);
			
			// x is the sprite width minus two thirds of the badge width: a 90-wide sprite and a
			// 30-wide badge give 70.
			sCount.c(spr.b_() - sCount.b_() / 3 * 2, -sCount.i() / 3);
			spr.b(sCount);
		}
		
		spr.c((topRow.b_() - spr.b_())/2, nextY);
		nextY += spr.i() + resources.scaleHeight(30);
		
		// Attaching the Reward lets refreshItemTextures find this sprite and compare its id.
		spr.a(item);
		
		spr.b(sprite);
		
		gameScene.a((org.andengine.c.d.d) spr);
		topRow.b(spr);

		items.add(spr);
	}
	
	// Toggles the selected reward; an empty reward opens the shop instead.
	void selectItem(Reward item) {
		// Example: with 4 selected, tapping 4 clears it; tapping 3 with stock selects 3 and
		// flashes; tapping 3 without stock clears the selection and opens ShopScene(1).
		if (selectedIndex != item.getId()) {
			if (playerData.getItemCount(item.getId()) > 0) {
				selectedIndex = item.getId();
				gameScene.showFlash(item.getFlashIndex());
			} else {
				selectedIndex = -1;
				gameScene.showFlash(-1);
				
				SceneManager.getInstance().enterGame(new ShopScene(1), false, true, true);
			}
		} else {
			selectedIndex = -1;
			gameScene.showFlash(-1);
		}
		refreshItemTextures();
	}

	/**
	 * Works like addTopItem, but it adds no badge, uses a 15-unit gap and attaches the bonus index
	 * as an Integer.
	 */
	void addBottomItem(int textureIndex, int index) {
		ScaledSprite spr = new BonusItemSprite(this, 0, 0, resources.getTextureRegion("image.xml", 90), resources.getVertexBufferObjectManager(), 
				index);
		
		ScaledSprite sprite = new ScaledSprite(0, 0, resources.getTextureRegion("image.xml", textureIndex), resources.getVertexBufferObjectManager());
		sprite.c((spr.b_() - sprite.b_())/2, (spr.i() - sprite.i())/2);
		
		// Uses topRow's width, which equals bottomRow's because both take the frame's size.
		spr.c((topRow.b_() - spr.b_())/2, nextY);
		nextY += spr.i() + resources.scaleHeight(15);
		
		spr.a(Integer.valueOf(index));
		
		spr.b(sprite);
		
		gameScene.a((org.andengine.c.d.d) spr);
		bottomRow.b(spr);

		items.add(spr);
	}

	private ScaledSprite createChoice(int selectedFrame, int location) {
		// The card's texture comes from getCurrentRegion(selectedFrame), and location becomes the
		// row that ChoiceSprite passes to switchRow.
		return new ChoiceSprite(this, 0, 0, resources.getCurrentRegion(selectedFrame), resources.getVertexBufferObjectManager(),
				location);
	}
	
	// Starts a spin with the bonus bet when coins exceed the total bet, otherwise opens the shop.
	void trySelect(int index) {
        long credit = playerData.getCoins();
        int totalBet = slotScene.getTotalBet();
        int bet = 0;

        // Tapping the pending bonus again only clears it, with no spin. Coins must be strictly
        // above the total bet; with equal coins the shop opens.
        if (pendingIndex != index) {
	        if (credit > totalBet) {
	        	pendingIndex = index;
	        	// Example: tapping 7 spins with getBonusAmount(7) and stores 7; tapping 7 again
	        	// only resets pendingIndex to -1.
	        	bet = resources.getBonusAmount(index);
	        	slotBoard.startSpin(bet, true);
	        } else {
	        	pendingIndex = -1;
	        	SceneManager.getInstance().enterGame(new ShopScene(0), false, false, true);
	        }
        } else {
        	pendingIndex = -1;
        }
	}

	/**
	 * 0 (MODE_BOTTOM, used by bottomCard) shows the bottom row, and 1 (MODE_TOP, used by topCard)
	 * shows the top row. Each call rebuilds the row.
	 */
	void switchRow(int location) {
		switch (location) {
		case MODE_BOTTOM:
			// The active card gets region 1 or 3 and the other gets 0 or 2, the pair that
			// resetReveal restores; any other location changes nothing.
			bottomCard.a(resources.getCurrentRegion(1));
			topCard.a(resources.getCurrentRegion(2));
			bottomRow.d(true);
			topRow.d(false);
			
			showBottomRow();
			break;
		case MODE_TOP:
			topCard.a(resources.getCurrentRegion(3));
			bottomCard.a(resources.getCurrentRegion(0));
			bottomRow.d(false);
			topRow.d(true);
			
			showTopRow();
			break;
		}
	}

    private void createTopRow() {
		topRow = new org.andengine.c.c.b(0, 0, frame.b_(), frame.i(), resources.getVertexBufferObjectManager());
		topRow.h(0);
		frame.b(topRow);
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	/**
	 * Restores the constructor's card regions and moves back to scaleX - topCard.b_(), the
	 * constructor's x.
	 */
	public void resetReveal() {
		if (revealed) {
			topCard.a(resources.getCurrentRegion(2));
			bottomCard.a(resources.getCurrentRegion(0));

			revealed = false;
			backButton.d(false);
			
			k modifier = new k(moveSpeed, r(), resources.scaleX - topCard.b_());
			modifier.a(true);
			a(modifier);
		}
		
	}

	public void consumeSelected() {
		if (selectedIndex != -1) {
			// The use is recorded before the count check. A count of 2 is stored as 1, while a
			// count of 0 gives -1, which clears the selection without writing.
			playerData.recordItemUse(selectedIndex);
			int remaining = playerData.getItemCount(selectedIndex) - 1;
			if (remaining < 0) {
				selectedIndex = -1;
			} else {
				playerData.setItemCount(selectedIndex, remaining);
			}
		}
		
	}

	/**
	 * Only the flash is cleared here; selectedIndex itself is kept, even when its stock is empty.
	 */
	public void clearIfEmpty() {
		if (selectedIndex != -1) {
			if (playerData.getItemCount(selectedIndex) <= 0) {
				gameScene.showFlash(-1);
			}
		} else {
			gameScene.showFlash(-1);
		}
	}

	public int getSelectedValue() {
		if (selectedIndex != -1) {
			// Returns the multiplier of the selected id's symbol, and 1 when nothing is selected.
			return resources.createSymbol(selectedIndex).getMultiplier();
		
		}
		
		return 1;
	}

}

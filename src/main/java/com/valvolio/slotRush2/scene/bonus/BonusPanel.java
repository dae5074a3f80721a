/*
 * Builds three item rows, for the 2x2, 2x3 and 2x5 types, where the player picks how many of each
 * to trade diamonds for before confirming. Each row's buy and use buttons call buyItem or useItem
 * with that row's type code and current price. Those methods change the panel's own diamondBalance
 * and owned counts and redraw the row's badge. Prices come from PlayerData, and a
 * DiamondPriceLoader thread starts when any price is 0. Row buttons go to the ShopScene's a() as
 * they are built; the confirm button goes there at construction when autoShow is 1, or later
 * through attachConfirm.
 */
package com.valvolio.slotRush2.scene.bonus;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.shop.ShopScene;

import org.andengine.c.c.b;
import org.andengine.c.g.b_2;
import org.andengine.opengl.d.e;

public class BonusPanel extends b {
	
	// 道具类型变量
	int type2x2 = 2;
	int type2x3 = 3;
	int type2x5 = 5;

	
	
	private b_2 countText2x2;
	private b_2 countText2x3;
	private b_2 countText2x5;
	
	private ScaledSprite slot2x2Sprite;
	private ScaledSprite slot2x3Sprite;
	private ScaledSprite slot2x5Sprite;
	private int autoShow;
	public PressableButton confirmButton;
	
	
	/**
	 * Items chosen in this panel, starting at 0 and never going below 0. ConfirmPurchaseButton
	 * refuses to send when all three are 0, and PurchaseRequestTask sends them and adds them to
	 * PlayerData item counts 3, 4 and 5.
	 */
	int owned2x2;
	int owned2x3;
	int owned2x5;
	
	/**
	 * Read from PlayerData. If any of the three is 0, DiamondPriceLoader overwrites all three on
	 * its own thread.
	 */
	int price2x2;		
	int price2x3;		
	int price2x5;		
	
	/**
	 * Field initialisers run before the constructor body, so config and playerData are ready when
	 * the constructor scales positions and reads credits.
	 */
	ResourceManager config = ResourceManager.getInstance();
	PlayerData playerData = PlayerData.getInstance(config.activity);
	
	
	float startX;
	float startY;
	float spacingX;
	float labelOffsetX;	// 文本标签偏移量（像素）
	float labelY;		// 文本标签Y坐标（像素）
	float gapX;
	/**
	 * Starts as PlayerData's credits and is changed only by buyItem and useItem. It limits what
	 * can be picked here, while the real charge comes from the server reply in
	 * PurchaseRequestTask.
	 */
	private long diamondBalance;
	/**
	 * Every row button and the confirm button are passed to this scene's a(), and detachConfirm
	 * passes the confirm button to its b().
	 */
	private ShopScene touchRegistry;
	
	public BonusPanel(
			float pX,
			float pY,
			float pWidth,
			float pHeight,
			e pHUDVBO,
			ShopScene scene, int autoShow) {
		super(pX, pY, pWidth, pHeight, pHUDVBO);

		this.autoShow = autoShow;
		startX = config.scaleWidth(40);
		startY = config.scaleHeight(20);
		spacingX = config.scaleWidth(90);
		labelOffsetX = config.scaleWidth(60);
		labelY = config.scaleHeight(193);
		gapX = config.scaleWidth(15);
		diamondBalance = playerData.getCredits();
		this.touchRegistry = scene;

		initLayout();
	}
	
	/**
	 * Lowers the count for the matching type code, never below 0, gives its price back and
	 * refreshes its badge. Shows a toast only when all three counts are 0. An unknown code or a
	 * count already at 0 changes nothing.
	 */
	void useItem(int type, int cost) {
		if (
				owned2x2 <= 0 && owned2x3 <= 0 && owned2x5 <= 0) {
			
			config.showToastResource(
					R.string.toast_use_item_failed);
			
		} else {	

		if (type2x2 == type) {
			if (owned2x2 > 0) {
				owned2x2--;
				// The use buttons pass the same price field as the buy buttons, so a buy followed
				// by a use restores the balance: 100, buy at 30 gives 70, use gives 100 again,
				// unless the price field changed in between.
				diamondBalance += cost;
				countText2x2.a(
						String.valueOf(owned2x2));
			}
		} else if (type2x3 == type) {
			if (owned2x3 > 0) {
				owned2x3--;
				diamondBalance += cost;
				countText2x3.a(String.valueOf(owned2x3));

			}
		} else if (type2x5 == type) {
			if (owned2x5 > 0) {
				owned2x5--;
				diamondBalance += cost;
				countText2x5.a(String.valueOf(owned2x5));

			}
		}
	
		}

	}
	
	/**
	 * Spends cost only when diamondBalance covers it, then adds one to the matching count and
	 * redraws that badge. Example: with a balance of 100 and a price of 30, three buys leave 10
	 * and a count of 3, and a fourth shows toast_diamond_insufficient. A type code matching no row
	 * still spends cost without changing any count.
	 */
	void buyItem(int type, int cost) {
		if (diamondBalance >= cost) {
			diamondBalance -= cost;
			
			if (type2x2 == type) {
				owned2x2++;
				countText2x2.a(
						String.valueOf(owned2x2));
			} else if (type2x3 == type) {
				owned2x3++;
				countText2x3.a(
						String.valueOf(owned2x3));
			} else if (type2x5 == type) {
				owned2x5++;
				countText2x5.a(
						String.valueOf(owned2x5));
			}

		} else {
			config.showToastResource(
					R.string.toast_diamond_insufficient);
		}
	}
	
	/**
	 * Prices are read first so the row builders can write them into the labels. When a loader
	 * thread starts, the rows are still built at once with the values read here.
	 */
	private void initLayout() {


		price2x2 = playerData.getDiamondX2Price();
		price2x3 = playerData.getDiamondX3Price();
		price2x5 = playerData.getDiamondX5Price();
		
		if (price2x2 == 0 
				|| price2x3 == 0 
				|| price2x5 == 0) {
			loadDiamondPrices();
		}

		confirmButton = new ConfirmPurchaseButton(this,
				0, 0, config.getTextureRegion("image_two.xml", 8));
			
		confirmButton.c(
				(b_() - confirmButton.b_()) / 2,
				config.scaleHeight(370));


		// Order matters: addRow2x3 positions from slot2x2Sprite and addRow2x5 from slot2x3Sprite,
		// so running a builder before the one it reads would meet a null sprite.
		addRow2x2();
		addRow2x3();
		addRow2x5();
		
		b(confirmButton);
		if(autoShow==1){
			attachConfirm();	
		}

	}
	
	/**
	 * Builds the first row at startX, startY. Every sprite is created at 0, 0 and placed only
	 * after all exist, because each placement reads another sprite's r(), b_(), s() or i().
	 */
	private void addRow2x2() {
		slot2x2Sprite = new ScaledSprite(0, 0,
				config.getTextureRegion("image_two.xml", 45),
				config.getVertexBufferObjectManager());

		b_2 priceText = 
				new b_2(0, 0,
						config.createFont(25, true, null),
						"123456",
						config.getVertexBufferObjectManager());
		
		PressableButton useButton = new Use2x2Button(
				this, 0, 0, config.getTextureRegion(
						"image_two.xml", 43));
					
		ScaledSprite badgeSprite =  new ScaledSprite(0, 0,
				config.getTextureRegion("image_two.xml", 48),
				config.getVertexBufferObjectManager());
		
		countText2x2 =
				new b_2(0, 0,
						config.createFont(25, false, null),
						"123456789",
						config.getVertexBufferObjectManager());		
		countText2x2.a("0");				

		PressableButton buyButton = new Buy2x2Button(
		this, 0, 0, config.getTextureRegion(
				"image_two.xml", 44));

		slot2x2Sprite.c(
				startX,
				startY);
				
		useButton.c(
				config.scaleWidth(15),
				slot2x2Sprite.s() + slot2x2Sprite.i() + config.scaleHeight(50));
		
		badgeSprite.c(
				useButton.r() + useButton.b_() + gapX,
				slot2x2Sprite.s() + slot2x2Sprite.i() + config.scaleHeight(30));
		
		countText2x2.c(
				(badgeSprite.b_() - countText2x2.b_()) / 2,
				(badgeSprite.i() - countText2x2.i()) / 2);
		
		buyButton.c(
				badgeSprite.r() + badgeSprite.b_() + gapX,
				slot2x2Sprite.s() + slot2x2Sprite.i() + config.scaleHeight(35));
		
		priceText.c(
				slot2x2Sprite.r() + labelOffsetX,
				labelY);
		
		priceText.a(String.valueOf(price2x2));
		
		// The count text goes onto the badge rather than the panel, so its offsets above are taken
		// against badgeSprite.
		badgeSprite.b(countText2x2);
		
		b(slot2x2Sprite);
		b(priceText);
		b(buyButton);
		b(badgeSprite);
		b(useButton);

		touchRegistry.a((org.andengine.c.d.d) buyButton);
		touchRegistry.a((org.andengine.c.d.d) useButton);
	}
	
	private void addRow2x3() {
		slot2x3Sprite = new ScaledSprite(
				0, 0,
				config.getTextureRegion("image_two.xml", 46),
				config.getVertexBufferObjectManager());

		b_2 priceText = 
				new b_2(
						0, 0,
							config.createFont(25, true, null),
							"123456",
							config.getVertexBufferObjectManager());
		
		PressableButton useButton = new Use2x3Button(
			this, 0, 0, config.getTextureRegion(
					"image_two.xml", 43));
		
		ScaledSprite badgeSprite =  new ScaledSprite(0, 0,
				config.getTextureRegion("image_two.xml", 48),
				config.getVertexBufferObjectManager());
		
		countText2x3 =
				new b_2(0, 0,
						config.createFont(25, false, null),
						"123456789",
						config.getVertexBufferObjectManager());
		
		countText2x3.a("0");
	
		ScaledSprite buyButton = new Buy2x3Button(
				this, 0, 0, config.getTextureRegion(
						"image_two.xml", 44));
			

		slot2x3Sprite.c(
				slot2x2Sprite.r() + slot2x2Sprite.b_() + spacingX,
				startY);	
		
		
		priceText.c(
				slot2x3Sprite.r() + labelOffsetX,
				labelY);
		
		// The use button and badge take their y from slot2x2Sprite, not from this row's slot, so
		// each row shares the first row's vertical placement.
		useButton.c(
				slot2x3Sprite.r() - config.scaleWidth(15),
				slot2x2Sprite.s() + slot2x2Sprite.i() + config.scaleHeight(50));
	
		badgeSprite.c(
				useButton.r() + useButton.b_() + gapX,
				slot2x2Sprite.s() + slot2x2Sprite.i() + config.scaleHeight(30));
		
		countText2x3.c(
				(badgeSprite.b_() - countText2x3.b_()) / 2,
				(badgeSprite.i() - countText2x3.i()) / 2);
		
		buyButton.c(
				badgeSprite.r() + badgeSprite.b_() + gapX,
				slot2x3Sprite.s() + slot2x3Sprite.i() + config.scaleHeight(35));
	
			
		priceText.a(String.valueOf(price2x3));		
		badgeSprite.b(countText2x3);
		
		b(slot2x3Sprite);
		b(priceText);
		b(buyButton);
		b(badgeSprite);
		b(useButton);
		
		touchRegistry.a((org.andengine.c.d.d) useButton);
		touchRegistry.a((org.andengine.c.d.d) buyButton);
	}

	private void addRow2x5() {
		slot2x5Sprite = new ScaledSprite(
				0, 0,
				config.getTextureRegion("image_two.xml", 47),
				config.getVertexBufferObjectManager());
		b_2 priceText =
				new b_2(0, 0,
						config.createFont(25, true, null),
						"123456",
						config.getVertexBufferObjectManager());
		
		PressableButton useButton = new Use2x5Button(
		this, 0, 0, config.getTextureRegion(
				"image_two.xml", 43));
		
		ScaledSprite badgeSprite =  new ScaledSprite(0, 0,
				config.getTextureRegion("image_two.xml", 48),
				config.getVertexBufferObjectManager());
		
		countText2x5 =
				new b_2(0, 0,
						config.createFont(25, false, null),
						"123456789",
						config.getVertexBufferObjectManager());
		countText2x5.a("0");
	 
		PressableButton buyButton = new Buy2x5Button(
				this, 0, 0, config.getTextureRegion(
						"image_two.xml", 44));
			

		slot2x5Sprite.c(
				slot2x3Sprite.r() + slot2x3Sprite.b_() + spacingX,
				startY);
		
		priceText.c(
				slot2x5Sprite.r() + labelOffsetX,
				labelY);
		useButton.c(
				slot2x5Sprite.r() - config.scaleWidth(15),
				slot2x2Sprite.s() + slot2x2Sprite.i() + config.scaleHeight(50));
		badgeSprite.c(
				useButton.r() + useButton.b_() + gapX,
				slot2x2Sprite.s() + slot2x2Sprite.i() + config.scaleHeight(30));
		
		countText2x5.c(
				(badgeSprite.b_() - countText2x5.b_()) / 2,
				(badgeSprite.i() - countText2x5.i()) / 2);
	
		// The y here reads slot2x3Sprite, so it equals the y of the 2x3 buy button.
		buyButton.c(
				badgeSprite.r() + badgeSprite.b_() + gapX,
				slot2x3Sprite.s() + slot2x3Sprite.i() + config.scaleHeight(35));
	
		
		priceText.a(String.valueOf(price2x5));
		
		badgeSprite.b(countText2x5);
		
		b(slot2x5Sprite);
		b(priceText);
		b(buyButton);
		b(badgeSprite);
		b(useButton);
		
		touchRegistry.a((org.andengine.c.d.d) useButton);
		touchRegistry.a((org.andengine.c.d.d) buyButton);
	}
	
	/**
	 * Starts a new thread on each call. The buttons read the price fields at click time, so prices
	 * written by the loader reach buyItem and useItem, while the labels keep the text set during
	 * layout.
	 */
	private void loadDiamondPrices() {
		new Thread(new DiamondPriceLoader(this)).start();
	}
	
	/**
	 * Pairs with detachConfirm. The constructor already calls this when autoShow is 1, so a later
	 * call then hands the same button to a() a second time.
	 */
	public void attachConfirm() {
		touchRegistry.a((org.andengine.c.d.d) confirmButton);
	}
	
	public void detachConfirm() {
		touchRegistry.b((org.andengine.c.d.d) confirmButton);
	}
}

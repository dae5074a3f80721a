/*
 * Builds the coin shop list: six tappable pack rows and a purchase button. Each row shows a
 * GameConfig's getIndex value, its getWidth as a percentage, getIndex raised by that percentage,
 * and a dollar price from getScale. The pack list comes from DataStore's shopCoinGroup entry, or
 * from a ShopListLoader thread that initView waits on. Tapping a row sets selectedIndex and posts
 * HighlightRefresher; the purchase button sends the selected pack to purchase. show and hide pair
 * on the purchase button, and mode 0 shows it at once.
 */
package com.valvolio.slotRush2.scene.bonus;

import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.menu.BaseScene;
import com.valvolio.slotRush2.model.DataStore;
import com.valvolio.slotRush2.model.GameConfig;
import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.game.ScaledSprite;
import com.pay.PayConfig;
import com.pay.geeksoftpay.PaymentChannel;
import com.pay.geeksoftpay.PaymentManager;
import com.pay.geeksoftpay.utils.GeekTools;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.andengine.c.c.b;
import org.andengine.c.g.b_2;
import org.andengine.opengl.c.d.d;
import org.andengine.opengl.d.e;

public class ShopCoinPage extends b {

	/**
	 * Index into coinPacks and both sprite lists, written by CoinPackItem. It starts at row 0, the
	 * row built with the selected textures.
	 */
	int selectedIndex = 0;

	private int mode;
	/**
	 * This field and the three below are overwritten by every buildPackItem call, so afterwards
	 * they refer only to the last row; the lists keep every row.
	 */
	private ScaledSprite highlightSprite;
	private ScaledSprite selectedSprite;
	private d selectedTexture;
	private d highlightTexture;
	private BaseScene scene;
	ResourceManager resources = ResourceManager.getInstance();
	private DataStore dataCache = DataStore.getInstance();
	/**
	 * Groups digits in threes and keeps at most two decimals, so in an English locale 1500000.5
	 * formats as 1,500,000.5 and 2000 as 2,000.
	 */
	private DecimalFormat priceFormat;
	public PressableButton purchaseButton;
	ArrayList<GameConfig> coinPacks;
	ArrayList<ScaledSprite> packSprites;
	ArrayList<ScaledSprite> highlightSprites;

	public ShopCoinPage(float pX, float pY, float pWidth, float pHeight,
			e pSpriteVertexBufferObject, BaseScene scene, int mode) {
		super(pX, pY, pWidth, pHeight, pSpriteVertexBufferObject);
		this.mode = mode;
		this.scene = scene;
		priceFormat = new DecimalFormat("##,###,###,###.##");
		packSprites = new ArrayList<ScaledSprite>();
		highlightSprites = new ArrayList<ScaledSprite>();
		// The two lists must exist before initView, which fills them.
		initView();
	}

	/**
	 * Builds row index from coinPacks.get(index) and adds it to this page. It stores the row's two
	 * state sprites at the same index in packSprites and highlightSprites for HighlightRefresher.
	 * Most parameters are overwritten or unused, so callers may pass null.
	 */
	private void buildPackItem(int index, b_2 purchaseText,
			ScaledSprite sprite_purchaseButton,
			ScaledSprite sprite_currencyIcon, b_2 amountText,
			ScaledSprite sprite9, ScaledSprite currencyEntity, b_2 levelText,
			ScaledSprite sprite10, b_2 priceText, b_2 currencyText,
			b coinPack) {
		// Row 0 starts with the selected pair, matching the initial selectedIndex of 0.
		if (index == 0) {
			selectedTexture = resources.getTextureRegion(
					"image_two.xml", 28);
			highlightTexture = resources.getTextureRegion(
					"image_two.xml", 35);
		} else {
			selectedTexture = resources.getTextureRegion(
					"image_two.xml", 27);
			highlightTexture = resources.getTextureRegion(
					"image_two.xml", 34);
		}
		selectedSprite = new ScaledSprite(0, 0, selectedTexture,
				resources.getVertexBufferObjectManager());
		highlightSprite = new ScaledSprite(0, 0, highlightTexture,
				resources.getVertexBufferObjectManager());
		packSprites.add(selectedSprite);
		highlightSprites.add(highlightSprite);

		purchaseText = new b_2(0, 0,
				resources.createFont(35, true, resources.colorYellow),
				String.valueOf(coinPacks.get(index).getIndex()) + "123456",
				resources.getVertexBufferObjectManager());
		// The initial text, which has six extra digits, is replaced here by the formatted getIndex
		// value.
		purchaseText.a(priceFormat.format(coinPacks.get(index).getIndex()));

		ScaledSprite currencyIcon = new ScaledSprite(0, 0,
				resources.getTextureRegion("image_two.xml",
						33), resources.getVertexBufferObjectManager());
		sprite9 = new ScaledSprite(0, 0,
				resources.getTextureRegion("image_two.xml",
						31), resources.getVertexBufferObjectManager());
		b_2 percentText = new b_2(0, 0,
				resources.createFont(30, true,
						resources.getLevelColor(index)), "123456789",
				resources.getVertexBufferObjectManager());
		// getWidth is truncated to an int before the full-width percent sign is added, so 12.5
		// shows as 12％.
		percentText.a((int) coinPacks.get(index).getWidth()
				+ "％");

		currencyEntity = new ScaledSprite(0, 0,
				resources.getTextureRegion("image_two.xml",
						29), resources.getVertexBufferObjectManager());
		sprite10 = new ScaledSprite(0, 0,
				resources.getTextureRegion("image_two.xml",
						32), resources.getVertexBufferObjectManager());
		b_2 currenyAmount = new b_2(0, 0,
				resources.createFont(35, true, resources.colorYellow),
				String.valueOf(coinPacks.get(index).getIndex()
				+ coinPacks
						.get(index)
						.getIndex()
				* (coinPacks.get(index).getWidth() / 100f))
				+ "123456789", resources.getVertexBufferObjectManager());
		// The amount is getIndex plus getWidth percent of it, computed in float. A pack with
		// getIndex 10000 and getWidth 20 gives 10000 + 10000 × 0.2 = 12000, which formats as
		// 12,000.
		currenyAmount
				.a(priceFormat.format(
						coinPacks.get(index).getIndex()
								+ coinPacks.get(index).getIndex()
								* (coinPacks.get(index).getWidth() / 100f))
						+ "");

		ScaledSprite sprite18 = new ScaledSprite(0, 0,
				resources.getTextureRegion("image_two.xml",
						26), resources.getVertexBufferObjectManager());
		b_2 priceLabel = new b_2(0, 0,
				resources.createFont(35, true, resources.colorYellow),
				"123456789", resources.getVertexBufferObjectManager());
		// getScale skips priceFormat, so it appears in Java's default string form after the dollar
		// sign.
		priceLabel.a("$" + coinPacks.get(index).getScale());
		amountText = new b_2(0, 0,
				resources.createFont(30, true, resources.colorYellow),
				"123456789", resources.getVertexBufferObjectManager());
		amountText.a("USD");

		coinPack = new CoinPackItem(this, 0, 0, 0, 0,
				resources.getVertexBufferObjectManager(), index);
		coinPack.i(b_(), selectedSprite.i());
		// The second argument grows by 70 scaled units per row from a base of 10: row 0 gets 10
		// and row 5 gets 360, before scaling.
		coinPack.c(0, resources.scaleHeight(70) * index
				+ resources.scaleHeight(10));
		coinPack.h(0);

		// From here each placement reads the element placed before it in the row, so these calls
		// must keep their order.
		selectedSprite.c(0, 0);
		highlightSprite.c(resources.scaleWidth(33), selectedSprite.s()
				+ (selectedSprite.i() - highlightSprite.i())
				/ 2 + resources.scaleHeight(3));
		purchaseText.c(resources.scaleWidth(75), selectedSprite.s()
				+ (selectedSprite.i() - highlightSprite.i())
				/ 2);
		currencyIcon.c(
				purchaseText.r()
						+ resources.scaleWidth(185),
				purchaseText.s()
						+ resources.scaleHeight(10));
		sprite9.c(
				currencyIcon.r()
						+ currencyIcon.b_()
						+ resources.scaleWidth(15),
				purchaseText.s()
						- resources.scaleHeight(5));
		percentText.c(resources.scaleWidth(10),
				resources.scaleHeight(6));
		currencyEntity.c(
				sprite9.r()
						+ sprite9.b_()
						+ resources.scaleWidth(15),
				currencyIcon.s()
						+ resources.scaleHeight(5));
		sprite10.c(
				currencyEntity.r()
						+ currencyEntity.b_()
						+ resources.scaleWidth(15),
				sprite9.s());
		currenyAmount.c(
				sprite10.r()
						+ sprite10.b_()
						+ resources.scaleWidth(5), purchaseText.s());
		sprite18.c(
				currenyAmount.r()
						+ resources.scaleWidth(215),
				currenyAmount.s()
						+ resources.scaleHeight(10));
		priceLabel.c(
				sprite18.r()
						+ sprite18.b_()
						+ resources.scaleWidth(10),
				currenyAmount.s());
		amountText.c(
				priceLabel.r() + resources.scaleWidth(120),
				priceLabel.s() + resources.scaleHeight(5));

		coinPack.b(selectedSprite);
		coinPack.b(highlightSprite);
		coinPack.b(purchaseText);
		coinPack.b(currencyIcon);
		coinPack.b(sprite9);
		// percentText is the one element added to sprite9 instead of to the row.
		sprite9.b(percentText);
		coinPack.b(currencyEntity);
		coinPack.b(sprite10);
		coinPack.b(currenyAmount);
		coinPack.b(sprite18);
		coinPack.b(priceLabel);
		coinPack.b(amountText);

		b(coinPack);
		// The getPath value picks an extra badge: "bv" and "mp" each add their own sprite, and any
		// other value adds none.
		if (coinPacks.get(index).getPath().equals("bv")) {
			ScaledSprite bestValue = new ScaledSprite(0, 0,
					resources.getTextureRegion("image_two.xml",
							13), resources.getVertexBufferObjectManager());
			bestValue.c(b_()
					- resources.scaleWidth(5), sprite9.s()
					+ resources.scaleHeight(4));
			coinPack.b(bestValue);
		} else if (coinPacks.get(index).getPath().equals("mp")) {
			ScaledSprite mostPopular = new ScaledSprite(0, 0,
					resources.getTextureRegion("image_two.xml",
							14), resources.getVertexBufferObjectManager());
			mostPopular.c(b_()
					- resources.scaleWidth(5), sprite9.s()
					+ resources.scaleHeight(4));
			coinPack.b(mostPopular);
		}

		scene.a((org.andengine.c.d.d) coinPack);

	}

	void purchase(final GameConfig config) {

		// GameConfig.instance is set before the billing check, so it holds this pack even when
		// billing is disabled.
		GameConfig.instance = config;
		String url = config.getName();
		PaymentManager payManager = PaymentManager.getInstance(resources.activity);
		if (PayConfig.billingEnabled) {
			GeekTools.saveAllpay(resources.activity, "google");
			PaymentChannel googlepay = payManager.getChannel();
			// ResourceManager.loaded is cleared before the channel loads the pack's name as a URL.
			ResourceManager.loaded = false;
			googlepay.loadUrl(url);
		} else {
			resources.showToastResource(R.string.FailedBilling);
		}

	}

	final void refreshHighlights() {
		// Returns early if the lists don't exist yet. The texture swap itself is posted to the
		// update thread.
		if (packSprites == null || highlightSprites == null) {
			return;
		}
		resources.runOnUpdateThread(new HighlightRefresher(this));
	}

	/**
	 * Blocks until ShopListLoader finishes, so coinPacks has been replaced, or left as it was,
	 * before any row reads it. An interrupt only prints the trace and carries on.
	 */
	private synchronized void loadCoinPacks() {
		Thread thread = new Thread(new ShopListLoader(this));

		thread.start();
		try {
			thread.join();
		} catch (InterruptedException exception) {
			exception.printStackTrace();
		}
	}

	public void initView() {
		try {
			// A stored value that is not an ArrayList throws ClassCastException, and the catch
			// then loads from the server, just as for a missing entry.
			coinPacks = (ArrayList<GameConfig>) dataCache
					.get("shopCoinGroup");

			if (coinPacks == null) {
				loadCoinPacks();
			}
		} catch (Exception e) {
			loadCoinPacks();
		}

		b_2 purchaseText = null;
		ScaledSprite sprite_purchaseButton = null;
		ScaledSprite sprite_currencyIcon = null;
		b_2 amountText = null;
		ScaledSprite sprite9 = null;
		ScaledSprite currencyEntity = null;
		b_2 levelText = null;
		ScaledSprite sprite10 = null;
		b_2 priceText = null;
		b_2 currencyText = null;

		// Added to the page once, separate from the per-row purchaseText labels.
		ScaledSprite purchaseText1 = new ScaledSprite(
				resources.scaleWidth(300),
				-resources.scaleHeight(25),
				resources.getTextureRegion("image_two.xml",
						30), resources.getVertexBufferObjectManager());

		// The null locals only fill buildPackItem's parameters; it assigns its own objects to
		// those it uses.
		for (int i = 0; i < 6; i++) {
			buildPackItem(i, purchaseText, sprite_purchaseButton,
					sprite_currencyIcon, amountText, sprite9, currencyEntity,
					levelText, sprite10, priceText, currencyText, null);
		}
		purchaseButton = new PurchaseButton(this, 0, 0,
				resources.getTextureRegion("image_two.xml",
						9));
		// The second argument is a fixed 430 scaled units, beyond the last row's 360.
		purchaseButton.c((b_() - purchaseButton.b_())
				/ 2, resources.scaleHeight(430));

		b(purchaseText1);
		b(purchaseButton);
		// Other modes leave the purchase button for a later call to show.
		if (mode == 0)
			show();
	}

	public void show() {
		scene.a((org.andengine.c.d.d) purchaseButton);
	}

	public void hide() {
		scene.b((org.andengine.c.d.d) purchaseButton);
	}

}

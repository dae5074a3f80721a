package com.valvolio.slotRush2.shop;

import static org.junit.Assert.assertEquals;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.scene.MainScene;

import org.andengine.c.c_2;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** x2/x3/x5 props bought with gems on the shop's props tab (Diamond2Props); prices 2, 3 and 5 gems, 5 gems at start. */
@RunWith(RobolectricTestRunner.class)
public class PropsForGemsTest {
	static final String PANEL = "com.valvolio.slotRush2.scene.bonus.";

	@Test
	public void propsCostGemsLocallyAndOnTheServer() throws Exception {
		Game game = new Game();
		MainScene main = game.login();
		game.tap(Game.find(main, ModeButton.class).get(0));
		ShopScene shop = game.waitFor(ShopScene.class);
		game.run(1000);
		game.tap(shop.tabMiddle);
		game.run(500);
		assertEquals(5, game.player().getCredits());

		game.tap(Game.first(shop, PANEL + "Buy2x2Button"));
		game.tap(Game.first(shop, PANEL + "Buy2x3Button"));
		game.tap(Game.first(shop, PANEL + "Buy2x5Button"));
		assertEquals(game.activity.getString(R.string.toast_diamond_insufficient), Game.lastToast());

		// the server has spent a gem meanwhile: it refuses 5 gems' worth, and nothing changes
		String user = game.player().getUserId();
		Game.post("PlayMiniGame", new JSONObject().put("UserID", user).put("Diamond", 1));
		c_2 confirm = Game.first(shop, PANEL + "ConfirmPurchaseButton");
		game.tap(confirm);
		game.run(1000);
		assertEquals(game.activity.getString(R.string.toast_use_item_failed), Game.lastToast());
		assertEquals(0, game.player().getItemCount(4));

		// giving back an x5 that isn't there gives no gems back: there are still none for an x5
		game.tap(Game.first(shop, PANEL + "Use2x5Button"));
		game.tap(Game.first(shop, PANEL + "Buy2x5Button"));
		assertEquals(game.activity.getString(R.string.toast_diamond_insufficient), Game.lastToast());

		// one x3 given back: 2 gems for one x2
		game.tap(Game.first(shop, PANEL + "Use2x3Button"));
		game.tap(confirm);
		game.run(1000);
		assertEquals(3, game.player().getCredits());
		assertEquals(1, game.player().getItemCount(3));
		assertEquals(0, game.player().getItemCount(4));
		JSONObject info = Game.post("MyInfo", new JSONObject().put("UserID", user));
		assertEquals(2, info.getInt("Diamond"));
		assertEquals(1, info.getInt("PropsX2"));
		assertEquals(0, info.getInt("PropsX3"));
	}
}

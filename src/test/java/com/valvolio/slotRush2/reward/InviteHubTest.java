/*
 * Prepares a Facebook account on the server through Game.post, with a bought coin pack and five
 * invites, then enters through the lobby's InviteButton so the client loads that account. openHub
 * taps the lobby's TouchSprite, waits for the hub to fill, then pages forward. Each claim returns
 * to MainScene and is checked against both the client balance and the server's Currency, measured
 * from the MyInfo baseline.
 */
package com.valvolio.slotRush2.reward;

import static org.junit.Assert.assertEquals;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.menu.invite.InviteScene;
import com.valvolio.slotRush2.scene.LobbyScene;
import com.valvolio.slotRush2.scene.MainScene;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rewards hub's first-purchase bonus and invite-count reward, for a Facebook player. */
@RunWith(RobolectricTestRunner.class)
public class InviteHubTest {

	/**
	 * Package prefix for the hub's button classes, which Game.first looks up by name.
	 */
	static final String HUB = "com.valvolio.slotRush2.menu.invite.";

	InviteScene openHub(Game game, MainScene main, int page) {
		game.tap(Game.first(main, "com.valvolio.slotRush2.scene.TouchSprite"));
		InviteScene hub = game.waitFor(InviteScene.class);
		// Waits until more than four instances of that class are in the hub, then 500 ms more
		// before any tap.
		game.until(() -> Game.find(hub, org.andengine.c.c.b.class).size() > 4, 5000);
		game.run(500);
		// Each ScrollHandler tap moves one page; 800 ms lets the slide settle before the next tap
		// or claim.
		for (int i = 0; i < page; i++) {
			game.tap(Game.first(hub, HUB + "ScrollHandler"));
			game.run(800);
		}
		return hub;
	}

	@Test
	public void firstPurchaseBonusAndInviteReward() throws Exception {
		Game game = new Game();
		LobbyScene lobby = game.waitFor(LobbyScene.class);
		// Earlier on this account: one coin pack bought, five friends invited.
		String id = Game.post("Login", new JSONObject().put("MCode", "other-device").put("Type", "facebook")
				.put("Account", "100000000000001").put("UserName", "Local Player")).getString("UserID");
		Game.post("UserBuy", new JSONObject().put("UserID", id).put("Orders", new JSONArray().put(new JSONObject()
				.put("Status", 1).put("ServerNo", "order-1").put("ProductCode", "google_coin_1"))));
		Game.post("InviteFriends", new JSONObject().put("UserID", id).put("Friends", "f1,f2,f3,f4,f5"));
		// The baseline is read from the server after the purchase and the invites, so it already
		// includes anything those calls paid.
		long coins = Game.post("MyInfo", new JSONObject().put("UserID", id)).getLong("Currency");
		game.run(4000);
		game.tap(Game.first(lobby, "com.valvolio.slotRush2.scene.InviteButton"));
		MainScene main = game.waitFor(MainScene.class);
		game.run(2000);
		assertEquals(coins, game.player().getCoins());

		// page 0's claim pays the first-purchase bonus.
		InviteScene hub = openHub(game, main, 0);
		game.tap(Game.first(hub, HUB + "ClaimButton"));
		game.waitFor(MainScene.class);
		assertEquals(coins + 50000, game.player().getCoins());
		assertEquals(coins + 50000, Rewards.server(game).getLong("Currency"));

		// page 2's Facebook button pays the five-invite tier.
		hub = openHub(game, main, 2);
		game.tap(Game.first(hub, HUB + "FacebookButton"));
		game.waitFor(MainScene.class);
		// The five-invite tier adds 5000 on top of the earlier 50000, giving coins + 55000.
		assertEquals(coins + 55000, game.player().getCoins());
		assertEquals(coins + 55000, Rewards.server(game).getLong("Currency"));
	}
}

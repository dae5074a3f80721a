package com.valvolio.slotRush2.shop;

import static org.junit.Assert.assertEquals;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.database.ProductOrderStore;
import com.valvolio.slotRush2.manager.PlayerData;

import gameserver.GameServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Purchase records kept on the device go to the server (UserBuy) at start and are then dropped. */
@RunWith(RobolectricTestRunner.class)
public class OrderUploadTest {

	@Test
	public void storedOrdersAreUploadedAtStartAndKeptWhenRefused() throws Exception {
		System.setProperty("slot.server", GameServer.start(0));
		String user = Game.post("Login", new JSONObject().put("MCode", "old-device").put("Account", "returning")
				.put("UserName", "returning").put("Friends", "[]")).getString("UserID");
		PlayerData.getInstance(RuntimeEnvironment.getApplication()).setUserId(user);
		ProductOrderStore orders = new ProductOrderStore(RuntimeEnvironment.getApplication());
		orders.insertIfAbsent("o1", "google_coin_1", "{}", 1, "google", true);

		Game game = new Game();
		game.until(() -> orders.getAll().isEmpty(), 10000);
		JSONObject info = Game.post("MyInfo", new JSONObject().put("UserID", user));
		assertEquals(1, info.getInt("Bought"));
		assertEquals(10000 + 20000, info.getLong("Currency"));

		// a server that does not know the player refuses the upload: the record stays for the next start
		game.player().setUserId("0");
		orders.insertIfAbsent("o2", "google_coin_1", "{}", 2, "google", true);
		orders.submitOrders();
		assertEquals(1, orders.getAll().size());
	}
}

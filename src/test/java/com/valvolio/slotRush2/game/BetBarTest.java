package com.valvolio.slotRush2.game;

import static org.junit.Assert.assertEquals;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.scene.GameScene;
import com.valvolio.slotRush2.shop.ShopScene;

import java.util.Arrays;

import org.andengine.c.a_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Lines and bet per line, the max-bet toggle and its blink, on 10000 coins in the first theme (bets 1, 200, 400 ... 2000). */
@RunWith(RobolectricTestRunner.class)
public class BetBarTest {

	@Test
	public void linesBetAndMaxBet() throws Exception {
		Game game = new Game();
		GameScene scene = Slot.enter(game, "assets_1");
		BetIncreaseButton lines = Game.find(scene, BetIncreaseButton.class).get(0);
		BetIncreaseButton bet = Game.find(scene, BetIncreaseButton.class).get(1);

		game.tap(bet);
		game.tap(bet);
		assertEquals(25 * 400, scene.hud.getTotalBet());
		// 25 x 600 is more than the balance: the bet goes back to the minimum
		game.tap(bet);
		assertEquals(25, scene.hud.getTotalBet());
		// 25 lines wrap to 1, then 2; the board draws the lines bet on
		game.tap(lines);
		game.tap(lines);
		assertEquals(2, scene.hud.getTotalBet());
		game.run(300);
		assertEquals(1 + 1, scene.spinnerHelper.symbolSprites.size());

		ConfirmButton max = Game.find(scene, ConfirmButton.class).get(0);
		game.tap(max);
		assertEquals(25, scene.hud.getBetLevel());
		assertEquals(400, scene.hud.getCurrentBet());
		// its glow runs the blink loop
		assertEquals(1, ((a_2) max.b(0)).A());
		game.tap(max);
		assertEquals(1, scene.hud.getTotalBet());

		// too few coins for the bet: refused, the bar goes back to 1 line at the minimum bet, the shop opens
		game.tap(lines);
		game.player().setCoins(1);
		game.tap(scene.spinButton);
		game.waitFor(ShopScene.class);
		assertEquals(1, game.player().getCoins());
		assertEquals(1, scene.hud.getTotalBet());
		game.run(300);
		assertEquals(Arrays.asList(1), Slot.get(scene.hud.displays.totalBetDisplay, "digits"));
	}
}

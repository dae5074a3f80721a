/*
 * Walks one session through each way of leaving a screen. The back key opens QuitScene over the
 * main scene, and its first button returns to the same main scene. Controller pause and resume are
 * checked on the main music and inside a slot. Leaving a slot rebuilds both the main scene and the
 * slot. Finally the quit button is tapped with a security manager that turns System.exit into an
 * exception, so the exit code and the activity's finishing state can be asserted.
 */
package com.valvolio.slotRush2.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.game.PressableButton;
import com.valvolio.slotRush2.game.TouchButton;
import com.valvolio.slotRush2.levelselect.LevelButton;
import com.valvolio.slotRush2.manager.SoundManager;
import com.valvolio.slotRush2.menu.QuitScene;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

	/** Leaving a screen or popup, the back key, pause and resume, quitting. */
	@Test
	public void backHomePauseAndQuit() {
		Game game = new Game();
		MainScene main = StartTest.guestLogin(game);

		game.back();
		QuitScene quit = game.waitFor(QuitScene.class);
		game.run(1000);
		game.tap(Game.find(quit, TouchButton.class).get(0));
		// Dismissing the quit popup must return to the very same MainScene instance.
		game.until(() -> game.scene() == main, 5000);

		game.controller.pause();
		assertFalse(SoundManager.getInstance().mainMusic.j());
		game.controller.resume();
		assertTrue(SoundManager.getInstance().mainMusic.j());

		game.tap(Game.find(main, LevelButton.class).get(0));
		GameScene slot = game.waitFor(GameScene.class);
		game.controller.pause();
		game.controller.resume();
		// Pausing and resuming inside a slot makes the scene manager leave that GameScene, and a
		// new one replaces it.
		game.until(() -> game.scenes().currentScene != slot, 5000);
		GameScene resumed = game.waitFor(GameScene.class);
		game.back();
		MainScene back = StartTest.lobby(game);
		// Going back from the slot builds a fresh MainScene, not the one from login.
		assertNotSame(main, back);
		game.tap(Game.find(back, LevelButton.class).get(0));
		GameScene again = game.waitFor(GameScene.class);
		assertNotSame(resumed, again);
		game.run(1000);
		game.tap(Game.find(again, PrizeButton.class).get(0));
		MainScene home = StartTest.lobby(game);

		// Back on the lobby opens QuitScene, and back again closes it.
		game.back();
		quit = game.waitFor(QuitScene.class);
		game.back();
		game.until(() -> game.scene() == home, 5000);
		game.back();
		quit = game.waitFor(QuitScene.class);
		game.run(1000);
		PressableButton quitButton = Game.find(quit, PressableButton.class).get(0);
		// exitGame ends in System.exit(0): a security manager turns that call into an exception here
		int[] status = { -1 };
		// The empty checkPermission allows everything else, including removing this manager in
		// finally. Only checkExit interferes.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int code) {
				// The code is recorded before throwing, so the assertion below can see the 0
				// passed to exit.
				status[0] = code;
				throw new SecurityException("exit");
			}
		});
		try {
			game.tap(quitButton);
		} catch (SecurityException expected) {
		} finally {
			// Removing the manager in finally happens even if the tap throws something other than
			// the exit exception.
			System.setSecurityManager(null);
		}
		assertEquals(0, status[0]);
		assertTrue(game.activity.isExiting());
		assertTrue(game.activity.isFinishing());
		// Because the exit was interrupted, QuitScene is still the current scene.
		assertSame(quit, game.scene());
	}
}

package com.valvolio.slotRush2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: mvn -B test -Dtest=StartGame [-Dplay="wait 8; tap 640 600; back"] [-Dseconds=30].
 * Launches the game and prints what the player sees; -Dplay taps the screen (camera pixels) and presses back.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
	private String shown = "";

	@Test
	public void play() {
		Game game = new Game();
		for (String step : System.getProperty("play", "").split(";")) {
			String[] w = step.trim().split("\\s+");
			if (w[0].equals("tap"))
				game.tapScene(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
			else if (w[0].equals("back"))
				game.back();
			else if (w[0].equals("wait"))
				watch(game, Long.parseLong(w[1]) * 1000);
			report(game);
		}
		watch(game, Long.getLong("seconds", 20) * 1000);
	}

	private void watch(Game game, long ms) {
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end;) {
			game.run(200);
			report(game);
		}
	}

	private void report(Game game) {
		Object scene = game.scene();
		String now = "scene " + (scene == null ? "-" : scene.getClass().getSimpleName()) + ", coins "
				+ game.player().getCoins() + ", gems " + game.player().getCredits() + ", points " + game.player().getPoints()
				+ (Game.lastToast() == null ? "" : ", toast \"" + Game.lastToast() + "\"");
		if (!now.equals(shown))
			System.out.println(shown = now);
	}
}

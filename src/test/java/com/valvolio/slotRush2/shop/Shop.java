package com.valvolio.slotRush2.shop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.android.vending.billing.InAppBillingService;
import com.android.vending.billing.PurchaseActivity;
import com.valvolio.slotRush2.Game;
import com.valvolio.slotRush2.scene.LobbyScene;
import com.valvolio.slotRush2.scene.MainScene;

import java.net.HttpURLConnection;
import java.net.URL;

import org.andengine.c.c_2;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity;

/** The shop tests' part: guest login, entities by class name, the Play Store installed, the Play purchase screen. */
class Shop {
	static MainScene login(Game game) {
		LobbyScene lobby = game.waitFor(LobbyScene.class);
		game.run(4000);
		game.tap(first(lobby, "com.valvolio.slotRush2.scene.StartButton"));
		MainScene main = game.waitFor(MainScene.class);
		game.run(2000);
		return main;
	}

	/** The first entity under root of a class the tests cannot name (package-private). */
	static c_2 first(c_2 root, String className) {
		try {
			return (c_2) Game.find(root, Class.forName(className)).get(0);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}

	/** Taps the entity at the given fraction of its width, halfway down. */
	static void tapAt(Game game, c_2 target, float across) {
		tapAt(game, target, across, 0.5f);
	}

	/** Taps the entity at the given fractions of its width and height. */
	static void tapAt(Game game, c_2 target, float across, float down) {
		org.andengine.c.a_2 e = (org.andengine.c.a_2) target;
		float[] o = e.toLocal(0, 0), ex = e.toLocal(1, 0), ey = e.toLocal(0, 1);
		float a = ex[0] - o[0], c = ex[1] - o[1], b = ey[0] - o[0], d = ey[1] - o[1];
		float tx = e.b_() * across - o[0], ty = e.i() * down - o[1], det = a * d - b * c;
		game.tapScene((d * tx - b * ty) / det, (a * ty - c * tx) / det);
	}

	/** The Play Store on the device, its billing service bindable; call before new Game(). */
	static void installPlayStore() {
		PackageInfo store = new PackageInfo();
		store.packageName = "com.android.vending";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
		Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending");
		ComponentName service = new ComponentName("com.android.vending", InAppBillingService.class.getName());
		ResolveInfo info = new ResolveInfo();
		info.serviceInfo = new ServiceInfo();
		info.serviceInfo.packageName = service.getPackageName();
		info.serviceInfo.name = service.getClassName();
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(bind, info);
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind, service,
				Robolectric.setupService(InAppBillingService.class).onBind(bind));
	}

	/** Plays the Play purchase screen the game started for a result, and hands its answer back to the game. */
	static void answerPurchase(Game game) {
		ShadowActivity.IntentSenderRequest request = shadowOf(game.activity).getLastIntentSenderRequest();
		Intent buy = shadowOf(((RoboIntentSender) request.intentSender).getPendingIntent()).getSavedIntent();
		Activity screen = Robolectric.buildActivity(PurchaseActivity.class, buy).setup().get();
		shadowOf(game.activity).callOnActivityResult(request.requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		game.run(1500);
	}

	static JSONObject post(String endpoint, JSONObject body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("slot.server") + "V2/" + endpoint).openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(body.toString().getBytes("UTF-8"));
		return new JSONObject(new String(c.getInputStream().readAllBytes(), "UTF-8"));
	}
}

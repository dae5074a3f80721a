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

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity;

/** The shop tests' part: the Play Store installed, the Play purchase screen. */
class Shop {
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
		// the button's click runs once its release animation ends
		game.until(() -> shadowOf(game.activity).getLastIntentSenderRequest() != null, 5000);
		ShadowActivity.IntentSenderRequest request = shadowOf(game.activity).getLastIntentSenderRequest();
		Intent buy = shadowOf(((RoboIntentSender) request.intentSender).getPendingIntent()).getSavedIntent();
		Activity screen = Robolectric.buildActivity(PurchaseActivity.class, buy).setup().get();
		shadowOf(game.activity).callOnActivityResult(request.requestCode, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		game.run(1500);
	}

	/** The player's record on the server, once the purchase report has reached it. */
	static JSONObject reported(Game game) throws Exception {
		JSONObject body = new JSONObject().put("UserID", game.player().getUserId()), info;
		for (int i = 0; (info = Game.post("MyInfo", body)).getInt("Bought") == 0 && i < 50; i++)
			game.run(100);
		return info;
	}

}

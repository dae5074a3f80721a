/*
 * Describes each Google in-app purchase and settles its result. getPaymentInfo and
 * onActivityResult each read ResourceManager.loaded and then Product.current or
 * GameConfig.instance at their own call time, so the item credited is whichever is current when
 * the result arrives. A paid result first credits balances and items, then starts a
 * SingleReportThread with the purchase fields, then consumes the purchase token.
 */
package com.pay;

import android.app.Activity;
import android.content.Intent;

import com.pay.geeksoftpay.google.PurchaseHelper;
import com.pay.geeksoftpay.model.PaymentInfo;
import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.game.CreditDisplay;
import com.valvolio.slotRush2.game.TotalDisplay;
import com.valvolio.slotRush2.manager.PlayerData;
import com.valvolio.slotRush2.manager.ResourceManager;
import com.valvolio.slotRush2.model.GameConfig;
import com.valvolio.slotRush2.model.Product;
import com.valvolio.slotRush2.server.SingleReportThread;

import java.util.UUID;

import org.json.JSONObject;

// The game's listener on the Google channel: describes the purchase in progress (a shop pack, or
// Product.current when ResourceManager.loaded) and, once paid, credits it, records it and consumes it.
public class GooglePlayConfig extends PurchaseHelper {
	private final Activity activity;

	public GooglePlayConfig(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onBillingSupported() {
		// Nothing here sets the flag back to false.
		PayConfig.billingEnabled = true;
	}

	@Override
	public Object getPaymentInfo() {
		PaymentInfo info = new PaymentInfo();
		// A loaded shop sells Product.current; otherwise the pack in GameConfig.instance is sold,
		// with its name as the SKU and its scale as the price.
		if (ResourceManager.loaded) {
			info.setSku(Product.current.getProductId());
			info.setPrice(Product.current.getPrice());
		} else {
			info.setSku(GameConfig.instance.getName());
			info.setPrice(GameConfig.instance.getScale());
		}
		info.setType("inapp");
		// A fresh random payload goes with every request.
		info.setPayload(UUID.randomUUID().toString());
		info.setRequestCode(1008);
		return info;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		String purchaseData = data == null ? null : data.getStringExtra("INAPP_PURCHASE_DATA");
		// A missing RESPONSE_CODE extra reads as 0. Only RESULT_OK with purchase data and no
		// non-zero code counts as paid; anything else shows the failure toast.
		if (resultCode != Activity.RESULT_OK || purchaseData == null || data.getIntExtra("RESPONSE_CODE", 0) != 0) {
			onPurchaseFailed();
			return;
		}
		try {
			// The data is parsed before anything is credited, so malformed data credits nothing,
			// and the exception is only printed, with no toast.
			JSONObject purchase = new JSONObject(purchaseData);
			if (ResourceManager.loaded) {
				Product product = Product.current;
				PlayerData player = PlayerData.getInstance(activity);
				TotalDisplay.addBalance(product.getGold());
				CreditDisplay.addBalance(product.getDiamond());
				// Slots 3, 4 and 5 take the product's x2, x3 and x5 counts.
				player.setItemCount(3, player.getItemCount(3) + product.getX2());
				player.setItemCount(4, player.getItemCount(4) + product.getX3());
				player.setItemCount(5, player.getItemCount(5) + product.getX5());
			} else {
				GameConfig pack = GameConfig.instance;
				// Gold is the index plus width percent of it. For example, index 1000 and width 20
				// give 1000 + 200 = 1200, and the cast drops any fraction.
				TotalDisplay.addBalance((long) (pack.getIndex() + pack.getIndex() * (pack.getWidth() / 100f)));
			}
			new SingleReportThread(purchase.optString("orderId"), purchase.optString("productId"),
					purchase.optLong("purchaseTime"), purchaseData, "google", true, activity).start();
			// The consume step comes last, after crediting and reporting.
			consume(activity, purchase.optString("purchaseToken"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onPurchaseFailed() {
		ResourceManager.getInstance().showToastResource(R.string.FailedBilling);
	}
}

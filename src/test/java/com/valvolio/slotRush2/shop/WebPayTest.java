/*
 * Drives the pay screen under Robolectric, from a goods id to the web page, to a pay-success URL,
 * to the cancel button. The success URL carries a Base64 JSON result and a code from
 * PayActivity.md5 of that result, not the pay server's signature. The test checks three things:
 * the page's web view client answers RESULT_CANCELED, the local order table stays empty, and
 * cancel finishes the activity with RESULT_CANCELED.
 */
package com.valvolio.slotRush2.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.util.Base64;
import android.webkit.WebView;

import com.valvolio.slotRush2.PayActivity;
import com.valvolio.slotRush2.R;
import com.valvolio.slotRush2.SlotMachineActivity;
import com.valvolio.slotRush2.api.ApiClient;
import com.valvolio.slotRush2.database.LocalOrderStore;
import com.valvolio.slotRush2.manager.ResourceManager;

import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web payment page; a result not signed with the pay server's key is refused, so nothing is bought. */
@RunWith(RobolectricTestRunner.class)
public class WebPayTest {

	@Test
	public void unsignedPaySuccessIsRefusedAndCancelReportsCancelled() throws Exception {
		// The shared ResourceManager gets a slot machine activity first, and only then is the pay
		// screen built and set up.
		ResourceManager.getInstance().activity = Robolectric.buildActivity(SlotMachineActivity.class).get();
		PayActivity pay = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("goodsId", "102")).setup().get();
		WebView page = pay.findViewById(R.id.pay_webview);
		// The loaded page must carry code=102, the goods id passed in the intent extra.
		assertTrue(shadowOf(page).getLastLoadedUrl().contains("code=102"));

		// The JSON report is Base64-encoded without line breaks and then URL-encoded, so its +, /
		// and = survive the query string.
		String result = Base64.encodeToString("{\"Status\":\"success\",\"BuyType\":\"level\",\"product\":\"102\",\"TradeNo\":\"t1\",\"Type\":\"web\"}"
				.getBytes("UTF-8"), Base64.NO_WRAP);
		String url = ApiClient.paySuccessUrl + "?result=" + URLEncoder.encode(result, "UTF-8") + "&code="
				+ PayActivity.md5(result);
		// the handler answers every URL it takes: RESULT_OK if the signed result checks out, else RESULT_CANCELED
		pay.setResult(Activity.RESULT_OK);
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url);
		// RESULT_OK was set just before, so RESULT_CANCELED here can only come from the handler
		// refusing the result.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
		LocalOrderStore orders = new LocalOrderStore(pay);
		// An unfiltered query of the order table: any row at all would mean the refused payment
		// was stored.
		Cursor rows = orders.db.query(orders.tableName, null, null, null, null, null, null);
		assertEquals(0, rows.getCount());
		rows.close();

		// Cancel must both finish the activity and leave the result at RESULT_CANCELED.
		pay.findViewById(R.id.btn_cancel).performClick();
		assertTrue(pay.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
	}
}

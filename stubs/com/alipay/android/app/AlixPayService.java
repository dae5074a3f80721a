// Stand-in for Alipay's payment service (bound with action com.alipay.android.app.IAlixPay): every order comes back
// unpaid, with the result string of an order the user cancelled.
package com.alipay.android.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AlixPayService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return new IAlixPay.Stub() {
			public void a(IRemoteServiceCallback callback) {
			}

			public String a(String orderInfo) {
				return "resultStatus={6001};memo={};result={}";
			}

			public void b(IRemoteServiceCallback callback) {
			}
		};
	}
}

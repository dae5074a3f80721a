/*
 * Bridges the bind in i to its waiting caller. On connect it stores the result of IAlixPay.Stub.a
 * on the binder in the owner's b under lock c and wakes the waiter; on disconnect it clears b.
 */
package com.alipay.android.app.b;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class j implements ServiceConnection {
	final i a;

	j(i aOwner) {
		a = aOwner;
	}

	@Override
	public void onServiceConnected(ComponentName className, IBinder aService) {
		synchronized (a.c) {
			a.b = com.alipay.android.app.IAlixPay.Stub
					.a(aService);
			a.c.notify();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName className) {
		a.b = null;
	}
}

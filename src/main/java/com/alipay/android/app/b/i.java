/*
 * Runs one blocking request against a remote payment service over a bound connection. The private
 * a binds if needed, then waits on lock c until j's onServiceConnected stores the interface in b
 * and notifies. It then makes the call and unbinds, and k is the callback handed to the remote.
 * Callers must stay off the main thread, since connection callbacks arrive there and the wait
 * would never end.
 */
package com.alipay.android.app.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.alipay.android.app.IAlixPay;
import com.alipay.android.app.IRemoteServiceCallback;

public class i {
	private boolean d = false;
	IAlixPay b;
	private ServiceConnection e = new j(this);
	Activity a;
	Object c;

	private IRemoteServiceCallback f = new k(this);

	public i(Activity aActivity) {
		a = aActivity;
		c = new Object();
	}

	private String a(String data, Intent action) {
		// A second call made while one is running returns an empty string at once instead of
		// binding again.
		if (d) {
			return "";
		}

		d = true;
		if (b == null) {
			// Binds only when no interface is cached; BIND_AUTO_CREATE starts the service if it is
			// not running.
			a.getApplicationContext().bindService(action,
					this.e, Context.BIND_AUTO_CREATE);
		}
		String ret = null;
		try {
			// wait until the service connection delivers the remote interface
			synchronized (c) {
				if (b == null) {
					c.wait();
				}
			}
			// The callback f is passed in before the data call and passed again through b
			// afterwards, so the remote holds it only for the duration of this request.
			b.a(f);
			ret = b.a(data);
			b.b(f);
			// Cleared because the finally block unbinds, so the next call must bind afresh.
			b = null;
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				a.unbindService(this.e);
			} catch (Exception ex) {
				// If unbinding throws, the cached interface is dropped as well.
				b = null;
			}
			d = false;
		}

		// Null when the bind, the wait or the remote call throws.
		return ret;
	}

	public String a(String data) {
		// Targets the service by IAlixPay's class name as the action, limited to the named
		// package.
		return a(data, new Intent(IAlixPay.class.getName()).setPackage("com.alipay.android.app"));
	}

	public String b(String data) {
		return a(data, new Intent("com.eg.android.AlipayGphone.IAlixPay"));
	}

}

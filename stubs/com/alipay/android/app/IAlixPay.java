// Stand-in for the Alipay MSP AIDL interface com.alipay.android.app.IAlixPay, with the obfuscated names the code
// calls: a(callback) = registerCallback, a(orderInfo) = Pay, b(callback) = unregisterCallback, Stub.a = asInterface.
package com.alipay.android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

public interface IAlixPay {
	void a(IRemoteServiceCallback callback) throws RemoteException;

	String a(String orderInfo) throws RemoteException;

	void b(IRemoteServiceCallback callback) throws RemoteException;

	abstract class Stub extends Binder implements IAlixPay {
		public static IAlixPay a(IBinder obj) {
			return obj instanceof IAlixPay ? (IAlixPay) obj : null;
		}
	}
}

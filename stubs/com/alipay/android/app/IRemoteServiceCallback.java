// Stand-in for the Alipay MSP AIDL interface com.alipay.android.app.IRemoteServiceCallback (obfuscated names).
package com.alipay.android.app;

import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;

/**
 * Unlike an AIDL-generated interface, this stub has no asInterface or onTransact.
 */
public interface IRemoteServiceCallback {
	void a(String packageName, String className, int callingPid, Bundle extras) throws RemoteException;

	boolean a() throws RemoteException;

	void a(boolean isHideLoadingScreen, String forceDisplay) throws RemoteException;

	abstract class Stub extends Binder implements IRemoteServiceCallback {
	}
}

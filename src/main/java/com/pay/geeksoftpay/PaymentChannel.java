/*
 * Abstract contract a payment channel fills in: loading a URL, querying a pay code's status, and
 * handling activity results.
 */
package com.pay.geeksoftpay;

import android.content.Intent;
import android.os.RemoteException;

public abstract class PaymentChannel {

	public abstract void loadUrl(String url);

	public abstract int queryStatus(String payCode)throws RemoteException;

	public abstract void onActivityResult(int requestCode, int resultCode, Intent dataIntent);



}

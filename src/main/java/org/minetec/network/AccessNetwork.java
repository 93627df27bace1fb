/*
 * Reads the network type once per readyAccess call and synchronously invokes exactly one of three
 * subclass callbacks. The shown NetworkUtil returns only NONE, WIFI or MOBILE, so isMobileNetwork
 * always receives MOBILE.
 */
package org.minetec.network;

import android.content.Context;

/**
 * 按当前网络状态分派访问：无网络、WiFi或移动网络，在调用线程上同步回调其一
 */
public abstract class AccessNetwork {

	private final Context context;

	public AccessNetwork(Context context) {
		this.context = context;
	}

	public void readyAccess() {
		NetworkType type = NetworkUtil.getNetworkType(context);
		if (type == NetworkType.NONE) {
			noNetwork();
		} else if (type == NetworkType.WIFI) {
			isWifiNetwork();
		} else {
			isMobileNetwork(type);
		}
	}

	public abstract void noNetwork();

	public abstract void isWifiNetwork();

	public abstract void isMobileNetwork(NetworkType networkType);
}

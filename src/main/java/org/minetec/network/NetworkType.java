/*
 * Connection categories produced by NetworkUtil.getNetworkType; any connected transport other than
 * WiFi counts as MOBILE.
 */
package org.minetec.network;

/**
 * 网络类型
 */
public enum NetworkType {
	NONE, WIFI, MOBILE
}

package org.minetec.config;

/**
 * 配置常量
 */
public class Config {
	// 网络连接超时时间
	public static final int NETWORK_CONNCTION_TIMEOUT = 180000;

	// 图片缓存过期时间
	public static final int IMAGE_CACHE_EXPIRES_TIME = 30;
	

}

/*
 * Holds the app's fixed settings: local folder paths, server path fragments, base URLs, database
 * and asset names, request codes and list page size.
 */
package com.lorvotor.jzfp.manager;

import com.lorvotor.jzfp.R;

/**
 * 应用程序配置项
 */
public class AppConfig {

	/**
	 * Local paths are relative and end in a slash so a file name can be appended directly.
	 */
	public static final String APP_APK_DIR = "jzfp/Download/Apk/";
	public static final String APP_DOWN_FILE_DIR = "jzfp/Download/File/";// 下载文件保存目录
	public static final String APP_DATA_DIR = "jzfp/Data/";
	private static final String APP_DOWNLOAD_DIR = "jzfp/Download/";
	private static final String APP_ROOT_EXTERNAL_DIR = "jzfp/";
	private static final String SERVER_MOBILE_DIR = "MobileOnServer/";

	public static final String SERVER_MOBILE_APK_DIR = "MobileOnServer/apk/";// 服务器端App版本电子档
	public static final String SERVER_DOWNFILE_DIR = "Resource/Manages/FileDown/";
	
	/**
	 * Built from the private server root, so it resolves to "MobileOnServer/config/".
	 */
	public final static String SERVER_MOBILE_CONFIG_DIR = SERVER_MOBILE_DIR + "config/";// 存放服务器配置文件及APK信息

	/**
	 * Both URLs read the same "jzfp.server" property, so when it is set they resolve to the same
	 * host; only the fallbacks differ.
	 */
	public static final String URI_BASE = System.getProperty("jzfp.server", "http://203.0.113.10") + "/";
	public static final String APK_DOWN_URI = System.getProperty("jzfp.server", "http://203.0.113.10:810") + "/";

	public final static String ASSET_DB_DIR = "db";// 默认拷贝的文件夹

	public static final String DB_BASIC_NAME = "basic.db";// 基础库
	public static final String DB_STAFF_NAME = "staff.db";// 人员信息库

	public final static String APK_NAME = "jzfp";

	public final static String ENDECRYPT_KEY = "ENDECRYPT_KEY_PLACEHOLDER";// 加密解密密钥

	public final static String ANNOUN_READ_FILE_NAME = "AnnounRead.txt";

	/**
	 * Two constants are declared on one line: REQUESTCODE is 1 and RESULTCODE is 2.
	 */
	public final static int REQUESTCODE = 1, RESULTCODE = 2;
	public final static int REQUEST_CODE_DEFAULT = -1;

	public final static int QR_CODE = R.drawable.qr_code;

	/**
	 * Unlike DEBUG, this flag is not final and can be switched at runtime.
	 */
	public static boolean IS_LOG = false;
	/**
	 * 是否显示log输出
	 */
	public final static boolean DEBUG = false;


	public static final int LIST_LIMIT = 20;// 展示列表条数

}

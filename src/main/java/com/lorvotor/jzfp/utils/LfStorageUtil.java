/*
 * Maps names onto fixed folders under the external storage root and reads or writes them through
 * the inherited StorageUtil helpers. Download checks look in jzfp/Download/File. The set of read
 * announcement IDs is kept as JSON in jzfp/Data under a file name made by DES-encrypting a
 * constant name, so getReadAnnoun and setReadAnnoun must build the same name and key to find each
 * other's file.
 */
package com.lorvotor.jzfp.utils;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.util.Set;

import org.minetec.util.CharSeqUtil;
import org.minetec.util.EnDecryptUtil;
import org.minetec.util.JsonUtil;
import org.minetec.util.StorageUtil;

public class LfStorageUtil extends StorageUtil {

	/**
	 * Resolved once when the class loads and shared by every path built below.
	 */
	public static final File EXTERNAL_STORAGE = Environment.getExternalStorageDirectory();

	/**
	 * 判断文件是否存在
	 */
	public static boolean downFileExist(String FileName) {
		File DownFile = new File(EXTERNAL_STORAGE, "jzfp/Download/File/" + FileName);
		if (!DownFile.exists()) {
			return false;
		}else{
			return true;
		}
	}

	/**
	 * 获取文件的长度
	 */
	public static long getDownFileLen(String FileName) {
		File DownFile = new File(EXTERNAL_STORAGE, "jzfp/Download/File/" + FileName);
		if (!DownFile.exists()) {
			// A missing file reports 0, the same as an existing empty file.
			return 0;
		} else {
			return DownFile.length();
		}
	}

	/**
	 * 获取已读公告ID
	 */
	public static Set<String> getReadAnnoun() {
		Set<String> announList = null;
		try {
			// Must match the encrypted name built in setReadAnnoun; changing either side leaves
			// the stored set unreachable.
			File DownFile = new File(EXTERNAL_STORAGE, "jzfp/Data/" + EnDecryptUtil.DESEncrypt("AnnounRead.txt", "XsGenKey123"));
			if (DownFile.exists()) {
				String content = readFile(DownFile, null);
				if (!CharSeqUtil.isNullOrEmpty(content)) {
					Log.i("contentcontent",content + "content");
					announList = JsonUtil.jsonToSet(content, String.class);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null when the file is missing or empty or any step throws, so callers must null-check
		// the result.
		return announList;
	}

	/**
	 * 设置已读公告ID
	 */
	public static void setReadAnnoun(Set<String> readAnnoun) {
		try {
			File DownFile = new File(EXTERNAL_STORAGE, "jzfp/Data/");
			if (!DownFile.exists()) {
				// Creates any missing parent folders so the write below has a directory to land
				// in.
				DownFile.mkdirs();
			}
			File DownFile1 = new File(DownFile, EnDecryptUtil.DESEncrypt("AnnounRead.txt", "XsGenKey123"));
			writeFile(JsonUtil.toJson(readAnnoun).getBytes(), DownFile1, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取缓存大图
	 */
	public static File getDisCacheImg(String name, String directory) {
		File file = new File(directory);
		if (!file.exists()) {
			file.mkdirs();
		}
		// Only the directory is created; the returned file itself may not exist yet.
		return new File(file, name);
	}

}

/*
 * Stores Java-serialized objects as files under an ACache folder in the app cache directory, one
 * file per key. get() creates a fresh handle on each call, and all state lives on disk. I/O errors
 * are printed and swallowed: put then leaves nothing to read, and getAsObject returns null.
 */
package com.lorvotor.jzfp.manager;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 简单文件缓存，存放于应用缓存目录下
 */
public class ACache {

	private final File cacheDir;

	private ACache(File cacheDir) {
		this.cacheDir = cacheDir;
	}

	public static ACache get(Context ctx) {
		return new ACache(new File(ctx.getCacheDir(), "ACache"));
	}

	private File newFile(String key) {
		// The file name is the key's decimal hashCode, so key "a" is stored as file "97".
		return new File(cacheDir, key.hashCode() + "");
	}

	/**
	 * 保存 Serializable 数据
	 */
	public void put(String key, Serializable value) {
		// The folder is created on demand before each write.
		cacheDir.mkdirs();
		ObjectOutputStream oos = null;
		try {
			oos = new ObjectOutputStream(new FileOutputStream(newFile(key)));
			oos.writeObject(value);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (oos != null) oos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 读取 Serializable 数据，不存在时返回null
	 */
	public Object getAsObject(String key) {
		File file = newFile(key);
		if (!file.exists()) {
			return null;
		}
		ObjectInputStream ois = null;
		try {
			ois = new ObjectInputStream(new FileInputStream(file));
			// A stored class that no longer deserializes lands in the catch block and yields null,
			// the same as a missing key.
			return ois.readObject();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				if (ois != null) ois.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 清除所有缓存
	 */
	public void clear() {
		// listFiles returns null when the folder is missing. The folder itself is kept.
		File[] files = cacheDir.listFiles();
		if (files != null) {
			for (File f : files) {
				f.delete();
			}
		}
	}
}

/*
 * Whole-file helpers: read a file fully into a string, write bytes over or onto a file, and delete
 * a tree from the bottom up. Streams are closed in finally blocks even when I/O fails.
 */
package org.minetec.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件读写工具
 */
public class StorageUtil {

	/**
	 * @param charset 为null时用UTF-8
	 */
	public static String readFile(File file, String charset) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int len;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
			// The whole file is buffered before decoding, so a multi-byte character is never split
			// across reads.
			return out.toString(charset == null ? "UTF-8" : charset);
		} finally {
			in.close();
		}
	}

	public static void writeFile(byte[] data, File file, boolean append) throws IOException {
		OutputStream out = new FileOutputStream(file, append);
		try {
			out.write(data);
		} finally {
			out.close();
		}
	}

	/**
	 * 删除文件或目录（含其内容）
	 *
	 * @return 全部删除成功
	 */
	public static boolean deleteFile(File file) {
		// listFiles is null for a plain file, which ends the recursion. Children go first because
		// a directory must be empty to delete, so any failed child leaves the parent undeletable
		// and the result false.
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFile(child);
			}
		}
		return file.delete();
	}
}

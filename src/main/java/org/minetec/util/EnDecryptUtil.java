/*
 * Produces lowercase hex strings from a DES encryption or an MD5 digest, both computed over the
 * UTF-8 bytes of the input and both encoded by toHex.
 */
package org.minetec.util;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 加密工具
 */
public class EnDecryptUtil {

	/**
	 * DES加密（ECB，密钥取前8字节），结果为十六进制小写
	 */
	public static String DESEncrypt(String data, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		// DESKeySpec uses the first 8 key bytes and throws if the UTF-8 key has fewer than 8.
		cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
		return toHex(cipher.doFinal(data.getBytes("UTF-8")));
	}

	/**
	 * MD5摘要，十六进制小写
	 */
	public static String MD5HexEncrypt(String data) {
		try {
			return toHex(MessageDigest.getInstance("MD5").digest(data.getBytes("UTF-8")));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static String toHex(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			// Masking widens each byte to 0–255 so it prints as exactly two digits; for example,
			// byte -1 gives ff and 10 gives 0a.
			sb.append(String.format("%02x", b & 0xff));
		}
		return sb.toString();
	}
}

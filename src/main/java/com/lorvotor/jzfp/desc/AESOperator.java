/*
 * Lazily builds one shared instance whose key and IV are fixed at construction. Each call then
 * creates its own Cipher, so calls on that instance share no cipher state. Base64 is coded by hand
 * with the standard alphabet; decoding strips whitespace and raises CEFormatException on a bad
 * length or character.
 */
package com.lorvotor.jzfp.desc;

import com.lorvotor.jzfp.manager.AppConfig;

import java.nio.charset.Charset;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5Padding 加解密，密钥与向量均取 AppConfig.ENDECRYPT_KEY 的前16字节，密文以BASE64表示
 */
public class AESOperator {

	private static final String BASE64_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

	private static AESOperator instance = null;

	private final SecretKeySpec keySpec;

	private final IvParameterSpec ivSpec;

	private AESOperator() {
		// copyOf cuts a longer key to 16 bytes and pads a shorter one with zero bytes, giving an
		// AES-128 key. The same array also serves as the IV.
		byte[] raw = Arrays.copyOf(AppConfig.ENDECRYPT_KEY.getBytes(Charset.forName("UTF-8")), 16);
		keySpec = new SecretKeySpec(raw, "AES");
		ivSpec = new IvParameterSpec(raw);
	}

	public static synchronized AESOperator getInstance() {
		if (instance == null) {
			instance = new AESOperator();
		}
		return instance;
	}

	/**
	 * 加密
	 */
	public String encrypt(String src) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
		return encodeBase64(cipher.doFinal(src.getBytes("UTF-8")));
	}

	/**
	 * 解密
	 */
	public String decrypt(String src) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
		return new String(cipher.doFinal(decodeBase64(src)), "UTF-8");
	}

	private static String encodeBase64(byte[] data) {
		// Four chars per started 3-byte group, so 16 bytes give (16+2)/3*4 = 24.
		StringBuilder sb = new StringBuilder((data.length + 2) / 3 * 4);
		for (int i = 0; i < data.length; i += 3) {
			int n = (data[i] & 0xff) << 16;
			if (i + 1 < data.length) n |= (data[i + 1] & 0xff) << 8;
			if (i + 2 < data.length) n |= data[i + 2] & 0xff;
			sb.append(BASE64_CHARS.charAt(n >> 18 & 63)).append(BASE64_CHARS.charAt(n >> 12 & 63));
			// A last group of one byte yields two chars plus '=='; a last group of two bytes
			// yields three chars plus '='.
			sb.append(i + 1 < data.length ? BASE64_CHARS.charAt(n >> 6 & 63) : '=');
			sb.append(i + 2 < data.length ? BASE64_CHARS.charAt(n & 63) : '=');
		}
		return sb.toString();
	}

	private static byte[] decodeBase64(String src) throws CEFormatException {
		String s = src.replaceAll("\\s", "");
		if (s.length() % 4 != 0) {
			throw new CEFormatException("BASE64长度错误");
		}
		int pad = s.endsWith("==") ? 2 : s.endsWith("=") ? 1 : 0;
		// A 24-char string ending in '==' decodes to 24/4*3-2 = 16 bytes.
		byte[] out = new byte[s.length() / 4 * 3 - pad];
		int o = 0;
		for (int i = 0; i < s.length(); i += 4) {
			int n = 0;
			for (int j = 0; j < 4; j++) {
				char c = s.charAt(i + j);
				// '=' counts as zero only in the trailing pad slots of the last quartet. Anywhere
				// else indexOf returns -1 and the decode fails.
				int v = (c == '=' && i + 4 == s.length() && j >= 4 - pad) ? 0 : BASE64_CHARS.indexOf(c);
				if (v < 0) {
					throw new CEFormatException("BASE64字符错误：" + c);
				}
				n = n << 6 | v;
			}
			// The o bound skips the zero bytes that come from pad characters.
			for (int shift = 16; shift >= 0 && o < out.length; shift -= 8) {
				out[o++] = (byte) (n >> shift);
			}
		}
		return out;
	}
}

/*
 * Wraps the shared AESOperator instance so that callers can encrypt or decrypt a string without
 * handling exceptions. Any exception is printed, and an empty string is returned instead.
 */
package com.lorvotor.jzfp.utils;

import com.lorvotor.jzfp.desc.AESOperator;

/**
 * AES加密工具类
 */

public class AESOUtil {

    /**
     * AES加密
     *
     * @param whereSQL 待加密的字符串
     * @return 加密后的字符串
     */
    public static String encrypt(String whereSQL) {
        String sr;
        try {
            // getInstance is called on every use, and an exception thrown by it is caught here as
            // well, just like one from encrypt.
            sr = AESOperator.getInstance().encrypt(whereSQL);
        } catch (Exception e) {
            e.printStackTrace();
            sr = "";
        }
        return sr;
    }


    /**
     * AES 解密
     *
     * @param whereSQL 加密字符串
     * @return 解密字符串
     */
    public static String decrypt(String whereSQL) {
        String dr;
        try {
            dr = AESOperator.getInstance().decrypt(whereSQL);
        } catch (Exception e) {
            e.printStackTrace();
            dr = "";
        }
        return dr;
    }
}

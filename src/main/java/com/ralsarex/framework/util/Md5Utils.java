/*
 * Computes the MD5 digest of a string or a byte array and returns it as 32 lowercase hex
 * characters. If the MD5 algorithm is not available, both methods return an empty string.
 */
package com.ralsarex.framework.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 manipulation.
 */
public class Md5Utils {

    /**
     * 返回字符串的md5值的32位表示
     */
    public static String md5OfString(String text) {
        String result = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes() encodes with the platform's default charset, so the digest depends on
            // that charset.
            md5.update(text.getBytes());
            byte[] digest = md5.digest();
            result = toHexString(digest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 返回字节串的md5值的32位表示
     */
    public static String md5OfBytes(byte[] text) {
        String result = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(text);
            byte[] digest = md5.digest();
            result = toHexString(digest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String toHexString(byte[] datas) {
        StringBuffer sb = new StringBuffer(datas.length * 2);
        for (int i = 0; i < datas.length; i++) {
            // Each byte becomes two hex digits, high nibble first, and a leading zero is kept. For
            // example, 0x0F gives "0f", and a 16-byte digest gives 32 characters.
            sb.append(Character.forDigit((datas[i] & 0xf0) >> 4, 16));
            sb.append(Character.forDigit(datas[i] & 0x0f, 16));
        }
        return sb.toString();
    }
}

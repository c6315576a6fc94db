/*
 * Encrypts and decrypts short strings with DES in ECB mode with PKCS5 padding, passing the
 * ciphertext around as unwrapped Base64. Both directions build the key the same way from the key
 * string, so a value can only be read back with the same key.
 */
package com.ralsarex.lejia.pub.utils;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 本地保存的登录密码加解密：DES，密文以 Base64 保存
 */
public class CryptoUtils {

	private static final String ALGORITHM = "DES";

	private static Key getKey(String key) throws Exception {
		// DESKeySpec uses the first 8 bytes of the UTF-8 key and throws InvalidKeyException if
		// there are fewer.
		DESKeySpec spec = new DESKeySpec(key.getBytes("UTF-8"));
		return SecretKeyFactory.getInstance(ALGORITHM).generateSecret(spec);
	}

	public static String encrypt(String key, String data) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, getKey(key));
		// PKCS5 padding fills out the last 8-byte block, so 5 bytes of input give 8 bytes of
		// ciphertext and 12 Base64 characters.
		return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
	}

	public static String decrypt(String key, String data) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, getKey(key));
		// A wrong key or altered text usually ends in BadPaddingException from doFinal, which
		// reaches the caller through the throws clause.
		return new String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), "UTF-8");
	}
}

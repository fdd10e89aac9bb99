/*
 * Encrypts text with 3DES in ECB mode and PKCS5 padding, and renders the cipher bytes as lowercase
 * hex through a helper that HMacUtil also uses.
 */
package com.ixrovo.suez.common.cipher;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class TripleDESUtil {
	// The 3DES key is the UTF-8 bytes of the given key, cut or zero-padded to 24 bytes
	public static String encryptHex(String data, String key) {
		try {
			byte[] raw = Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 24);
			Cipher cip = Cipher.getInstance("DESede/ECB/PKCS5Padding");
			cip.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(raw, "DESede"));
			return toHex(cip.doFinal(data.getBytes(StandardCharsets.UTF_8)));
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
		}
		// Any security exception is printed and null is returned, so callers must handle a null
		// result.
		return null;
	}

	/**
	 * Writes two digits per byte, unsigned, so the byte -1 gives "ff" and 16 bytes give 32
	 * characters.
	 */
	static String toHex(byte[] bytes) {
		StringBuilder hex = new StringBuilder();
		for (byte b : bytes)
			hex.append(String.format("%02x", b));
		return hex.toString();
	}

}

/*
 * Computes an HMAC-SHA1 signature keyed by the UTF-8 bytes of the key, reusing the hex formatting
 * in TripleDESUtil.
 */
package com.ixrovo.suez.common.cipher;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMacUtil {
	// HmacSHA1 of data followed by salt, as lowercase hex
	public static String sha1HString(String data, String key, String salt) throws Exception {
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
		// Salt is appended to the data, not used as key material, so it changes the signed
		// message.
		return TripleDESUtil.toHex(mac.doFinal((data + salt).getBytes(StandardCharsets.UTF_8)));
	}

}

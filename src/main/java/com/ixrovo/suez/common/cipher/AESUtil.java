/*
 * Encrypts and decrypts byte arrays with AES. aes seeds a SHA1PRNG, has a KeyGenerator draw the
 * key from it, and runs the cipher. getByteKey builds a key the same way and returns its encoded
 * bytes, seeding from 32 random bytes when no seed is given.
 */
package com.ixrovo.suez.common.cipher;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class AESUtil {
	// The AES key is derived from the given seed through a seeded SHA1PRNG
	private static byte[] aes(byte[] _key, byte[] data, boolean enc) {
		try {			
			SecureRandom sr = SecureRandom.getInstance("SHA1PRNG");
			sr.setSeed(_key);
			KeyGenerator kgen = KeyGenerator.getInstance("AES");
			kgen.init(sr);
			SecretKey skey = kgen.generateKey();
			// The bare "AES" name leaves the mode and padding to the provider's defaults.
			Cipher cip = Cipher.getInstance("AES");
			if (enc)
				cip.init(Cipher.ENCRYPT_MODE, skey);
			else
				cip.init(Cipher.DECRYPT_MODE, skey);
			return cip.doFinal(data);
		} catch (GeneralSecurityException e) {
			e.printStackTrace();
		}
		// Reached only after a GeneralSecurityException, such as bad padding while decrypting, so
		// callers get null instead of an exception.
		return null;
	}

	public static byte[] decrypt(byte[] _key, byte[] data) {
		return aes(_key, data, false);
	}

	public static byte[] encrypt(byte[] _key, byte[] data) {
		return aes(_key, data, true);
	}
	
	public static byte[] getByteKey() {
		SecureRandom r = new SecureRandom();
		byte[] key = new byte[32];
		r.nextBytes(key);
		// The random bytes are only a seed; the returned key comes from the KeyGenerator.
		return getByteKey(key);
	}

	public static byte[] getByteKey(byte[] key) {
		SecureRandom sr = null;
		try {
			sr = SecureRandom.getInstance("SHA1PRNG");
			sr.setSeed(key);
			KeyGenerator kgen = KeyGenerator.getInstance("AES");
			kgen.init(sr);
			return kgen.generateKey().getEncoded();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return null;
	}

}

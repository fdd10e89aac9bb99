/*
 * Checks AESUtil round trips: decrypting with the same seed returns the original bytes, a seed
 * always yields the same key, and calls without a seed give different keys each time.
 */
package com.ixrovo.suez.common.cipher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

public class AESUtilTest {

    @Test
    public void decryptGivesTheDataBack() {
        byte[] seed = "seed".getBytes(StandardCharsets.UTF_8);
        byte[] data = "hello, world".getBytes(StandardCharsets.UTF_8);
        byte[] cipherText = AESUtil.encrypt(seed, data);
        // Makes sure encrypt changed the bytes rather than returning its input.
        assertFalse(Arrays.equals(data, cipherText));
        assertArrayEquals(data, AESUtil.decrypt(seed, cipherText));
    }

    @Test
    public void getByteKeyIsFixedForASeedAndNewWithout() {
        byte[] seed = "seed".getBytes(StandardCharsets.UTF_8);
        assertArrayEquals(AESUtil.getByteKey(seed), AESUtil.getByteKey(seed));
        // Two calls with no seed are expected to give different keys, so keys made without a seed
        // cannot be reproduced.
        assertFalse(Arrays.equals(AESUtil.getByteKey(), AESUtil.getByteKey()));
    }

}

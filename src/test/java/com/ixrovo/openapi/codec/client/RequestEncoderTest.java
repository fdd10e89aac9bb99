/*
 * Tests RequestEncoder and ComplexEncoder by redoing the 3DES and HmacSHA1 steps independently and
 * comparing the results. One fixture encoder, with a padded name, a null value, a number and a
 * bean, is used by each test.
 */
package com.ixrovo.openapi.codec.client;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

import com.alibaba.fastjson.JSONObject;

public class RequestEncoderTest {

    public static class Item {
        public String name = "pen";
        public int count = 2;
    }

    /**
     * The padded name " who " is expected back as "who", the null "none" is expected to be left
     * out, and the two added values are expected as arg1 and arg2.
     */
    private static RequestEncoder encoder() {
        RequestEncoder encoder = new RequestEncoder("P1", "secret", "demo.echo");
        encoder.putParameter(" who ", "a b&c");
        encoder.putParameter("none", null);
        encoder.addParameter(7);
        encoder.addParameter(new Item());
        return encoder;
    }

    /**
     * The expected plain text, with names in sorted order and the bean JSON URL-encoded like every
     * other value.
     */
    private static String plain() throws Exception {
        return "__o_s=demo.echo&__o_v=0.1.0&arg1=7&arg2="
                + URLEncoder.encode(ComplexEncoder.encode(new Item()), "UTF-8") + "&who=a+b%26c";
    }

    @Test
    public void encodeEncryptsAndSignsTheParameters() throws Exception {
        RequestEntity entity = encoder().encode();
        // The s group allows digits, a dot, E and a minus sign to match a random float; h must be
        // the 40 hex digits of a SHA-1 MAC.
        Matcher m = Pattern.compile("p=P1&v=0\\.1\\.0&s=([0-9.E-]+)&h=([0-9a-f]{40})").matcher(entity.getQueryParams());
        assertTrue(entity.getQueryParams(), m.matches());
        String q = entity.getFormParamsForMap().get("q");
        assertEquals("q=" + q, entity.getFormParams());

        // Turns the hex form of q back into bytes, two characters per byte.
        byte[] cipherText = new byte[q.length() / 2];
        for (int i = 0; i < cipherText.length; i++) {
            cipherText[i] = (byte) Integer.parseInt(q.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher des = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        // Derives the key the same way as TripleDESUtil: UTF-8 bytes zero-padded to 24.
        des.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Arrays.copyOf("secret".getBytes(UTF_8), 24), "DESede"));
        assertEquals(plain(), new String(des.doFinal(cipherText), UTF_8));

        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec("secret".getBytes(UTF_8), "HmacSHA1"));
        // The MAC covers the hex cipher text followed by s; formatting with %040x puts back any
        // leading zeros that BigInteger drops.
        BigInteger h = new BigInteger(1, mac.doFinal((q + m.group(1)).getBytes(UTF_8)));
        assertEquals(String.format("%040x", h), m.group(2));
    }

    @Test
    public void unEncryptedEncodeSendsThePlainParameters() throws Exception {
        RequestEntity entity = encoder().unEncryptedEncode();
        // The pattern has no h, so unencrypted requests are expected to carry no signature.
        assertTrue(entity.getQueryParams(), entity.getQueryParams().matches("p=P1&v=0\\.1\\.0&s=[0-9.E-]+"));
        assertEquals(plain(), entity.getFormParamsForMap().get("q"));
    }

    @Test(expected = NullPointerException.class)
    public void putParameterRefusesABlankName() {
        encoder().putParameter("  ", "x");
    }

    @Test(expected = IllegalArgumentException.class)
    public void putParameterRefusesAReservedName() {
        encoder().putParameter("__o_s", "other");
    }

    @Test
    public void complexEncoderWritesTheBeanWithItsClass() {
        JSONObject json = JSONObject.parseObject(ComplexEncoder.encode(new Item()));
        assertEquals("pen", json.getString("name"));
        assertEquals(2, json.getIntValue("count"));
        assertEquals(Item.class.getName(), json.getString("class"));
        // Lists and maps inside a value are written as plain JSON arrays and objects, with no
        // class property added.
        assertEquals("[1,{\"a\":\"b\"}]", ComplexEncoder.encode(Arrays.asList(1, Collections.singletonMap("a", "b"))));
    }

}

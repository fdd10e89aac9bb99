/*
 * Collects named and positional parameters for one service and turns them into a RequestEntity.
 * encode merges them with the reserved __o_s and __o_v entries and passes the serialized string
 * through TripleDESUtil with the key. The result goes in as form field q, while partner, version,
 * salt and HMAC go in the query string. unEncryptedEncode skips both the encryption and the HMAC.
 */
package com.ixrovo.openapi.codec.client;

import com.ixrovo.suez.common.cipher.HMacUtil;
import com.ixrovo.suez.common.cipher.TripleDESUtil;
import com.ixrovo.suez.common.codec.BaseRequestCodec;
import com.ixrovo.suez.common.codec.ClassTypeUtil;
import com.ixrovo.suez.common.codec.CodecUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 * 用于编码
 * </pre>
 *
 */
public class RequestEncoder extends BaseRequestCodec {

    private String service;
    /**
     * Named parameters; a later put with the same trimmed name replaces the earlier value.
     */
    private Map<String, String> map;
    private List<String> values = new ArrayList<String>();

    public RequestEncoder(String partnerId, String key, String service) {
        super(partnerId, key);
        this.service = service;
        map = new HashMap<String, String>();
    }

    /**
     * 约定：本名称打头的名称，为预留名称，不单独应用。
     */
    private static final String RESERVED_NAME_SERVICE = "__o_s";

    public void putParameter(String name, Object value) {
        if (name == null || name.trim().length() == 0) {
            throw new NullPointerException("name is NULL");
        }
        name = name.trim();
        // Names starting with __o_ are kept for entries such as __o_s and __o_v, which encode adds
        // itself.
        if (name.startsWith("__o_")) {
            throw new IllegalArgumentException("Illegal name[" + name + "]");
        }
        // Null values are dropped silently; simple values go in by toString, others as JSON of
        // their generalized form.
        if (value != null) {
            if (ClassTypeUtil.isSimpleObject(value)) {
                map.put(name, value.toString());
            } else {
                map.put(name, ComplexEncoder.encode(value));
            }
        }
    }

    public synchronized void addParameter(Object value) {
        // Nulls are skipped, so later arguments shift: adding null and then "x" yields arg1=x.
        if (value != null) {
            if (ClassTypeUtil.isSimpleObject(value)) {
                values.add(value.toString());
            } else {
                values.add(ComplexEncoder.encode(value));
            }
        }
    }

    /**
     * 编码
     */
    public RequestEntity encode() {
        // Copying keeps the collected parameters for reuse; positional args go in last, so a named
        // parameter arg1 is overwritten by the first argument.
        Map<String, String> m = new HashMap<String, String>(map);
        m.put(RESERVED_NAME_SERVICE, service);
        m.put("__o_v", "0.1.0");

        // arg：索引从1开始
        for (int i = 0; i < values.size(); i++) {
            m.put("arg" + (i + 1), values.get(i));
        }

        String qs = CodecUtil.toString(m);
        String salt = CodecUtil.nextRandomFloat();
        if (qs == null) {
            return null;
        }
        // The HMAC is computed over the encrypted hex text, not the plain string, together with
        // the salt sent in the query string.
        qs = TripleDESUtil.encryptHex(qs, key);
        String hmac = null;
        try {
            hmac = HMacUtil.sha1HString(qs, key, salt);
        } catch (Exception e) {
            return null;// 其他类型异常
        }

        m.clear();
        m.put("q", qs);
        return new RequestEntity(
                String.format("p=%s&v=%s&s=%s&h=%s", this.partnerId, "0.1.0", salt, hmac),
                m);
    }

    public RequestEntity unEncryptedEncode() {
        Map<String, String> m = new HashMap<String, String>(map);
        m.put(RESERVED_NAME_SERVICE, service);
        m.put("__o_v", "0.1.0");

        // arg：索引从1开始
        for (int i = 0; i < values.size(); i++) {
            m.put("arg" + (i + 1), values.get(i));
        }

        String qs = CodecUtil.toString(m);
        String salt = CodecUtil.nextRandomFloat();
        if (qs == null) {
            return null;
        }

        m.clear();
        m.put("q", qs);
        return new RequestEntity(
                String.format("p=%s&v=%s&s=%s", this.partnerId, "0.1.0", salt),
                m);
    }

}

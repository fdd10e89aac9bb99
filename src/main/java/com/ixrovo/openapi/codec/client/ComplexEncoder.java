/*
 * Turns any object into a JSON string by generalizing it with DubboBeanCodecUtil and then
 * serializing it with fastjson.
 */
package com.ixrovo.openapi.codec.client;

import com.alibaba.fastjson.JSON;
import com.ixrovo.suez.common.codec.AbstractCodec;
import com.ixrovo.suez.common.codec.DubboBeanCodecUtil;

public class ComplexEncoder extends AbstractCodec {

    public static String encode(Object object) {
        return JSON.toJSONString(DubboBeanCodecUtil.generalize(object));
    }

}

package com.ixrovo.openapi.codec.client;

import com.alibaba.fastjson.JSON;
import com.ixrovo.suez.common.codec.AbstractCodec;
import com.ixrovo.suez.common.codec.DubboBeanCodecUtil;

public class ComplexEncoder extends AbstractCodec {

    public static String encode(Object object) {
        Object ret = DubboBeanCodecUtil.generalize(object);
        return JSON.toJSONString(ret);
    }

}

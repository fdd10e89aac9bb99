package com.ixrovo.suez.common.codec;

import org.apache.dubbo.common.utils.PojoUtils;

public class DubboBeanCodecUtil {
	// A bean becomes a map of its properties and its class; lists, maps and arrays are walked
	public static Object generalize(Object object) {
		return PojoUtils.generalize(object);
	}

}

package com.ixrovo.suez.common.codec;

public class ClassTypeUtil {
	// Simple values are sent as their toString(); the others are encoded as JSON
	public static boolean isSimpleObject(Object value) {
		return value instanceof String || value instanceof Number || value instanceof Boolean
				|| value instanceof Character;
	}

}

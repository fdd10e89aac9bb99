/*
 * Builds a form-style query string from a map and supplies random float strings from one shared
 * SecureRandom.
 */
package com.ixrovo.suez.common.codec;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;

public class CodecUtil {
	private static final SecureRandom RANDOM = new SecureRandom();

	// name=value pairs in name order, URL-encoded in UTF-8 and joined by &
	public static String toString(Map<String, String> map) {
		StringBuilder buffer = new StringBuilder();
		try {
			// Copying into a TreeMap sorts the pairs by name, so any input map gives the same
			// string, e.g. {b=2, a=x y} gives "a=x+y&b=2".
			for (Map.Entry<String, String> e : new TreeMap<String, String>(map).entrySet()) {
				if (buffer.length() > 0)
					buffer.append('&');
				buffer.append(URLEncoder.encode(e.getKey(), "UTF-8"));
				buffer.append('=');
				buffer.append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// Null signals a failed encoding; UTF-8 is always available in Java, so this branch is
			// not expected to run.
			return null;
		}
		return buffer.toString();
	}

	/**
	 * The value lies in [0, 1), and very small values print in E notation, such as "1.0E-5".
	 */
	public static String nextRandomFloat() {
		return String.valueOf(RANDOM.nextFloat());
	}

}

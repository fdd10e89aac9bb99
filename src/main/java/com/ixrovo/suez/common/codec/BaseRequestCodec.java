/*
 * Holds a partner id and key in protected fields for request codec subclasses.
 */
package com.ixrovo.suez.common.codec;

public class BaseRequestCodec extends AbstractCodec {
	protected String partnerId;
	protected String key;

	public BaseRequestCodec(String partnerId, String key) {
		this.partnerId = partnerId;
		this.key = key;
	}

}

/*
 * Empty base type for the codec classes; it declares no members.
 */
package com.ixrovo.suez.common.codec;

public abstract class AbstractCodec {
}

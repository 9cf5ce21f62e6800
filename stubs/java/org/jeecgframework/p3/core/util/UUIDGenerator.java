package org.jeecgframework.p3.core.util;

import java.util.UUID;

/**
 * Stand-in for the P3 core UUIDGenerator (not served by any registry): a new 32-character id each call.
 */
public class UUIDGenerator {

	public static String generate() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}

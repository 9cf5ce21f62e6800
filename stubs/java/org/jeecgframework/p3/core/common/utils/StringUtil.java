package org.jeecgframework.p3.core.common.utils;

/**
 * Stand-in for the P3 core StringUtil (not served by any registry): only isEmpty.
 */
public class StringUtil {

	public static boolean isEmpty(String str) {
		return str == null || str.isEmpty();
	}
}

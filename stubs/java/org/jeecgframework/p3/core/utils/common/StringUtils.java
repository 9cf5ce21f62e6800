package org.jeecgframework.p3.core.utils.common;

/**
 * Stand-in for the P3 core StringUtils (not served by any registry): only isEmpty and isNotEmpty.
 */
public class StringUtils {

	public static boolean isEmpty(String str) {
		return str == null || str.isEmpty();
	}

	public static boolean isNotEmpty(String str) {
		return !isEmpty(str);
	}
}

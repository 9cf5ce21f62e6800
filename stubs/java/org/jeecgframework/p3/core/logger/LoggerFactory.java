package org.jeecgframework.p3.core.logger;

import org.slf4j.Logger;

/**
 * Stand-in for the P3 core LoggerFactory (not served by any registry): hands on to slf4j.
 */
public class LoggerFactory {

	public static Logger getLogger(Class<?> clazz) {
		return org.slf4j.LoggerFactory.getLogger(clazz);
	}
}

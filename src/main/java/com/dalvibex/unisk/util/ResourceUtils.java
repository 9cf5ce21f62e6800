/*
 * Loads classpath name.properties into a string map, reading the file anew on each getResource
 * call with no caching. The file is decoded as UTF-8, so Chinese values need no escapes. A missing
 * file raises IllegalArgumentException and a read error raises IllegalStateException.
 */
package com.dalvibex.unisk.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 读取classpath下的配置文件 name.properties
 */
public class ResourceUtils {

	private final Map<String, String> map = new HashMap<String, String>();

	private ResourceUtils(String name) {
		try (InputStream in = ResourceUtils.class.getClassLoader().getResourceAsStream(name + ".properties")) {
			if (in == null) {
				throw new IllegalArgumentException(name + ".properties not found on the classpath");
			}
			Properties properties = new Properties();
			properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			for (String key : properties.stringPropertyNames()) {
				map.put(key, properties.getProperty(key));
			}
		} catch (IOException e) {
			throw new IllegalStateException(name + ".properties cannot be read", e);
		}
	}

	public static ResourceUtils getResource(String name) {
		return new ResourceUtils(name);
	}

	/**
	 * Returns the instance's own map, so a caller's changes are seen by later getMap calls on the
	 * same instance.
	 */
	public Map<String, String> getMap() {
		return map;
	}
}

package com.dalvibex.api.util;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.sf.json.JSONObject;

import org.apache.log4j.Logger;

/**
 * 微信接口调用
 * The base address is the system property weixin.api.base, the real API's address when it is not set.
 */
public class WeixinUtil {

	private static final Logger logger = Logger.getLogger(WeixinUtil.class);

	public static final String API_BASE = System.getProperty("weixin.api.base", "https://api.weixin.qq.com");

	/**获取微信服务器IP地址*/
	public static final String get_callbackip_url = API_BASE + "/cgi-bin/getcallbackip?access_token=ACCESS_TOKEN";
	/**查询分组*/
	public static final String get_groups_url = API_BASE + "/cgi-bin/groups/get?access_token=ACCESS_TOKEN";
	/**自定义菜单查询*/
	public static final String get_menu_url = API_BASE + "/cgi-bin/menu/get?access_token=ACCESS_TOKEN";
	/**长链接转短链接*/
	public static final String get_shorturl_url = API_BASE + "/cgi-bin/shorturl?access_token=ACCESS_TOKEN";

	/**
	 * 发起http请求并获取结果
	 * @param requestUrl 请求地址
	 * @param requestMethod 请求方式（GET、POST）
	 * @param outputStr 提交的数据
	 * @return the JSON answer, null when the request fails
	 */
	public static JSONObject httpRequest(String requestUrl, String requestMethod, String outputStr) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(requestUrl).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod(requestMethod);
			if (outputStr != null && !outputStr.isEmpty()) {
				conn.setDoOutput(true);
				try (OutputStream out = conn.getOutputStream()) {
					out.write(outputStr.getBytes(StandardCharsets.UTF_8));
				}
			}
			try (InputStream in = conn.getInputStream()) {
				return JSONObject.fromObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			logger.error("weixin request failed: " + requestUrl.replaceAll("access_token=[^&]*", "access_token=***"), e);
			return null;
		}
	}
}

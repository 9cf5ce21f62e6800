package org.jeecgframework.p3.core.web;

import javax.servlet.http.HttpServletRequest;

import org.jeecgframework.p3.core.logger.LoggerFactory;
import org.slf4j.Logger;

/**
 * Stand-in for the P3 core BaseController (not served by any registry): only LOG.info(request, text).
 */
public abstract class BaseController {

	protected static final RequestLog LOG = new RequestLog();

	public static class RequestLog {
		private final Logger logger = LoggerFactory.getLogger(BaseController.class);

		public void info(HttpServletRequest request, String text) {
			logger.info("[{} {}] {}", request.getRemoteUser(), request.getRequestURI(), text);
		}
	}
}

/*
 * One Velocity engine is built at class load and shared by every call; view sets the UTF-8 content
 * type before getWriter, so the writer encodes UTF-8.
 */
package org.jeecgframework.p3.core.util.plugin;

import java.io.IOException;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.app.event.implement.EscapeHtmlReference;
import org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader;

/**
 * Stand-in for the P3 core ViewVelocity (not served by any registry): renders a classpath template
 * with Velocity into the response, every inserted value HTML-escaped.
 */
public class ViewVelocity {

	private static final VelocityEngine ENGINE = createEngine();

	private static VelocityEngine createEngine() {
		Properties properties = new Properties();
		properties.setProperty("resource.loaders", "classpath");
		properties.setProperty("resource.loader.classpath.class", ClasspathResourceLoader.class.getName());
		properties.setProperty("event_handler.reference_insertion.class", EscapeHtmlReference.class.getName());
		VelocityEngine engine = new VelocityEngine();
		engine.init(properties);
		return engine;
	}

	public static void view(HttpServletRequest request, HttpServletResponse response, String viewName,
			VelocityContext velocityContext) throws IOException {
		response.setContentType("text/html;charset=UTF-8");
		ENGINE.getTemplate(viewName, "UTF-8").merge(velocityContext, response.getWriter());
		response.getWriter().flush();
	}
}

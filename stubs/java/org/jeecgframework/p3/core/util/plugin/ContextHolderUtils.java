package org.jeecgframework.p3.core.util.plugin;

import javax.servlet.http.HttpServletRequest;

import org.jeecgframework.p3.core.author.LoginUser;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Stand-in for the P3 core ContextHolderUtils (not served by any registry). Sign-in is not rebuilt:
 * the user is the one the servlet container signed in for the current request, null when none.
 */
public class ContextHolderUtils {

	public static LoginUser getLoginSessionUser() {
		ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
		if (attributes == null) {
			return null;
		}
		HttpServletRequest request = attributes.getRequest();
		return request.getRemoteUser() == null ? null : new LoginUser(request.getRemoteUser());
	}
}

package org.jeecgframework.p3.core.author;

/**
 * Stand-in for the P3 core LoginUser (not served by any registry): the signed-in user's id.
 */
public class LoginUser {

	private final String id;

	public LoginUser(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}
}

package org.jeecgframework.p3.core.common.utils;

/**
 * Stand-in for the P3 core AjaxJson (not served by any registry): the answer of an ajax call.
 */
public class AjaxJson {

	private boolean success = true;
	private String msg;
	private Object obj;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Object getObj() {
		return obj;
	}

	public void setObj(Object obj) {
		this.obj = obj;
	}
}

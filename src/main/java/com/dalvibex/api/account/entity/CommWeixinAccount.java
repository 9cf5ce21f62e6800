/*
 * Holds one weixin_account row as a plain serializable bean of string fields with paired getters
 * and setters, filled by the get and getAllListByUser queries of CommWeixinAccountDao. Codes such
 * as accounttype and authStatus stay strings, so callers compare them with text like "1" rather
 * than with numbers. The bean does no checking of its own: any field may be null, and nothing ties
 * accountaccesstoken to accountappid or accountappsecret.
 */
package com.dalvibex.api.account.entity;

import java.io.Serializable;

/**
 * 公众号 (weixin_account)
 */
public class CommWeixinAccount implements Serializable {

	/**
	 * Pinned so the serialized form keeps the same version number after edits to the class,
	 * instead of the JVM computing a new one.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Primary key matched by the DAO's get; the tree queries return the same column as the node
	 * id.
	 */
	private String id;

	/**公众号名称*/
	private String accountname;

	/**微信号*/
	private String accountnumber;

	/**原始帐号ID*/
	private String weixinAccountid;

	/**帐号类型 1服务号 2订阅号*/
	private String accounttype;

	/**公众号appid*/
	private String accountappid;

	/**公众号secret*/
	private String accountappsecret;

	/**公众号access_token*/
	private String accountaccesstoken;

	/**认证状态 1已认证*/
	private String authStatus;

	private String postCode;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getAccountname() {
		return accountname;
	}
	public void setAccountname(String accountname) {
		this.accountname = accountname;
	}
	public String getAccountnumber() {
		return accountnumber;
	}
	public void setAccountnumber(String accountnumber) {
		this.accountnumber = accountnumber;
	}
	public String getWeixinAccountid() {
		return weixinAccountid;
	}
	public void setWeixinAccountid(String weixinAccountid) {
		this.weixinAccountid = weixinAccountid;
	}
	public String getAccounttype() {
		return accounttype;
	}
	public void setAccounttype(String accounttype) {
		this.accounttype = accounttype;
	}
	public String getAccountappid() {
		return accountappid;
	}
	public void setAccountappid(String accountappid) {
		this.accountappid = accountappid;
	}
	public String getAccountappsecret() {
		return accountappsecret;
	}
	public void setAccountappsecret(String accountappsecret) {
		this.accountappsecret = accountappsecret;
	}
	public String getAccountaccesstoken() {
		return accountaccesstoken;
	}
	public void setAccountaccesstoken(String accountaccesstoken) {
		this.accountaccesstoken = accountaccesstoken;
	}
	public String getAuthStatus() {
		return authStatus;
	}
	public void setAuthStatus(String authStatus) {
		this.authStatus = authStatus;
	}
	public String getPostCode() {
		return postCode;
	}
	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}
}

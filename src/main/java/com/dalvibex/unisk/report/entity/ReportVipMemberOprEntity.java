/*
 * Holds one weixin_vip_member_opr row, a log entry written when a member's phone is bound or
 * unbound. In the bind flow checked by the controller test, accountid carries the member's own id
 * and sysAccountid the id of the member's account. membermobile is copied from the member, and
 * remark names the operation.
 */
package com.dalvibex.unisk.report.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 会员绑定手机操作记录 (weixin_vip_member_opr)
 */
public class ReportVipMemberOprEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;

	private String accountid;

	/**公众号ID*/
	private String sysAccountid;

	private String openid;

	private String membermobile;

	private Date bindingMemberPhoneDate;

	/**
	 * Held as an Integer and compared as a number; the service test filters on oprType 0 and gets
	 * two of its three records.
	 */
	private Integer oprType;

	private String remark;

	/**
	 * Nullable Integer that the service test sets through update and reads back unchanged.
	 */
	private Integer version;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getAccountid() {
		return accountid;
	}
	public void setAccountid(String accountid) {
		this.accountid = accountid;
	}
	public String getSysAccountid() {
		return sysAccountid;
	}
	public void setSysAccountid(String sysAccountid) {
		this.sysAccountid = sysAccountid;
	}
	public String getOpenid() {
		return openid;
	}
	public void setOpenid(String openid) {
		this.openid = openid;
	}
	public String getMembermobile() {
		return membermobile;
	}
	public void setMembermobile(String membermobile) {
		this.membermobile = membermobile;
	}
	public Date getBindingMemberPhoneDate() {
		return bindingMemberPhoneDate;
	}
	public void setBindingMemberPhoneDate(Date bindingMemberPhoneDate) {
		this.bindingMemberPhoneDate = bindingMemberPhoneDate;
	}
	public Integer getOprType() {
		return oprType;
	}
	public void setOprType(Integer oprType) {
		this.oprType = oprType;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public Integer getVersion() {
		return version;
	}
	public void setVersion(Integer version) {
		this.version = version;
	}
}

/*
 * Holds one unisk_account_check row: the run status of a user's account check and the counts it
 * ends with. The service test creates one with only id, status 0 and createBy, so the Integer
 * counts stay null until checkTask fills them and sets the status to 1. In that test the five
 * counts split the total exactly, 2+2+1+1+1 = 7, though nothing in this class enforces that sum.
 */
package com.dalvibex.unisk.account.entity;

import java.io.Serializable;
import java.util.Date;

/**
 * 公众号检查 (unisk_account_check)
 */
public class WeixinAccountCheckEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;

	/**检查状态 0检查中 1完成 2失败*/
	private String checkStatus;

	/**检测的公众号数量*/
	private Integer checkTotalCount;

	/**正常数量*/
	private Integer checkOkCount;

	/**无效数量*/
	private Integer invalidCount;

	/**未认证变更数量*/
	private Integer wrzChangeCount;

	/**认证变更数量*/
	private Integer rzChangeCount;

	/**类型变更数量*/
	private Integer typeChangeCount;

	/**
	 * User id of the checker; in the service test getChecking and the paged filter both select
	 * checks by this value.
	 */
	private String createBy;

	private String updateBy;

	private Date updateDate;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getCheckStatus() {
		return checkStatus;
	}
	public void setCheckStatus(String checkStatus) {
		this.checkStatus = checkStatus;
	}
	public Integer getCheckTotalCount() {
		return checkTotalCount;
	}
	public void setCheckTotalCount(Integer checkTotalCount) {
		this.checkTotalCount = checkTotalCount;
	}
	public Integer getCheckOkCount() {
		return checkOkCount;
	}
	public void setCheckOkCount(Integer checkOkCount) {
		this.checkOkCount = checkOkCount;
	}
	public Integer getInvalidCount() {
		return invalidCount;
	}
	public void setInvalidCount(Integer invalidCount) {
		this.invalidCount = invalidCount;
	}
	public Integer getWrzChangeCount() {
		return wrzChangeCount;
	}
	public void setWrzChangeCount(Integer wrzChangeCount) {
		this.wrzChangeCount = wrzChangeCount;
	}
	public Integer getRzChangeCount() {
		return rzChangeCount;
	}
	public void setRzChangeCount(Integer rzChangeCount) {
		this.rzChangeCount = rzChangeCount;
	}
	public Integer getTypeChangeCount() {
		return typeChangeCount;
	}
	public void setTypeChangeCount(Integer typeChangeCount) {
		this.typeChangeCount = typeChangeCount;
	}
	public String getCreateBy() {
		return createBy;
	}
	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}
	public String getUpdateBy() {
		return updateBy;
	}
	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}
	public Date getUpdateDate() {
		return updateDate;
	}
	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}
}

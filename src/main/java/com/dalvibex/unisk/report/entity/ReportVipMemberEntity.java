/*
 * Holds one member binding row for the report (account name, openId, binding status and time,
 * phone number) together with the filter values the controller takes from request parameters: an
 * account ID list and start and end bounds. The controller uses it to query, page and export these
 * rows. Five fields carry @Excel annotations, and the controller reads them by reflection, in
 * declared-field order, to build the CSV header titles.
 */
package com.dalvibex.unisk.report.entity;

import com.dalvibex.unisk.util.Excel;

import java.io.Serializable;
import java.util.Date;

public class ReportVipMemberEntity implements Serializable {

  
    private static final long serialVersionUID = 1L;
    
	private String id;
	
	@Excel(exportName="公众号名称",exportFieldWidth=30,exportConvertSign=0,importConvertSign=0)
	private String accountname;
	
	/**
	 * OPENID
	 */
	@Excel(exportName="openId",exportFieldWidth=30,exportConvertSign=0,importConvertSign=0)
	private String openid;
	
	/**
	 * Y：已绑定。N：取消绑定
	 */
	@Excel(exportName="绑定状态",exportFieldWidth=30,exportConvertSign=1,importConvertSign=0)
	private String bindingMemberPhoneStatus;
	
	/**
	 * 关联后放入手机号码
	 */
	@Excel(exportName="手机号",exportFieldWidth=30,exportConvertSign=0,importConvertSign=0)
	private String membermobile;
	
	/**
	 * 绑定时间
	 */
	@Excel(exportName="绑定时间",exportFieldWidth=30,exportConvertSign=0,importConvertSign=0)
	private Date bindingMemberPhoneDate;
	
	/**
	 * Arrives from the request as one or more comma-separated account IDs. The controller rewrites
	 * it into a quoted IN list before querying and puts the raw value back before rendering.
	 */
	private String accountid;
	
	/**
	 * Query filter bounds kept as strings. The controller appends " 23:59:59" to endDate before
	 * querying and strips it off again before the list page renders.
	 */
	private String startDate;
	private String endDate;
	
	
	public String getId(){
		return this.id;
	}
	
	public void setId(String id){
		this.id = id;
	}
	public String getMembermobile(){
		return this.membermobile;
	}
	
	public void setMembermobile(String membermobile){
		this.membermobile = membermobile;
	}
	public String getOpenid(){
		return this.openid;
	}
	
	public void setOpenid(String openid){
		this.openid = openid;
	}
	public String getAccountid(){
		return this.accountid;
	}
	
	public void setAccountid(String accountid){
		this.accountid = accountid;
	}
	public String getBindingMemberPhoneStatus() {
		return bindingMemberPhoneStatus;
	}
	public void setBindingMemberPhoneStatus(String bindingMemberPhoneStatus) {
		this.bindingMemberPhoneStatus = bindingMemberPhoneStatus;
	}
	public Date getBindingMemberPhoneDate() {
		return bindingMemberPhoneDate;
	}
	public void setBindingMemberPhoneDate(Date bindingMemberPhoneDate) {
		this.bindingMemberPhoneDate = bindingMemberPhoneDate;
	}

	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	
	public String getAccountname() {
		return accountname;
	}

	public void setAccountname(String accountname) {
		this.accountname = accountname;
	}


	//页面导出所用
		public String convertGetBindingMemberPhoneStatus() {
			// Maps the stored flag to a display label: "Y" gives the bound label, "N" gives the
			// unbound label, and any other value, null included, gives an empty string. The status
			// field is the only one marked exportConvertSign=1.
			if("Y".equals(this.bindingMemberPhoneStatus)){
				return "已绑定";
			}else if("N".equals(this.bindingMemberPhoneStatus)){
				return "取消绑定";
			}else{
				return "";
			}

		}


	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ReportVipMemberEntity [id=");
		builder.append(id);
		builder.append(", accountname=");
		builder.append(accountname);
		builder.append(", openid=");
		builder.append(openid);
		builder.append(", bindingMemberPhoneStatus=");
		builder.append(bindingMemberPhoneStatus);
		builder.append(", membermobile=");
		builder.append(membermobile);
		builder.append(", bindingMemberPhoneDate=");
		builder.append(bindingMemberPhoneDate);
		builder.append(", accountid=");
		builder.append(accountid);
		builder.append(", startDate=");
		builder.append(startDate);
		builder.append(", endDate=");
		builder.append(endDate);
		builder.append("]");
		return builder.toString();
	}
		
}

/*
 * Holds one account's result within a public-account check, tied to its parent check by checkId.
 * Each field annotated with @Excel becomes an export column with the given header and width. The
 * three fields whose annotation sets exportConvertSign = 1 are account type, verification status
 * and check result. Each of those has a matching *Convert getter that turns its stored code into a
 * Chinese label.
 */
package com.dalvibex.unisk.account.entity;

import com.dalvibex.unisk.util.Excel;

import java.io.Serializable;
import java.util.Date;

/**
 * 公众号检查明细
 */
public class WeixinAccountCheckDetailEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;

	/**
	 * Matched against check_id by WeixinAccountCheckDetailDao.getCheckDetail to collect all
	 * results of one check.
	 */
	private String checkId;

	/**原始帐号表ID*/
	private String accountid;

	/**公众号名称*/
	@Excel(exportName = "公众号名称", exportConvertSign = 0, exportFieldWidth = 30, importConvertSign = 0)
    private String accountname;

	/**微信号*/
	@Excel(exportName = "微信号", exportConvertSign = 0, exportFieldWidth = 30, importConvertSign = 0)
    private String accountnumber;

	/**原始帐号ID*/
	@Excel(exportName = "公众账号原始ID", exportConvertSign = 0, exportFieldWidth = 30, importConvertSign = 0)
    private String weixinAccountid;

	/**帐号类型*/
	@Excel(exportName = "公众号类型", exportConvertSign = 1, exportFieldWidth = 30, importConvertSign = 0)
    private String accounttype;

	/**认证状态*/
	@Excel(exportName = "认证状态", exportConvertSign = 1, exportFieldWidth = 30, importConvertSign = 0)
    private String authStatus;

	/**公众号appid*/
	@Excel(exportName = "APPID", exportConvertSign = 0, exportFieldWidth = 30, importConvertSign = 0)
    private String accountappid;

	/**公众号secret*/
	@Excel(exportName = "APPSECRET", exportConvertSign = 0, exportFieldWidth = 30, importConvertSign = 0)
    private String accountappsecret;

	private String postCode;

	/**检查类型 1正常；2已认证（未认证->已认证）；3未认证（已认证->未认证） 4公众号类型变更；5TOKEN失效*/
	@Excel(exportName = "检查结果", exportConvertSign = 1, exportFieldWidth = 30, importConvertSign = 0)
    private Integer checkResultType;

    private String createName;

	@Excel(exportName = "检查日期", exportConvertSign = 0, exportFieldWidth = 30, importConvertSign = 0)
    private Date createDate;

	private String updateName;

	private String updateBy;

	private String createBy;

	private Date updateDate;

	/**
	 * equals is called on the literal, so a null accounttype is safe here. "1" yields 服务号, and
	 * every other value, null included, yields 订阅号.
	 */
	public String getAccounttypeConvert() {
        if ("1".equals(this.accounttype)) {
            return "服务号";
        } else {
            return "订阅号";
        }
    }

	/**
	 * Only "0" and "1" are recognised. Any other string, or null, yields 参数错误.
	 */
	public String getAuthStatusConvert() {
        if ("0".equals(this.authStatus)) {
            return "未认证";
        } else if ("1".equals(this.authStatus)) {
            return "已认证";
        } else {
            return "参数错误";
        }
    }

	/**
	 * checkResultType is an Integer that is unboxed for each comparison, so a null value throws
	 * NullPointerException. Values 1 to 4 map to their own labels, and any other number, such as 5
	 * or 0, falls through to TOKEN失效.
	 */
	public String getCheckResultTypeConvert() {
        if (this.checkResultType == 1) {
            return "正常";
        } else if (this.checkResultType == 2) {
            return "未认证变成已认证";
        } else if (this.checkResultType == 3) {
            return "已认证变为未认证";
        } else if (this.checkResultType == 4) {
            return "公众号类型变更";
        } else {
            return "TOKEN失效";
        }
    }

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getCheckId() {
		return checkId;
	}
	public void setCheckId(String checkId) {
		this.checkId = checkId;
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
	public String getAccounttype() {
		return accounttype;
	}
	public void setAccounttype(String accounttype) {
		this.accounttype = accounttype;
	}
	public String getAuthStatus() {
		return authStatus;
	}
	public void setAuthStatus(String authStatus) {
		this.authStatus = authStatus;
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
	public String getWeixinAccountid() {
		return weixinAccountid;
	}
	public void setWeixinAccountid(String weixinAccountid) {
		this.weixinAccountid = weixinAccountid;
	}
	public String getPostCode() {
		return postCode;
	}
	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}
	public Integer getCheckResultType() {
		return checkResultType;
	}
	public void setCheckResultType(Integer checkResultType) {
		this.checkResultType = checkResultType;
	}
	public String getCreateName() {
		return createName;
	}
	public void setCreateName(String createName) {
		this.createName = createName;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	public String getUpdateName() {
		return updateName;
	}
	public void setUpdateName(String updateName) {
		this.updateName = updateName;
	}
	public String getUpdateBy() {
		return updateBy;
	}
	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}
	public String getCreateBy() {
		return createBy;
	}
	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}
	public Date getUpdateDate() {
		return updateDate;
	}
	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}

    public void setAccountid(String accountid) {
        this.accountid = accountid;
    }

    public String getAccountid() {
        return accountid;
    }
}

/*
 * Declares the operations on member binding records: single-record fetch, update, insert and
 * delete, two paged queries driven by an example entity, a separate count the controller uses as
 * the page total, and an unpaged export that returns each row as a column map.
 */
package com.dalvibex.unisk.report.service;

import com.dalvibex.unisk.report.entity.ReportVipMemberEntity;

import java.util.List;
import java.util.Map;

import org.jeecgframework.minidao.pojo.MiniDaoPage;

public interface ReportVipMemberService {

	public ReportVipMemberEntity get(String id);
		
	public int update(ReportVipMemberEntity weixinVipMember);
	
	public void insert(ReportVipMemberEntity weixinVipMember);
	
	public MiniDaoPage<ReportVipMemberEntity> getAll(ReportVipMemberEntity weixinVipMember, int currentpage,int pageSize);

	public void delete(ReportVipMemberEntity weixinVipMember);

	public MiniDaoPage<ReportVipMemberEntity> getPhoneAndAccount(
			ReportVipMemberEntity weixinVipMember, int currentpage, int pageSize);

	public Integer getCount(ReportVipMemberEntity reportVipMemberEntity);

	public List<Map<String, Object>> getExportData(
			ReportVipMemberEntity weixinVipMember);

}

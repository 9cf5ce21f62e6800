/*
 * Declares the persistence operations for binding-operation log records: fetch by ID, an update
 * that returns a count, insert, a listing paged and filtered by an example entity, and delete.
 */
package com.dalvibex.unisk.report.service;

import com.dalvibex.unisk.report.entity.ReportVipMemberOprEntity;

import org.jeecgframework.minidao.pojo.MiniDaoPage;

public interface ReportVipMemberOprService {

	public ReportVipMemberOprEntity get(String id);
		
	public int update(ReportVipMemberOprEntity weixinVipMemberOpr);
	
	public void insert(ReportVipMemberOprEntity weixinVipMemberOpr);
	
	public MiniDaoPage<ReportVipMemberOprEntity> getAll(ReportVipMemberOprEntity weixinVipMemberOpr, int currentpage,int pageSize);

	public void delete(ReportVipMemberOprEntity weixinVipMemberOpr);
}

/*
 * Spring service registered as reportVipMemberService that passes each call straight to
 * ReportVipMemberDao. The controller calls getCount and getPhoneAndAccount with the same filter
 * entity and overwrites the page total from getPhoneAndAccount with getCount's result. It hands
 * the rows from getExportData to the CSV writer.
 */
package com.dalvibex.unisk.report.service.impl;

import com.dalvibex.unisk.report.dao.ReportVipMemberDao;
import com.dalvibex.unisk.report.entity.ReportVipMemberEntity;
import com.dalvibex.unisk.report.service.ReportVipMemberService;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.jeecgframework.minidao.pojo.MiniDaoPage;
import org.springframework.stereotype.Service;

@Service("reportVipMemberService")
public class ReportVipMemberServiceImpl implements ReportVipMemberService{

	@Resource
	private ReportVipMemberDao weixinVipMemberDao;

	@Override
	public ReportVipMemberEntity get(String id) {
		return weixinVipMemberDao.get(id);
	}

	@Override
	public int update(ReportVipMemberEntity weixinVipMember) {
		return weixinVipMemberDao.update(weixinVipMember);
	}

	@Override
	public void insert(ReportVipMemberEntity weixinVipMember) {
		weixinVipMemberDao.insert(weixinVipMember);		
	}

	@Override
	public MiniDaoPage<ReportVipMemberEntity> getAll(
			ReportVipMemberEntity weixinVipMember, int currentpage, int pageSize) {
		return weixinVipMemberDao.getAll(weixinVipMember, currentpage, pageSize);
	}

	@Override
	public void delete(ReportVipMemberEntity weixinVipMember) {
		weixinVipMemberDao.delete(weixinVipMember);		
	}

	/**
	 * The total this page carries is replaced by the controller with getCount's result, so only
	 * its rows are shown.
	 */
	@Override
	public MiniDaoPage<ReportVipMemberEntity> getPhoneAndAccount(
			ReportVipMemberEntity weixinVipMember, int currentpage, int pageSize) {
		return weixinVipMemberDao.getPhoneAndAccount(weixinVipMember, currentpage, pageSize);
	}

	@Override
	public Integer getCount(ReportVipMemberEntity weixinVipMember) {
		return weixinVipMemberDao.getCount(weixinVipMember);
	}

	/**
	 * Returns every matching row without paging, so the export size grows with the number of rows
	 * the filter matches.
	 */
	@Override
	public List<Map<String, Object>> getExportData(
			ReportVipMemberEntity weixinVipMember) {
		return weixinVipMemberDao.getExportData( weixinVipMember);
	}
}

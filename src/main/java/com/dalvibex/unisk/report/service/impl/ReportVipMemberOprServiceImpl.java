/*
 * Spring service registered as weixinVipMemberOprService. Each operation is forwarded unchanged to
 * the injected ReportVipMemberOprDao, with no validation or logic of its own. In this document the
 * controller calls only insert, to log each bind or unbind.
 */
package com.dalvibex.unisk.report.service.impl;

import com.dalvibex.unisk.report.dao.ReportVipMemberOprDao;
import com.dalvibex.unisk.report.entity.ReportVipMemberOprEntity;
import com.dalvibex.unisk.report.service.ReportVipMemberOprService;

import javax.annotation.Resource;

import org.jeecgframework.minidao.pojo.MiniDaoPage;
import org.springframework.stereotype.Service;

@Service("weixinVipMemberOprService")
public class ReportVipMemberOprServiceImpl implements ReportVipMemberOprService{

	@Resource
	private ReportVipMemberOprDao weixinVipMemberOprDao;

	@Override
	public ReportVipMemberOprEntity get(String id) {
		return weixinVipMemberOprDao.get(id);
	}

	@Override
	public int update(ReportVipMemberOprEntity weixinVipMemberOpr) {
		return weixinVipMemberOprDao.update(weixinVipMemberOpr);
	}

	@Override
	public void insert(ReportVipMemberOprEntity weixinVipMemberOpr) {
		weixinVipMemberOprDao.insert(weixinVipMemberOpr);		
	}

	@Override
	public MiniDaoPage<ReportVipMemberOprEntity> getAll(
			ReportVipMemberOprEntity weixinVipMemberOpr, int currentpage, int pageSize) {
		return weixinVipMemberOprDao.getAll(weixinVipMemberOpr, currentpage, pageSize);
	}

	@Override
	public void delete(ReportVipMemberOprEntity weixinVipMemberOpr) {
		weixinVipMemberOprDao.delete(weixinVipMemberOpr);		
	}
}

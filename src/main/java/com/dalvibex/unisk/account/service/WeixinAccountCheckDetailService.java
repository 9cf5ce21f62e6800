package com.dalvibex.unisk.account.service;

import com.dalvibex.unisk.account.entity.WeixinAccountCheckDetailEntity;

import java.io.FileNotFoundException;
import java.io.InputStream;

import org.jeecgframework.minidao.pojo.MiniDaoPage;

/**
 * @Title: Service
 * @Description: 公众号检查明细
 */
public interface WeixinAccountCheckDetailService {

	public WeixinAccountCheckDetailEntity get(String id);
	
	public int update(WeixinAccountCheckDetailEntity weixinAccountCheckDetail);

	public void insert(WeixinAccountCheckDetailEntity weixinAccountCheckDetail);

	/**
	 * WeixinAccountCheckDetailServiceImpl hands page and rows to the DAO unchanged.
	 */
	public MiniDaoPage<WeixinAccountCheckDetailEntity> getAll(
			WeixinAccountCheckDetailEntity weixinAccountCheckDetail, int page, int rows);
	
	/**
	 * WeixinAccountCheckDetailServiceImpl deletes by the entity's id alone.
	 */
	public void delete(WeixinAccountCheckDetailEntity weixinAccountCheckDetail);

	/*导出公众号检查结果明细*/
	public InputStream exportExcel(String checkId) throws FileNotFoundException;
}

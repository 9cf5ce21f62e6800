/*
 * Declares the operations on check tasks: CRUD and paged listing of check entities, and a lookup
 * of one user's tasks that are still in checking state. It also declares checkTask, which runs a
 * check on behalf of a user and may throw any Exception.
 */
package com.dalvibex.unisk.account.service;

import com.dalvibex.unisk.account.entity.WeixinAccountCheckEntity;

import java.util.List;

import org.jeecgframework.minidao.pojo.MiniDaoPage;

/**
 * @Title: Service
 * @Description: 公众号检查
 */
public interface WeixinAccountCheckService {

	public WeixinAccountCheckEntity get(String id);
	
	public int update(WeixinAccountCheckEntity weixinAccountCheck);

	public void insert(WeixinAccountCheckEntity weixinAccountCheck);

	public MiniDaoPage<WeixinAccountCheckEntity> getAll(
			WeixinAccountCheckEntity weixinAccountCheck, int page, int rows);
	
	public void delete(WeixinAccountCheckEntity weixinAccountCheck);

	/*获取检查中的任务*/
	public List<WeixinAccountCheckEntity> getChecking(String userId);

	/*执行检查*/
	public void checkTask(WeixinAccountCheckEntity weixinAccountCheck, String userId) throws Exception;

}

/*
 * Reads and writes per-account check results in unisk_account_check_detail through MiniDao,
 * binding :name placeholders from @Param values. update, insert and getAll carry no inline SQL
 * here. getCheckDetail returns every detail row whose check_id equals the given id, and this list
 * is what the detail service's Excel export reads.
 */
package com.dalvibex.unisk.account.dao;

import com.dalvibex.unisk.account.entity.WeixinAccountCheckDetailEntity;

import java.util.List;

import org.jeecgframework.minidao.annotation.Param;
import org.jeecgframework.minidao.annotation.ResultType;
import org.jeecgframework.minidao.annotation.Sql;
import org.jeecgframework.minidao.pojo.MiniDaoPage;
import org.springframework.stereotype.Repository;

/**
 * @Title: Dao
 * @Description: 公众号检查明细
 */
@Repository
public interface WeixinAccountCheckDetailDao {

	@Sql("SELECT * FROM unisk_account_check_detail WHERE ID = :id")
	public WeixinAccountCheckDetailEntity get(@Param("id") String id);

	public int update(@Param("weixinAccountCheckDetail") WeixinAccountCheckDetailEntity weixinAccountCheckDetail);

	public void insert(@Param("weixinAccountCheckDetail") WeixinAccountCheckDetailEntity weixinAccountCheckDetail);

	/**
	 * The filter entity is exposed to the query as weixinAccountCheckDetail, and page and rows go
	 * to MiniDao unchanged.
	 */
	@ResultType(WeixinAccountCheckDetailEntity.class)
	public MiniDaoPage<WeixinAccountCheckDetailEntity> getAll(
			@Param("weixinAccountCheckDetail") WeixinAccountCheckDetailEntity weixinAccountCheckDetail,
			@Param("page") int page, @Param("rows") int rows);
	
	/**
	 * Only the id property of the argument is read; a detail whose id is null matches no row.
	 */
	@Sql("DELETE from unisk_account_check_detail WHERE ID = :weixinAccountCheckDetail.id")
	public void delete(@Param("weixinAccountCheckDetail") WeixinAccountCheckDetailEntity weixinAccountCheckDetail);

	/*获取公众号检查结果明细*/
	@Sql("SELECT * FROM unisk_account_check_detail WHERE check_id = :checkId")
	public List<WeixinAccountCheckDetailEntity> getCheckDetail(@Param("checkId") String checkId);
}

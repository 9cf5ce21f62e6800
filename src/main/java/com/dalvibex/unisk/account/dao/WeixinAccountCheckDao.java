/*
 * Reads and writes check-task rows in unisk_account_check through MiniDao. Annotated methods run
 * their inline SQL, with each :name placeholder bound from the matching @Param value; a dotted
 * name such as :weixinAccountCheck.id reads a property of that entity. update, insert and getAll
 * carry no inline SQL here. getChecking lists the tasks created by one user whose check_status is
 * '0'.
 */
package com.dalvibex.unisk.account.dao;

import com.dalvibex.unisk.account.entity.WeixinAccountCheckEntity;

import java.util.List;

import org.jeecgframework.minidao.annotation.Param;
import org.jeecgframework.minidao.annotation.ResultType;
import org.jeecgframework.minidao.annotation.Sql;
import org.jeecgframework.minidao.pojo.MiniDaoPage;
import org.springframework.stereotype.Repository;

/**
 * @Title: Dao
 * @Description: 公众号检查
 */
@Repository
public interface WeixinAccountCheckDao {

	@Sql("SELECT * FROM unisk_account_check WHERE ID = :id")
	public WeixinAccountCheckEntity get(@Param("id") String id);

	public int update(@Param("weixinAccountCheck") WeixinAccountCheckEntity weixinAccountCheck);

	public void insert(@Param("weixinAccountCheck") WeixinAccountCheckEntity weixinAccountCheck);

	/**
	 * The filter entity is exposed to the query as weixinAccountCheck, and page and rows are
	 * handed to MiniDao unchanged.
	 */
	@ResultType(WeixinAccountCheckEntity.class)
	public MiniDaoPage<WeixinAccountCheckEntity> getAll(
			@Param("weixinAccountCheck") WeixinAccountCheckEntity weixinAccountCheck,
			@Param("page") int page, @Param("rows") int rows);
	
	/**
	 * Deletion matches on the entity's id alone, so every other field of the argument is ignored.
	 */
	@Sql("DELETE from unisk_account_check WHERE ID = :weixinAccountCheck.id")
	public void delete(@Param("weixinAccountCheck") WeixinAccountCheckEntity weixinAccountCheck);

	/**
	 * 获取检查中的任务
	 * @param userId
	 * @return
	 */
	@Sql("SELECT * FROM unisk_account_check WHERE check_status ='0' AND create_by = :userId")
	public List<WeixinAccountCheckEntity> getChecking(@Param("userId") String userId);
}

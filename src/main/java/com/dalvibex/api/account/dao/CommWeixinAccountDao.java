/*
 * Reads weixin_account rows with MiniDao, which binds each :name placeholder in an @Sql string to
 * the @Param of the same name. get and getAllListByUser map rows onto CommWeixinAccount. The two
 * tree queries instead return one map per row with the keys id, pid, name, open, nocheck and icon
 * (open and nocheck are constant strings, icon is NULL), sorted by account name. getParAccountList
 * picks the rows whose id is among the parent_id values of the user's accounts, so a parent shared
 * by several accounts comes back once, and it can also be one of the user's own accounts.
 */
package com.dalvibex.api.account.dao;

import com.dalvibex.api.account.entity.CommWeixinAccount;

import java.util.List;
import java.util.Map;

import org.jeecgframework.minidao.annotation.Param;
import org.jeecgframework.minidao.annotation.ResultType;
import org.jeecgframework.minidao.annotation.Sql;
import org.springframework.stereotype.Repository;

/**
 * @Title: Dao
 * @Description: 公众号
 */
@Repository
public interface CommWeixinAccountDao {

	@Sql("SELECT * FROM weixin_account WHERE ID = :id")
	public CommWeixinAccount get(@Param("id") String id);

	/**
	 * 用户的全部公众号
	 */
	@ResultType(CommWeixinAccount.class)
	@Sql("SELECT * FROM weixin_account WHERE user_id = :userId")
	public List<CommWeixinAccount> getAllListByUser(@Param("userId") String userId);

	/**
	 * 用户的公众号，树节点：id, pid, name, open, nocheck, icon
	 */
	@Sql("SELECT id, parent_id AS pid, accountname AS name, 'true' AS open, 'false' AS nocheck, NULL AS icon"
			+ " FROM weixin_account WHERE user_id = :userid ORDER BY accountname")
	public List<Map<String, Object>> getAccountListByUserId(@Param("userid") String userid);

	/**
	 * 用户公众号的上级公众号，树节点与getAccountListByUserId相同
	 */
	@Sql("SELECT id, parent_id AS pid, accountname AS name, 'true' AS open, 'false' AS nocheck, NULL AS icon"
			+ " FROM weixin_account WHERE id IN (SELECT parent_id FROM weixin_account WHERE user_id = :userid)"
			+ " ORDER BY accountname")
	public List<Map<String, Object>> getParAccountList(@Param("userid") String userid);
}

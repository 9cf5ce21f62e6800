/*
 * Declares MiniDao data access for the weixin_vip_member_opr table, with rows mapped to
 * ReportVipMemberOprEntity. The entity is exposed to each query under the name weixinVipMemberOpr.
 */
package com.dalvibex.unisk.report.dao;

import com.dalvibex.unisk.report.entity.ReportVipMemberOprEntity;

import org.jeecgframework.minidao.annotation.Param;
import org.jeecgframework.minidao.annotation.ResultType;
import org.jeecgframework.minidao.annotation.Sql;
import org.jeecgframework.minidao.pojo.MiniDaoPage;
import org.springframework.stereotype.Repository;

@Repository
public interface ReportVipMemberOprDao {
  @Sql("SELECT * FROM weixin_vip_member_opr WHERE ID = :id")
  public ReportVipMemberOprEntity get(@Param("id") String id);

  public int update(@Param("weixinVipMemberOpr") ReportVipMemberOprEntity reportVipMemberOpr);

  public void insert(@Param("weixinVipMemberOpr") ReportVipMemberOprEntity reportVipMemberOpr);

  @ResultType(ReportVipMemberOprEntity.class)
  public MiniDaoPage<ReportVipMemberOprEntity> getAll(@Param("weixinVipMemberOpr") ReportVipMemberOprEntity reportVipMemberOpr,@Param("page") int page, @Param("rows") int rows);

  /**
   * Deletes by the argument's id alone; its other fields are not used.
   */
  @Sql("DELETE from weixin_vip_member_opr WHERE ID = :weixinVipMemberOpr.id")
  public void delete(@Param("weixinVipMemberOpr") ReportVipMemberOprEntity reportVipMemberOpr);
}

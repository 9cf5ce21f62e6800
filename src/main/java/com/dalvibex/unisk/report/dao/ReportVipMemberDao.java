/*
 * Declares MiniDao data access for the weixin_vip_member table, with rows mapped to
 * ReportVipMemberEntity. Only get and delete carry inline SQL; the other methods have no @Sql here
 * and expose the entity to their query under the name weixinVipMember, along with page and rows
 * where paging is used.
 */
package com.dalvibex.unisk.report.dao;

import com.dalvibex.unisk.report.entity.ReportVipMemberEntity;

import java.util.List;
import java.util.Map;

import org.jeecgframework.minidao.annotation.Param;
import org.jeecgframework.minidao.annotation.ResultType;
import org.jeecgframework.minidao.annotation.Sql;
import org.jeecgframework.minidao.pojo.MiniDaoPage;
import org.springframework.stereotype.Repository;

@Repository
public interface ReportVipMemberDao {
  @Sql("SELECT * FROM weixin_vip_member WHERE ID = :id")
  public ReportVipMemberEntity get(@Param("id") String id);

  public int update(@Param("weixinVipMember") ReportVipMemberEntity reportVipMember);

  public void insert(@Param("weixinVipMember") ReportVipMemberEntity reportVipMember);

  @ResultType(ReportVipMemberEntity.class)
  public MiniDaoPage<ReportVipMemberEntity> getAll(@Param("weixinVipMember") ReportVipMemberEntity reportVipMember,@Param("page") int page, @Param("rows") int rows);

  /**
   * Deletes by the argument's id alone; its other fields are not used.
   */
  @Sql("DELETE from weixin_vip_member WHERE ID = :weixinVipMember.id")
  public void delete(@Param("weixinVipMember") ReportVipMemberEntity reportVipMember);

  /**
   * Paged like getAll, with each row mapped to ReportVipMemberEntity.
   */
  @ResultType(ReportVipMemberEntity.class)
  MiniDaoPage<ReportVipMemberEntity> getPhoneAndAccount(@Param(value = "weixinVipMember") ReportVipMemberEntity reportVipMember, @Param(value = "page") int page, @Param(value = "rows") int rows);

  /**
   * 获得电话一样，公众账号也一样的数据笔数
   * @param weixinVipMember
   * @return
   */
  @ResultType(ReportVipMemberEntity.class)
  Integer getCount(@Param(value = "weixinVipMember") ReportVipMemberEntity weixinVipMember);

  /**
   * Returns raw rows as column-name maps rather than entities, with no paging parameters.
   */
  List<Map<String, Object>> getExportData(@Param(value = "weixinVipMember") ReportVipMemberEntity weixinVipMember);
}

SELECT * FROM weixin_vip_member_opr WHERE 1 = 1
<#if weixinVipMemberOpr.accountid?has_content>
AND accountid = :weixinVipMemberOpr.accountid
</#if>
<#if weixinVipMemberOpr.sysAccountid?has_content>
AND sys_accountid = :weixinVipMemberOpr.sysAccountid
</#if>
<#if weixinVipMemberOpr.openid?has_content>
AND openid = :weixinVipMemberOpr.openid
</#if>
<#if weixinVipMemberOpr.membermobile?has_content>
AND membermobile = :weixinVipMemberOpr.membermobile
</#if>
<#if weixinVipMemberOpr.oprType??>
AND opr_type = :weixinVipMemberOpr.oprType
</#if>
<#if weixinVipMemberOpr.remark?has_content>
AND remark = :weixinVipMemberOpr.remark
</#if>
<#if weixinVipMemberOpr.version??>
AND version = :weixinVipMemberOpr.version
</#if>
ORDER BY id

SELECT * FROM weixin_vip_member WHERE 1 = 1
<#if weixinVipMember.openid?has_content>
AND openid = :weixinVipMember.openid
</#if>
<#if weixinVipMember.membermobile?has_content>
AND membermobile = :weixinVipMember.membermobile
</#if>
<#if weixinVipMember.bindingMemberPhoneStatus?has_content>
AND binding_member_phone_status = :weixinVipMember.bindingMemberPhoneStatus
</#if>
<#if weixinVipMember.accountid?has_content>
AND accountid = :weixinVipMember.accountid
</#if>
ORDER BY id

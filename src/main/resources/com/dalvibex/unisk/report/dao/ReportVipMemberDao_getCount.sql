SELECT COUNT(*) FROM (
SELECT m.membermobile, m.accountid
FROM weixin_vip_member m
WHERE m.membermobile IS NOT NULL AND m.membermobile <> ''
AND m.accountid IN (${weixinVipMember.accountid})
<#if weixinVipMember.startDate?has_content>
AND m.binding_member_phone_date >= :weixinVipMember.startDate
</#if>
<#if weixinVipMember.endDate?has_content>
AND m.binding_member_phone_date <= :weixinVipMember.endDate
</#if>
GROUP BY m.membermobile, m.accountid
) t

SELECT m.id, m.openid, m.membermobile, m.binding_member_phone_status, m.binding_member_phone_date, m.accountid, a.accountname
FROM weixin_vip_member m LEFT JOIN weixin_account a ON a.id = m.accountid
WHERE m.membermobile IS NOT NULL AND m.membermobile <> ''
AND m.accountid IN (${weixinVipMember.accountid})
<#if weixinVipMember.startDate?has_content>
AND m.binding_member_phone_date >= :weixinVipMember.startDate
</#if>
<#if weixinVipMember.endDate?has_content>
AND m.binding_member_phone_date <= :weixinVipMember.endDate
</#if>
GROUP BY m.membermobile, m.accountid
ORDER BY m.binding_member_phone_date DESC, m.membermobile

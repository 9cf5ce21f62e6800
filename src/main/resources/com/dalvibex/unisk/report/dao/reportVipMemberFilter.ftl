<#-- the members of the report: with a mobile number, of the listed accounts, bound between the dates when given -->
WHERE m.membermobile IS NOT NULL AND m.membermobile <> ''
AND m.accountid IN (${weixinVipMember.accountid})
<#if weixinVipMember.startDate?has_content>
AND m.binding_member_phone_date >= :weixinVipMember.startDate
</#if>
<#if weixinVipMember.endDate?has_content>
AND m.binding_member_phone_date <= :weixinVipMember.endDate
</#if>
GROUP BY m.membermobile, m.accountid

SELECT a.accountname AS `1`, m.openid AS `2`,
CASE m.binding_member_phone_status WHEN 'Y' THEN '已绑定' WHEN 'N' THEN '取消绑定' ELSE '' END AS `3`,
m.membermobile AS `4`, m.binding_member_phone_date AS `5`
FROM weixin_vip_member m LEFT JOIN weixin_account a ON a.id = m.accountid
<#include "/com/dalvibex/unisk/report/dao/reportVipMemberFilter.ftl">
ORDER BY m.binding_member_phone_date DESC, m.membermobile

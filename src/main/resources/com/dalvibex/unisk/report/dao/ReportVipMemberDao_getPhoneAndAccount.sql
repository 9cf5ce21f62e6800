SELECT m.id, m.openid, m.membermobile, m.binding_member_phone_status, m.binding_member_phone_date, m.accountid, a.accountname
FROM weixin_vip_member m LEFT JOIN weixin_account a ON a.id = m.accountid
<#include "/com/dalvibex/unisk/report/dao/reportVipMemberFilter.ftl">
ORDER BY m.binding_member_phone_date DESC, m.membermobile

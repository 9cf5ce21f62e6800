SELECT COUNT(*) FROM (
SELECT m.membermobile, m.accountid
FROM weixin_vip_member m
<#include "/com/dalvibex/unisk/report/dao/reportVipMemberFilter.ftl">
) t

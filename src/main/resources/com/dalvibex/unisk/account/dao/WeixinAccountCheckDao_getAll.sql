SELECT * FROM unisk_account_check WHERE 1 = 1
<#if weixinAccountCheck.checkStatus?has_content>
AND check_status = :weixinAccountCheck.checkStatus
</#if>
<#if weixinAccountCheck.createBy?has_content>
AND create_by = :weixinAccountCheck.createBy
</#if>
<#if weixinAccountCheck.updateBy?has_content>
AND update_by = :weixinAccountCheck.updateBy
</#if>
<#if weixinAccountCheck.checkTotalCount??>
AND check_total_count = :weixinAccountCheck.checkTotalCount
</#if>
<#if weixinAccountCheck.checkOkCount??>
AND check_ok_count = :weixinAccountCheck.checkOkCount
</#if>
<#if weixinAccountCheck.invalidCount??>
AND invalid_count = :weixinAccountCheck.invalidCount
</#if>
<#if weixinAccountCheck.wrzChangeCount??>
AND wrz_change_count = :weixinAccountCheck.wrzChangeCount
</#if>
<#if weixinAccountCheck.rzChangeCount??>
AND rz_change_count = :weixinAccountCheck.rzChangeCount
</#if>
<#if weixinAccountCheck.typeChangeCount??>
AND type_change_count = :weixinAccountCheck.typeChangeCount
</#if>
ORDER BY id

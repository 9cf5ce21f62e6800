SELECT * FROM unisk_account_check_detail WHERE 1 = 1
<#if weixinAccountCheckDetail.checkId?has_content>
AND check_id = :weixinAccountCheckDetail.checkId
</#if>
<#if weixinAccountCheckDetail.accountid?has_content>
AND accountid = :weixinAccountCheckDetail.accountid
</#if>
<#if weixinAccountCheckDetail.accountname?has_content>
AND accountname = :weixinAccountCheckDetail.accountname
</#if>
<#if weixinAccountCheckDetail.accounttype?has_content>
AND accounttype = :weixinAccountCheckDetail.accounttype
</#if>
<#if weixinAccountCheckDetail.authStatus?has_content>
AND auth_status = :weixinAccountCheckDetail.authStatus
</#if>
<#if weixinAccountCheckDetail.checkResultType??>
AND check_result_type = :weixinAccountCheckDetail.checkResultType
</#if>
<#if weixinAccountCheckDetail.createBy?has_content>
AND create_by = :weixinAccountCheckDetail.createBy
</#if>
<#if weixinAccountCheckDetail.accountnumber?has_content>
AND accountnumber = :weixinAccountCheckDetail.accountnumber
</#if>
<#if weixinAccountCheckDetail.weixinAccountid?has_content>
AND weixin_accountid = :weixinAccountCheckDetail.weixinAccountid
</#if>
<#if weixinAccountCheckDetail.accountappid?has_content>
AND accountappid = :weixinAccountCheckDetail.accountappid
</#if>
<#if weixinAccountCheckDetail.accountappsecret?has_content>
AND accountappsecret = :weixinAccountCheckDetail.accountappsecret
</#if>
<#if weixinAccountCheckDetail.postCode?has_content>
AND post_code = :weixinAccountCheckDetail.postCode
</#if>
<#if weixinAccountCheckDetail.createName?has_content>
AND create_name = :weixinAccountCheckDetail.createName
</#if>
<#if weixinAccountCheckDetail.updateName?has_content>
AND update_name = :weixinAccountCheckDetail.updateName
</#if>
<#if weixinAccountCheckDetail.updateBy?has_content>
AND update_by = :weixinAccountCheckDetail.updateBy
</#if>
ORDER BY id

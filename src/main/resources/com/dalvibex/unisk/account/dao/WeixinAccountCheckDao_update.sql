UPDATE unisk_account_check SET
check_status = :weixinAccountCheck.checkStatus,
check_total_count = :weixinAccountCheck.checkTotalCount,
check_ok_count = :weixinAccountCheck.checkOkCount,
invalid_count = :weixinAccountCheck.invalidCount,
wrz_change_count = :weixinAccountCheck.wrzChangeCount,
rz_change_count = :weixinAccountCheck.rzChangeCount,
type_change_count = :weixinAccountCheck.typeChangeCount,
create_by = :weixinAccountCheck.createBy,
update_by = :weixinAccountCheck.updateBy,
update_date = :weixinAccountCheck.updateDate
WHERE id = :weixinAccountCheck.id

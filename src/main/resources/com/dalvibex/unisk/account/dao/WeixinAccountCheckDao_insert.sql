INSERT INTO unisk_account_check
(id, check_status, check_total_count, check_ok_count, invalid_count, wrz_change_count, rz_change_count,
type_change_count, create_by, update_by, update_date)
VALUES
(:weixinAccountCheck.id, :weixinAccountCheck.checkStatus, :weixinAccountCheck.checkTotalCount,
:weixinAccountCheck.checkOkCount, :weixinAccountCheck.invalidCount, :weixinAccountCheck.wrzChangeCount,
:weixinAccountCheck.rzChangeCount, :weixinAccountCheck.typeChangeCount, :weixinAccountCheck.createBy,
:weixinAccountCheck.updateBy, :weixinAccountCheck.updateDate)

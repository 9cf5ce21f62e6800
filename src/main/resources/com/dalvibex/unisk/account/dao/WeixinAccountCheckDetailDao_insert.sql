INSERT INTO unisk_account_check_detail
(id, check_id, accountid, accountname, accountnumber, weixin_accountid, accounttype, auth_status, accountappid,
accountappsecret, post_code, check_result_type, create_name, create_by, create_date, update_name, update_by,
update_date)
VALUES
(:weixinAccountCheckDetail.id, :weixinAccountCheckDetail.checkId, :weixinAccountCheckDetail.accountid,
:weixinAccountCheckDetail.accountname, :weixinAccountCheckDetail.accountnumber,
:weixinAccountCheckDetail.weixinAccountid, :weixinAccountCheckDetail.accounttype,
:weixinAccountCheckDetail.authStatus, :weixinAccountCheckDetail.accountappid,
:weixinAccountCheckDetail.accountappsecret, :weixinAccountCheckDetail.postCode,
:weixinAccountCheckDetail.checkResultType, :weixinAccountCheckDetail.createName,
:weixinAccountCheckDetail.createBy, :weixinAccountCheckDetail.createDate, :weixinAccountCheckDetail.updateName,
:weixinAccountCheckDetail.updateBy, :weixinAccountCheckDetail.updateDate)

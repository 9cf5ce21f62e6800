UPDATE weixin_vip_member_opr SET
accountid = :weixinVipMemberOpr.accountid,
sys_accountid = :weixinVipMemberOpr.sysAccountid,
openid = :weixinVipMemberOpr.openid,
membermobile = :weixinVipMemberOpr.membermobile,
binding_member_phone_date = :weixinVipMemberOpr.bindingMemberPhoneDate,
opr_type = :weixinVipMemberOpr.oprType,
remark = :weixinVipMemberOpr.remark,
version = :weixinVipMemberOpr.version
WHERE id = :weixinVipMemberOpr.id

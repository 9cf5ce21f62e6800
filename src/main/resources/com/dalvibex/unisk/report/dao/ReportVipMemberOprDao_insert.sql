INSERT INTO weixin_vip_member_opr
(id, accountid, sys_accountid, openid, membermobile, binding_member_phone_date, opr_type, remark, version)
VALUES
(:weixinVipMemberOpr.id, :weixinVipMemberOpr.accountid, :weixinVipMemberOpr.sysAccountid, :weixinVipMemberOpr.openid,
:weixinVipMemberOpr.membermobile, :weixinVipMemberOpr.bindingMemberPhoneDate, :weixinVipMemberOpr.oprType,
:weixinVipMemberOpr.remark, :weixinVipMemberOpr.version)

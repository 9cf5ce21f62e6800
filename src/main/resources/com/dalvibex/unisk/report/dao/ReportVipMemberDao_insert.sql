INSERT INTO weixin_vip_member
(id, openid, membermobile, binding_member_phone_status, binding_member_phone_date, accountid)
VALUES
(:weixinVipMember.id, :weixinVipMember.openid, :weixinVipMember.membermobile,
:weixinVipMember.bindingMemberPhoneStatus, :weixinVipMember.bindingMemberPhoneDate, :weixinVipMember.accountid)

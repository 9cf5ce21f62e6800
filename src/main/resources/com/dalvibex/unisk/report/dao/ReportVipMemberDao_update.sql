UPDATE weixin_vip_member SET
openid = :weixinVipMember.openid,
membermobile = :weixinVipMember.membermobile,
binding_member_phone_status = :weixinVipMember.bindingMemberPhoneStatus,
binding_member_phone_date = :weixinVipMember.bindingMemberPhoneDate,
accountid = :weixinVipMember.accountid
WHERE id = :weixinVipMember.id

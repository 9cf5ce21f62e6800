-- MariaDB schema of the five tables (database unisk); columns are the entity fields in snake_case.
CREATE TABLE IF NOT EXISTS weixin_account (
  id VARCHAR(36) NOT NULL PRIMARY KEY,
  accountname VARCHAR(100),
  accountnumber VARCHAR(100),
  weixin_accountid VARCHAR(100),
  accounttype VARCHAR(10),
  accountappid VARCHAR(100),
  accountappsecret VARCHAR(100),
  accountaccesstoken VARCHAR(1000),
  auth_status VARCHAR(10),
  post_code VARCHAR(20),
  user_id VARCHAR(100),
  parent_id VARCHAR(36),
  KEY idx_weixin_account_user (user_id)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS weixin_vip_member (
  id VARCHAR(36) NOT NULL PRIMARY KEY,
  openid VARCHAR(100),
  membermobile VARCHAR(20),
  binding_member_phone_status VARCHAR(2),
  binding_member_phone_date DATETIME,
  accountid VARCHAR(36),
  KEY idx_weixin_vip_member_account (accountid)
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS weixin_vip_member_opr (
  id VARCHAR(36) NOT NULL PRIMARY KEY,
  accountid VARCHAR(36),
  sys_accountid VARCHAR(36),
  openid VARCHAR(100),
  membermobile VARCHAR(20),
  binding_member_phone_date DATETIME,
  opr_type INT,
  remark VARCHAR(200),
  version INT
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS unisk_account_check (
  id VARCHAR(36) NOT NULL PRIMARY KEY,
  check_status VARCHAR(2),
  check_total_count INT,
  check_ok_count INT,
  invalid_count INT,
  wrz_change_count INT,
  rz_change_count INT,
  type_change_count INT,
  create_by VARCHAR(100),
  update_by VARCHAR(100),
  update_date DATETIME
) DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS unisk_account_check_detail (
  id VARCHAR(36) NOT NULL PRIMARY KEY,
  check_id VARCHAR(36),
  accountid VARCHAR(36),
  accountname VARCHAR(100),
  accountnumber VARCHAR(100),
  weixin_accountid VARCHAR(100),
  accounttype VARCHAR(10),
  auth_status VARCHAR(10),
  accountappid VARCHAR(100),
  accountappsecret VARCHAR(100),
  post_code VARCHAR(20),
  check_result_type INT,
  create_name VARCHAR(100),
  create_by VARCHAR(100),
  create_date DATETIME,
  update_name VARCHAR(100),
  update_by VARCHAR(100),
  update_date DATETIME,
  KEY idx_check_detail_check (check_id)
) DEFAULT CHARSET=utf8mb4;

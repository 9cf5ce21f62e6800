/*
 * Runs a check over every Weixin public account of one user and records one detail row per
 * account, plus totals on the check record; the other public methods pass straight through to the
 * check DAO. checkTask loads the accounts and validates each token with checkAccessToken. It then
 * calls the group, menu or short-URL endpoint depending on the stored authStatus and accounttype,
 * and the first call whose reply signals a mismatch decides the account's result. Each result is
 * written through doAddDetial, and the counters gathered along the way are saved on the check
 * entity in a finally block, so the record is updated even when the loop fails.
 */
package com.dalvibex.unisk.account.service.impl;

import com.dalvibex.api.account.dao.CommWeixinAccountDao;
import com.dalvibex.api.account.entity.CommWeixinAccount;
import com.dalvibex.api.util.WeixinUtil;
import com.dalvibex.unisk.account.dao.WeixinAccountCheckDao;
import com.dalvibex.unisk.account.dao.WeixinAccountCheckDetailDao;
import com.dalvibex.unisk.account.entity.WeixinAccountCheckDetailEntity;
import com.dalvibex.unisk.account.entity.WeixinAccountCheckEntity;
import com.dalvibex.unisk.account.service.WeixinAccountCheckService;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.annotation.Resource;

import net.sf.json.JSONObject;

import org.apache.log4j.Logger;
import org.jeecgframework.minidao.pojo.MiniDaoPage;
import org.jeecgframework.p3.core.common.utils.StringUtil;
import org.springframework.stereotype.Service;

@Service("weixinAccountCheckService")
public class WeixinAccountCheckServiceImpl implements WeixinAccountCheckService {
  /**
   * Stores the check records; checkTask also uses update on it to save the final totals.
   */
  @Resource
  private WeixinAccountCheckDao weixinAccountCheckDao;
  /**
   * Source of the accounts being checked: first listed per user, then re-read one by one by id.
   */
  @Resource
  private CommWeixinAccountDao weixinAccountDao;
  /**
   * Receives the per-account detail rows, written only through doAddDetial.
   */
  @Resource
  private WeixinAccountCheckDetailDao weixinAccountCheckDetailDao;
  private static final Logger logger = Logger.getLogger(WeixinAccountCheckServiceImpl.class);

  /**
   * The methods from here down to getChecking delegate to weixinAccountCheckDao with no extra
   * logic.
   */
  @Override
  public WeixinAccountCheckEntity get(String id) {
    return weixinAccountCheckDao.get(id);
  }

  @Override
  public int update(WeixinAccountCheckEntity weixinAccountCheck) {
    return weixinAccountCheckDao.update(weixinAccountCheck);
  }

  @Override
  public void insert(WeixinAccountCheckEntity weixinAccountCheck) {
    weixinAccountCheckDao.insert(weixinAccountCheck);
  }

  @Override
  public MiniDaoPage<WeixinAccountCheckEntity> getAll(WeixinAccountCheckEntity weixinAccountCheck, int page, int rows) {
    return weixinAccountCheckDao.getAll(weixinAccountCheck, page, rows);
  }

  @Override
  public void delete(WeixinAccountCheckEntity weixinAccountCheck) {
    weixinAccountCheckDao.delete(weixinAccountCheck);
  }

  @Override
  public List<WeixinAccountCheckEntity> getChecking(String userId) {
    return weixinAccountCheckDao.getChecking(userId);
  }

  /**
   * Precondition: weixinAccountCheck already has an id, which becomes each detail's checkId, and
   * it is saved with update rather than insert at the end. Exceptions inside the loop are caught
   * and not rethrown.
   */
  @Override
  public void checkTask(WeixinAccountCheckEntity weixinAccountCheck, String userId) throws Exception {
    Integer checkTotalCount = 0;  //总共检测到的公众号数量
    Integer checkOkCount = 0;     //正常的公众号数量
    Integer invalidCount = 0;     //无效公众号数量
    Integer wrzChangeCount = 0;   //未认证变更数量
    Integer rzChangeCount = 0;    //认证变更数量
    Integer typeChangeCount = 0;  //类型变更数量
    try {
      List<CommWeixinAccount> accountList = weixinAccountDao.getAllListByUser(userId);
      // Every branch that records a detail then continues to the next account, so an account gets
      // at most one detail and the first check that matches decides its result type.
      for (CommWeixinAccount account : accountList) {
        WeixinAccountCheckDetailEntity detail = new WeixinAccountCheckDetailEntity();
        detail.setCheckId(weixinAccountCheck.getId());
        checkTotalCount += 1;
        // Re-reads the account by id, so the token and status fields used below come from get
        // rather than from the list query.
        account = weixinAccountDao.get(account.getId());
        String accessToken = account.getAccountaccesstoken();
        // An empty token counts as invalid with no request made; a non-empty token is marked
        // invalid only if two checks in a row fail, so a single failed call is retried once.
        if(!StringUtil.isEmpty(accessToken)){
          if(!checkAccessToken(accessToken)){
            //再校验一次
            if(!checkAccessToken(accessToken)){
              invalidCount += 1;
              detail.setCheckResultType(0);
              doAddDetial(account, detail, userId);
              continue;
            }
          }
        } else {
          invalidCount += 1;
          detail.setCheckResultType(0);
          doAddDetial(account, detail, userId);
          continue;
        }

        //1.检测是否发生了账号类型的变更
        //（1）、对于未认证的公众号，校验是否有权限调用组的接口，如果能调用则认为该公众号的真实类型升级成了认证服务号
        if(("0".equals(account.getAuthStatus()) || "2".equals(account.getAuthStatus()))){
          String requestUrl = WeixinUtil.get_groups_url.replace("ACCESS_TOKEN", accessToken);
          JSONObject result = WeixinUtil.httpRequest(requestUrl, "GET", "");
          logger.info("------\u3010\u516c\u4f17\u53f7ID:"+account.getAccountname()+"\u3011----\u67e5\u8be2\u7528\u6237\u5206\u7ec4\u63a5\u53e3result:" + (result != null ? result.toString() : ""));
          // Example: a reply of {"errcode":40001} is not 48001, so it counts as an unauthenticated
          // change (type 2), as does a reply with no errcode; a null reply or errcode 48001 lets
          // the account fall through to the type checks.
          if (result != null && ((result.containsKey("errcode") && !("48001".equals(result.getString("errcode")))) || !result.containsKey("errcode"))) {
            wrzChangeCount += 1;
            detail.setCheckResultType(2);
            doAddDetial(account, detail, userId);
            continue;
          }
        }
        //（2）、如果存储的类型是认证服务号那么需要校验是否还有权限调用组的接口，如果无法调用，则认为该公众号降级成了未认证服号
        if("1".equals(account.getAuthStatus())){
          String requestUrl = WeixinUtil.get_groups_url.replace("ACCESS_TOKEN", accessToken);
          JSONObject result = WeixinUtil.httpRequest(requestUrl, "GET", "");
          logger.info("------\u3010\u516c\u4f17\u53f7ID:"+account.getAccountname()+"\u3011----\u67e5\u8be2\u7528\u6237\u5206\u7ec4\u63a5\u53e3result:" + (result != null ? result.toString() : ""));
          // For authStatus "1" the test is inverted: only a null reply or errcode 48001 records a
          // change (type 3); any other errcode, such as 40001, falls through to the type checks.
          if (result == null || (result.containsKey("errcode") && "48001".equals(result.getString("errcode")))) {
            rzChangeCount += 1;
            detail.setCheckResultType(3);
            doAddDetial(account, detail, userId);
            continue;
          }
        }
        //2.检测公众号类型与认证是否匹配改变了
        //（1）、未认证且存储类型为"1"，判断是否有权限调用自定义菜单查询接口，如果无法调用则认为类型变更
        if (("0".equals(account.getAuthStatus()) || "2".equals(account.getAuthStatus())) && "1".equals(account.getAccounttype())) {
          String requestUrl = WeixinUtil.get_menu_url.replace("ACCESS_TOKEN", accessToken);
          JSONObject result = WeixinUtil.httpRequest(requestUrl, "GET", "");
          logger.info("------\u3010\u516c\u4f17\u53f7ID:"+account.getAccountname()+"\u3011----\u81ea\u5b9a\u4e49\u83dc\u5355\u67e5\u8be2\u63a5\u53e3result:" + (result != null ? result.toString() : ""));
          if (result == null || (result.containsKey("errcode") && "48001".equals(result.getString("errcode")))) {
            typeChangeCount += 1;
            detail.setCheckResultType(4);
            doAddDetial(account, detail, userId);
            continue;
          }
        }
        //（2）、已认证且存储类型为"1"，判断是否有权限调用长链接转短链接接口，如果无法调用则认为类型变更
        if(("1".equals(account.getAuthStatus()) && "1".equals(account.getAccounttype()))){
          String requestUrl = WeixinUtil.get_shorturl_url.replace("ACCESS_TOKEN",accessToken);
          JSONObject jsonObj = new JSONObject();
          jsonObj.put("action", "long2short");
          jsonObj.put("long_url", "http://www.baidu.com");
          JSONObject result = WeixinUtil.httpRequest(requestUrl, "GET", jsonObj.toString());
          logger.info("------\u3010\u516c\u4f17\u53f7ID:"+account.getAccountname()+"\u3011----\u957f\u94fe\u63a5\u8f6c\u77ed\u94fe\u63a5\u63a5\u53e3result:" + (result != null ? result.toString() : ""));
          // Here a reply without an errcode key passes, while a null reply or any errcode other
          // than "0" records a type change; {"errcode":0} passes.
          if (result == null || (result.containsKey("errcode") && !"0".equals(result.getString("errcode")))) {
            typeChangeCount += 1;
            detail.setCheckResultType(4);
            doAddDetial(account, detail, userId);
            continue;
          }
        }
        //（3）、未认证且存储类型为"2"，判断是否有权限调用自定义菜单查询接口，如果能调用则认为类型变更
        if(("0".equals(account.getAuthStatus()) || "2".equals(account.getAuthStatus())) && "2".equals(account.getAccounttype())){
          String requestUrl = WeixinUtil.get_menu_url.replace("ACCESS_TOKEN", accessToken);
          JSONObject result = WeixinUtil.httpRequest(requestUrl, "GET", "");
          logger.info("------\u3010\u516c\u4f17\u53f7ID:"+account.getAccountname()+"\u3011----\u81ea\u5b9a\u4e49\u83dc\u5355\u67e5\u8be2\u63a5\u53e3result:" + (result != null ? result.toString() : ""));
          // Same acceptance test as the group call for unauthenticated accounts, applied to the
          // menu query: a reply with no errcode, or with one other than 48001, records a type
          // change.
          if (result != null && ((result.containsKey("errcode") && !("48001".equals(result.getString("errcode")))) || !result.containsKey("errcode"))) {
            typeChangeCount += 1;
            detail.setCheckResultType(4);
            doAddDetial(account, detail, userId);
            continue;
          }
        }
        //（4）、已认证且存储类型为"2"，调用长链接转短链接接口，如果返回errcode为0则认为类型变更
        if(("1".equals(account.getAuthStatus()) && "2".equals(account.getAccounttype()))){
          String requestUrl = WeixinUtil.get_shorturl_url.replace("ACCESS_TOKEN",accessToken);
          JSONObject jsonObj = new JSONObject();
          jsonObj.put("action", "long2short");
          jsonObj.put("long_url", "http://www.baidu.com");
          JSONObject result = WeixinUtil.httpRequest(requestUrl, "GET", jsonObj.toString());
          logger.info("------\u3010\u516c\u4f17\u53f7ID:"+account.getAccountname()+"\u3011----\u957f\u94fe\u63a5\u8f6c\u77ed\u94fe\u63a5\u63a5\u53e3result:" + (result != null ? result.toString() : ""));
          // Only an errcode equal to "0" records a change; a null reply, a reply without errcode
          // or any other code passes.
          if (result != null && result.containsKey("errcode") && "0".equals(result.getString("errcode"))) {
            typeChangeCount += 1;
            detail.setCheckResultType(4);
            doAddDetial(account, detail, userId);
            continue;
          }
        }

        // Reached only when no applicable call signalled a change; an account whose authStatus or
        // accounttype matches none of the tested values also ends here right after its token
        // check.
        detail.setCheckResultType(1);
        checkOkCount += 1;
        doAddDetial(account, detail, userId);
      }
      // Set only when every account was processed without an exception.
      weixinAccountCheck.setCheckStatus("1");
    } catch (Exception e) {
      // On failure the status becomes "2", and the counts saved below cover only the accounts
      // handled before the exception.
      weixinAccountCheck.setCheckStatus("2");
      e.printStackTrace();
    }finally {
      // Runs on both paths, so the record always receives its counters, updater and update time.
      weixinAccountCheck.setCheckTotalCount(checkTotalCount);
      weixinAccountCheck.setCheckOkCount(checkOkCount);
      weixinAccountCheck.setInvalidCount(invalidCount);
      weixinAccountCheck.setWrzChangeCount(wrzChangeCount);
      weixinAccountCheck.setRzChangeCount(rzChangeCount);
      weixinAccountCheck.setTypeChangeCount(typeChangeCount);
      weixinAccountCheck.setUpdateBy(userId);
      weixinAccountCheck.setUpdateDate(new Date());
      this.update(weixinAccountCheck);
    }
  }

  /**
   * 新增检测明细
   * @param account
   * @param detail
   * @param userId
   */
  private void doAddDetial(CommWeixinAccount account, WeixinAccountCheckDetailEntity detail, String userId){
    //明细ID
    // The id is a UUID with dashes removed and uppercased: 32 hex characters. The account fields
    // are copied so the detail keeps the values seen at check time.
    detail.setId(UUID.randomUUID().toString().replaceAll("-","").toUpperCase());
    detail.setAccountid(account.getId());
    detail.setAccountname(account.getAccountname());
    detail.setAccountnumber(account.getAccountnumber());
    detail.setWeixinAccountid(account.getWeixinAccountid());
    detail.setAccounttype(account.getAccounttype());
    detail.setAccountappid(account.getAccountappid());
    detail.setAccountappsecret(account.getAccountappsecret());
    detail.setPostCode(account.getPostCode());
    detail.setAuthStatus(account.getAuthStatus());
    detail.setCreateBy(userId);
    detail.setCreateDate(new Date());
    // checkId and checkResultType are not set here; the caller must set them on detail before this
    // call.
    weixinAccountCheckDetailDao.insert(detail);
  }


  /**
   * 校验Token是否有效
   * 校验的方式是获取微信服务器IP地址
   * @param accessToken
   * @return
   */
  private boolean checkAccessToken(String accessToken){
    // The token is valid only when the callback-IP request returns a non-null reply with no
    // errcode key; an empty token returns false without any request.
    if(!StringUtil.isEmpty(accessToken)){
      String requestUrl = WeixinUtil.get_callbackip_url.replace("ACCESS_TOKEN", accessToken);
      JSONObject result = WeixinUtil.httpRequest(requestUrl, "GET", "");
      logger.info("----------\u83b7\u53d6\u5fae\u4fe1\u670d\u52a1\u5668IP\u5730\u5740result:"+(result != null ? result.toString() : ""));
      if (result != null && !result.containsKey("errcode")) {
        return true;
      } else {
        return false;
      }
    } else {
      return false;
    }
  }
}

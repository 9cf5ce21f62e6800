/*
 * Runs WeixinAccountCheckService against the database and a stub of the Weixin API. checkTask is
 * fed accounts whose stored state and tokens lead to each result a check can record. The plain
 * record methods are run through insert, get, update, page and delete. The stub starts once for
 * the class, and its address reaches WeixinUtil through the weixin.api.base system property.
 */
package com.dalvibex.unisk.account.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalvibex.unisk.SpringDbTestBase;
import com.dalvibex.unisk.account.entity.WeixinAccountCheckEntity;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.jeecgframework.minidao.pojo.MiniDaoPage;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import weixin.stub.WeixinApiStub;

public class WeixinAccountCheckServiceTest extends SpringDbTestBase {

	private static WeixinApiStub weixinApi;

	@Autowired
	private WeixinAccountCheckService weixinAccountCheckService;

	@BeforeClass
	public static void startWeixinApi() throws Exception {
		weixinApi = new WeixinApiStub(Paths.get("stubs/weixin-tokens.txt"), 0);
		// WeixinUtil reads this property only once, when its class is first initialized, so the
		// property has to be set before any code touches WeixinUtil.
		System.setProperty("weixin.api.base", weixinApi.getBaseUrl());
	}

	@AfterClass
	public static void stopWeixinApi() {
		weixinApi.stop();
	}

	private void account(String id, String userId, String token, String authStatus, String accounttype) {
		jdbcTemplate.update("INSERT INTO weixin_account (id, accountname, accountaccesstoken, auth_status, accounttype,"
				+ " user_id) VALUES (?, ?, ?, ?, ?, ?)", id, "name-" + id, token, authStatus, accounttype, userId);
	}

	@Test
	public void checkTaskPutsEachAccountOfTheUserInOneBucket() throws Exception {
		// Each account pairs a stored auth status and type with a token for the stub. The expected
		// results at the end show how each pair is judged: the no-token and unknown-token accounts
		// count as invalid, the two normal accounts as unchanged, and the rest as one kind of
		// change each.
		account("no-token", "checker", null, "1", "1");
		account("unknown-token", "checker", "TOKEN_UNKNOWN", "1", "1");
		account("became-verified", "checker", "TOKEN_VERIFIED_SUBSCRIPTION", "0", "2");
		account("lost-verified", "checker", "TOKEN_UNVERIFIED_SERVICE", "1", "1");
		account("type-changed", "checker", "TOKEN_VERIFIED_SUBSCRIPTION", "1", "1");
		account("normal", "checker", "TOKEN_VERIFIED_SERVICE", "1", "1");
		account("normal-unverified", "checker", "TOKEN_UNVERIFIED_SUBSCRIPTION", "0", "2");
		// Owned by another user, so checkTask for checker must skip it; that is why the total is
		// 7, not 8.
		account("other-user", "someone", "TOKEN_VERIFIED_SERVICE", "1", "1");
		WeixinAccountCheckEntity check = new WeixinAccountCheckEntity();
		check.setId("check-1");
		check.setCheckStatus("0");
		check.setCreateBy("checker");
		weixinAccountCheckService.insert(check);

		weixinAccountCheckService.checkTask(check, "checker");

		WeixinAccountCheckEntity saved = weixinAccountCheckService.get("check-1");
		assertEquals("1", saved.getCheckStatus());
		// The total of 7 splits into ok 2 (normal, normal-unverified), invalid 2 (no-token,
		// unknown-token), and wrzChange, rzChange and typeChange 1 each; 2+2+1+1+1 = 7.
		assertEquals("7 2 2 1 1 1", saved.getCheckTotalCount() + " " + saved.getCheckOkCount() + " "
				+ saved.getInvalidCount() + " " + saved.getWrzChangeCount() + " " + saved.getRzChangeCount() + " "
				+ saved.getTypeChangeCount());
		Map<String, Object> results = new TreeMap<String, Object>();
		for (Map<String, Object> row : jdbcTemplate.queryForList("SELECT accountid, check_result_type, accountname"
				+ " FROM unisk_account_check_detail WHERE check_id = 'check-1' AND create_by = 'checker'")) {
			// The TreeMap sorts by account id so the toString compared below is stable; each
			// detail row must also carry the account's name.
			results.put((String) row.get("accountid"), row.get("check_result_type"));
			assertEquals("name-" + row.get("accountid"), row.get("accountname"));
		}
		assertEquals("{became-verified=2, lost-verified=3, no-token=0, normal=1, normal-unverified=1,"
				+ " type-changed=4, unknown-token=0}", results.toString());
	}

	@Test
	public void checkRecordsAreInsertedReadUpdatedPagedAndDeleted() {
		// c1 is still running and belongs to checker, c2 is finished, and c3 is running but
		// belongs to someone else, so getChecking for checker sees only c1.
		for (String id : new String[] { "c1", "c2", "c3" }) {
			WeixinAccountCheckEntity check = new WeixinAccountCheckEntity();
			check.setId(id);
			check.setCheckStatus("c2".equals(id) ? "1" : "0");
			check.setCreateBy("c3".equals(id) ? "someone" : "checker");
			weixinAccountCheckService.insert(check);
		}
		assertEquals(List.of("c1"), ids(weixinAccountCheckService.getChecking("checker")));
		WeixinAccountCheckEntity check = weixinAccountCheckService.get("c1");
		check.setCheckStatus("2");
		weixinAccountCheckService.update(check);
		assertEquals("2", weixinAccountCheckService.get("c1").getCheckStatus());
		// Once c1 is marked 2, checker has no check still running.
		assertEquals(List.of(), ids(weixinAccountCheckService.getChecking("checker")));

		WeixinAccountCheckEntity filter = new WeixinAccountCheckEntity();
		filter.setCreateBy("checker");
		// Page 2 of size 1 over checker's two checks, c1 and c2, yields c2.
		MiniDaoPage<WeixinAccountCheckEntity> page = weixinAccountCheckService.getAll(filter, 2, 1);
		assertEquals(2, page.getTotal());
		assertEquals(List.of("c2"), ids(page.getResults()));

		weixinAccountCheckService.delete(check);
		assertNull(weixinAccountCheckService.get("c1"));
	}

	private static List<String> ids(List<WeixinAccountCheckEntity> checks) {
		List<String> ids = new ArrayList<String>();
		for (WeixinAccountCheckEntity check : checks) {
			ids.add(check.getId());
		}
		return ids;
	}
}

/*
 * Drives the /unisk/reportVipMember endpoints through MockMvc, with rows seeded by JdbcTemplate.
 * It covers the list page and its paging, the account tree for the signed-in user, the CSV export,
 * and binding and unbinding a member's phone. The account and member helpers write raw rows, so
 * each test fixes exactly the column values the controller reads. reportData supplies one data set
 * shared by the list and export tests.
 */
package com.dalvibex.unisk.report.web;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvibex.unisk.SpringDbTestBase;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.request.RequestPostProcessor;

public class ReportVipMemberControllerTest extends SpringDbTestBase {

	/**
	 * Sets the request's remote user to admin; the tree endpoint takes the user id from it, and
	 * accountTreeNeedsASignedInUser shows what happens without it.
	 */
	private static final RequestPostProcessor ADMIN = request -> {
		request.setRemoteUser("admin");
		return request;
	};

	private void account(String id, String name, String userId, String parentId) {
		jdbcTemplate.update("INSERT INTO weixin_account (id, accountname, user_id, parent_id) VALUES (?, ?, ?, ?)",
				id, name, userId, parentId);
	}

	/**
	 * status is Y or N, and date is a text timestamp or null; the tests expect Y to be shown as
	 * 已绑定 and N as 取消绑定.
	 */
	private void member(String id, String accountId, String openid, String mobile, String status, String date) {
		jdbcTemplate.update("INSERT INTO weixin_vip_member (id, accountid, openid, membermobile,"
				+ " binding_member_phone_status, binding_member_phone_date) VALUES (?, ?, ?, ?, ?, ?)",
				id, accountId, openid, mobile, status, date);
	}

	/** A1 and A2 chosen; a member of A3 and one bound before startDate stay out; the end day counts whole. */
	private void reportData() {
		account("A1", "账号一", "admin", null);
		account("A2", "账号二", "admin", null);
		account("A3", "账号三", "admin", null);
		// m1 is the only A1 member bound inside the chosen range.
		member("m1", "A1", "openid-1", "13800000001", "Y", "2026-12-10 08:00:00");
		// Bound in the afternoon of the endDate day, so it is included only if the whole end day
		// counts.
		member("m2", "A2", "openid-2", "13800000002", "N", "2026-12-31 15:00:00");
		// Bound inside the range, but its account A3 is not chosen.
		member("m3", "A3", "openid-3", "13800000003", "Y", "2026-12-10 08:00:00");
		// Bound before startDate, so it stays out although A1 is chosen.
		member("m4", "A1", "openid-4", "13800000004", "Y", "2026-11-01 08:00:00");
	}

	@Test
	public void listWithoutAccountShowsTheEmptyForm() throws Exception {
		// Without accountid the page shows only the search form and no result table.
		mockMvc.perform(get("/unisk/reportVipMember?list"))
				.andExpect(status().isOk())
				.andExpect(content().string(containsString("name=\"startDate\"")))
				.andExpect(content().string(containsString("name=\"accountid\"")))
				.andExpect(content().string(not(containsString("<table"))));
	}

	@Test
	public void listShowsTheMatchingMembersPageByPage() throws Exception {
		reportData();
		// With one row per page, the two matching members, m1 and m2, span two pages.
		String query = "/unisk/reportVipMember?list&accountid=A1,A2&startDate=2026-12-01&endDate=2026-12-31&pageSize=1";
		// Page one must hold m2, which was bound later, and not m1, so the list runs newest
		// binding first; the form must keep the submitted endDate.
		mockMvc.perform(get(query))
				.andExpect(content().string(containsString("共 2 条")))
				.andExpect(content().string(containsString("pageNo=2")))
				.andExpect(content().string(containsString("openid-2")))
				.andExpect(content().string(containsString("取消绑定")))
				.andExpect(content().string(containsString("value=\"2026-12-31\"")))
				.andExpect(content().string(not(containsString("openid-1"))));
		// Read as UTF-8 so the Chinese account name and status text compare correctly.
		String second = mockMvc.perform(get(query + "&pageNo=2")).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
		for (String absent : new String[] { "openid-2", "openid-3", "openid-4" }) {
			assertFalse(absent, second.contains(absent));
		}
		// Page two holds m1 alone, with its account name and its bound status.
		assertEquals(true, second.contains("openid-1") && second.contains("账号一") && second.contains("已绑定"));
	}

	@Test
	public void accountTreeHoldsTheUsersAccountsAndTheirParentsOnce() throws Exception {
		// boss owns P and Q, admin owns A1 to A3, and other owns X; A1 and A2 hang under P, and A3
		// hangs under A1.
		account("P", "上级", "boss", null);
		account("A1", "账号一", "admin", "P");
		account("A2", "账号二", "admin", "P");
		account("A3", "账号三", "admin", "A1");
		account("Q", "别人的上级", "boss", null);
		account("X", "别人的账号", "other", "Q");
		JSONObject answer = JSON.parseObject(mockMvc.perform(get("/unisk/reportVipMember?goSelectWeixinAccount")
				.with(ADMIN)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
		assertEquals(true, answer.getBoolean("success"));
		String obj = answer.getString("obj");
		Map<String, String> parents = new TreeMap<String, String>();
		for (Object node : JSON.parseArray(obj)) {
			parents.put(((JSONObject) node).getString("id"), ((JSONObject) node).getString("pId"));
		}
		// The map collapses repeated ids, so equal sizes prove each node appears once, including
		// A1, which is both admin's account and A3's parent.
		assertEquals(JSON.parseArray(obj).size(), parents.size());
		// P joins as the parent of admin's accounts and has no parent of its own, while Q and X,
		// which have no link to admin, stay out.
		assertEquals("{A1=P, A2=P, A3=A1, P=null}", parents.toString());
	}

	@Test
	public void accountTreeNeedsASignedInUser() throws Exception {
		// No remote user is set, so the endpoint must answer with success false and the message
		// below.
		JSONObject answer = JSON.parseObject(mockMvc.perform(get("/unisk/reportVipMember?goSelectWeixinAccount"))
				.andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
		assertEquals(false, answer.getBoolean("success"));
		assertEquals("加载公众号信息---未获取到用户Id", answer.getString("msg"));
	}

	@Test
	public void exportDownloadsTheReportRowsAsCsv() throws Exception {
		reportData();
		MockHttpServletResponse response = mockMvc.perform(get("/unisk/reportVipMember?exportXls"
				+ "&accountid=A1,A2&startDate=2026-12-01&endDate=2026-12-31")).andReturn().getResponse();
		// The file name is eight digits followed by _bindPhoneList.csv.
		assertEquals(true, response.getHeader("Content-Disposition").matches("attachment;filename=\\d{8}_bindPhoneList.csv"));
		// Every field is quoted and each line ends in CRLF, as CSVUtils writes them. Rows follow
		// the same newest-first order as the list, and m3 and m4 stay out for the same reasons.
		assertEquals("\"公众号名称\",\"openId\",\"绑定状态\",\"手机号\",\"绑定时间\"\r\n"
				+ "\"账号二\",\"openid-2\",\"取消绑定\",\"13800000002\",\"2026-12-31 15:00:00\"\r\n"
				+ "\"账号一\",\"openid-1\",\"已绑定\",\"13800000001\",\"2026-12-10 08:00:00\"\r\n",
				response.getContentAsString(StandardCharsets.UTF_8));
	}

	@Test
	public void bindThenUnbindRecordsEachOperation() throws Exception {
		// The member starts unbound, with no binding time.
		member("m1", "A1", "openid-1", "13800000001", "N", null);
		String bind = "/unisk/reportVipMember?doBindorCancel&id=m1&bindingMemberPhoneStatus=";
		mockMvc.perform(get(bind + "Y"));
		// Binding must set the status to Y and fill in the binding time.
		assertEquals(1, (int) jdbcTemplate.queryForObject("SELECT COUNT(*) FROM weixin_vip_member WHERE id = 'm1'"
				+ " AND binding_member_phone_status = 'Y' AND binding_member_phone_date IS NOT NULL", Integer.class));
		// Unbinding must set the status to N and clear the binding time back to null.
		mockMvc.perform(get(bind + "N"));
		assertEquals(1, (int) jdbcTemplate.queryForObject("SELECT COUNT(*) FROM weixin_vip_member WHERE id = 'm1'"
				+ " AND binding_member_phone_status = 'N' AND binding_member_phone_date IS NULL", Integer.class));
		// Each operation must add a row with the member id in accountid, the member's account in
		// sys_accountid and the member's mobile number.
		List<String> remarks = jdbcTemplate.queryForList("SELECT remark FROM weixin_vip_member_opr"
				+ " WHERE accountid = 'm1' AND sys_accountid = 'A1' AND membermobile = '13800000001'", String.class);
		// Sorted because the test does not rely on the order in which the two rows come back.
		remarks.sort(null);
		assertEquals(List.of("绑定手机", "解除绑定"), remarks);

		// An id with no member must give success false and the message 操作失败.
		JSONObject answer = JSON.parseObject(mockMvc.perform(get("/unisk/reportVipMember?doBindorCancel&id=none"
				+ "&bindingMemberPhoneStatus=Y")).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
		assertEquals("操作失败", answer.getString("msg"));
		assertEquals(false, answer.getBoolean("success"));
	}
}

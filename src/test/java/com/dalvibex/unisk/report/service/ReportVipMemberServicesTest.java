/*
 * Runs the insert, get, update, page and delete methods of ReportVipMemberService and
 * ReportVipMemberOprService on three seeded records each. getAll takes a filter entity, then a
 * page number, then a page size, as the single result on page 2 of size 1 shows.
 */
package com.dalvibex.unisk.report.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalvibex.unisk.SpringDbTestBase;
import com.dalvibex.unisk.report.entity.ReportVipMemberEntity;
import com.dalvibex.unisk.report.entity.ReportVipMemberOprEntity;

import org.jeecgframework.minidao.pojo.MiniDaoPage;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class ReportVipMemberServicesTest extends SpringDbTestBase {

	@Autowired
	private ReportVipMemberService reportVipMemberService;
	@Autowired
	private ReportVipMemberOprService reportVipMemberOprService;

	@Test
	public void memberRecordsAreInsertedReadUpdatedPagedAndDeleted() {
		for (String id : new String[] { "m1", "m2", "m3" }) {
			ReportVipMemberEntity member = new ReportVipMemberEntity();
			member.setId(id);
			member.setOpenid("openid-" + id);
			// m1 and m2 share account A1 and m3 is in A2, so the A1 filter matches two records.
			member.setAccountid("m3".equals(id) ? "A2" : "A1");
			reportVipMemberService.insert(member);
		}
		ReportVipMemberEntity member = reportVipMemberService.get("m1");
		member.setMembermobile("13900000000");
		reportVipMemberService.update(member);
		assertEquals("13900000000", reportVipMemberService.get("m1").getMembermobile());

		ReportVipMemberEntity filter = new ReportVipMemberEntity();
		filter.setAccountid("A1");
		MiniDaoPage<ReportVipMemberEntity> page = reportVipMemberService.getAll(filter, 2, 1);
		assertEquals(2, page.getTotal());
		assertEquals(1, page.getResults().size());
		// Page 2 of size 1 holds the second A1 record, m2.
		assertEquals("openid-m2", page.getResults().get(0).getOpenid());

		reportVipMemberService.delete(member);
		assertNull(reportVipMemberService.get("m1"));
		// Deleting m1 removes only that row, and m2 is still found.
		assertEquals("m2", reportVipMemberService.get("m2").getId());
	}

	@Test
	public void operationRecordsAreInsertedReadUpdatedPagedAndDeleted() {
		for (String id : new String[] { "o1", "o2", "o3" }) {
			ReportVipMemberOprEntity operation = new ReportVipMemberOprEntity();
			operation.setId(id);
			// o1 and o2 get oprType 0 and o3 gets 1, so filtering on 0 matches two operations, and
			// page 2 of size 1 holds o2.
			operation.setOprType("o3".equals(id) ? 1 : 0);
			operation.setRemark("remark-" + id);
			reportVipMemberOprService.insert(operation);
		}
		ReportVipMemberOprEntity operation = reportVipMemberOprService.get("o1");
		operation.setVersion(2);
		reportVipMemberOprService.update(operation);
		assertEquals(Integer.valueOf(2), reportVipMemberOprService.get("o1").getVersion());

		ReportVipMemberOprEntity filter = new ReportVipMemberOprEntity();
		filter.setOprType(0);
		MiniDaoPage<ReportVipMemberOprEntity> page = reportVipMemberOprService.getAll(filter, 2, 1);
		assertEquals(2, page.getTotal());
		assertEquals("remark-o2", page.getResults().get(0).getRemark());

		reportVipMemberOprService.delete(operation);
		assertNull(reportVipMemberOprService.get("o1"));
	}
}

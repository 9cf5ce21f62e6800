/*
 * Exercises WeixinAccountCheckDetailService against the database. exportExcel is read back with
 * POI, first on its own and then from two threads at once. The record methods are run through
 * insert, get, update, page and delete. Rows are seeded through the service's own insert by the
 * detail helper, on tables SpringDbTestBase empties first.
 */
package com.dalvibex.unisk.account.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalvibex.unisk.SpringDbTestBase;
import com.dalvibex.unisk.account.entity.WeixinAccountCheckDetailEntity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.jeecgframework.minidao.pojo.MiniDaoPage;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class WeixinAccountCheckDetailServiceTest extends SpringDbTestBase {

	@Autowired
	private WeixinAccountCheckDetailService weixinAccountCheckDetailService;

	/**
	 * Sets only name, type, auth status, result type and a fixed creation time, so the export's
	 * 微信号, 原始ID, APPID and APPSECRET columns come out empty.
	 */
	private void detail(String id, String checkId, String accounttype, String authStatus, int checkResultType) {
		WeixinAccountCheckDetailEntity detail = new WeixinAccountCheckDetailEntity();
		detail.setId(id);
		detail.setCheckId(checkId);
		detail.setAccountname("name-" + id);
		detail.setAccounttype(accounttype);
		detail.setAuthStatus(authStatus);
		detail.setCheckResultType(checkResultType);
		detail.setCreateDate(new GregorianCalendar(2026, Calendar.DECEMBER, 17, 9, 30).getTime());
		weixinAccountCheckDetailService.insert(detail);
	}

	private static List<String> cells(Row row) {
		List<String> cells = new ArrayList<String>();
		for (int i = 0; i < 9; i++) {
			// A value that was null at export time has no cell at all; it is read here as an empty
			// string so every row has nine entries.
			cells.add(row.getCell(i) == null ? "" : row.getCell(i).getStringCellValue());
		}
		return cells;
	}

	@Test
	public void exportExcelGivesTheRowsOfOneCheck() throws Exception {
		detail("d1", "check-1", "1", "1", 1);
		detail("d2", "check-1", "2", "0", 0);
		// d3 belongs to another check and must not appear in the check-1 export.
		detail("d3", "check-2", "1", "1", 4);
		try (InputStream in = weixinAccountCheckDetailService.exportExcel("check-1");
				HSSFWorkbook workbook = new HSSFWorkbook(in)) {
			Sheet sheet = workbook.getSheet("公众号检查结果");
			assertEquals(List.of("公众号名称", "微信号", "公众账号原始ID", "公众号类型", "认证状态", "APPID", "APPSECRET", "检查结果",
					"检查日期"),
					cells(sheet.getRow(0)));
			// getLastRowNum is zero-based, so 2 means the header plus exactly two data rows.
			assertEquals(2, sheet.getLastRowNum());
			List<String> rows = new ArrayList<String>();
			rows.add(String.join("|", cells(sheet.getRow(1))));
			rows.add(String.join("|", cells(sheet.getRow(2))));
			// Sorted before comparing because the test does not rely on the export's row order.
			// The expected strings show result type 1 as 正常, 0 as TOKEN失效, type 1 as 服务号 and auth
			// status 0 as 未认证.
			rows.sort(null);
			assertEquals(List.of("name-d1|||服务号|已认证|||正常|2026-12-17 09:30:00",
					"name-d2|||订阅号|未认证|||TOKEN失效|2026-12-17 09:30:00"), rows);
		}
	}

	private String firstAccountname(String checkId) throws Exception {
		try (InputStream in = weixinAccountCheckDetailService.exportExcel(checkId);
				HSSFWorkbook workbook = new HSSFWorkbook(in)) {
			return workbook.getSheet("公众号检查结果").getRow(1).getCell(0).getStringCellValue();
		}
	}

	/** Two exports at the same time each get their own check's rows. */
	@Test
	public void exportsAtTheSameTimeDoNotMix() throws Exception {
		detail("d1", "check-1", "1", "1", 1);
		detail("d2", "check-2", "1", "1", 1);
		ExecutorService pool = Executors.newFixedThreadPool(2);
		try {
			// Twenty rounds, each exporting check-2 on the pool thread while check-1 runs here,
			// give the two exports chances to overlap; any state shared between them would show up
			// as a wrong account name.
			for (int round = 0; round < 20; round++) {
				Future<String> other = pool.submit(() -> firstAccountname("check-2"));
				assertEquals("name-d1", firstAccountname("check-1"));
				assertEquals("name-d2", other.get());
			}
		} finally {
			pool.shutdown();
		}
	}

	@Test
	public void detailRecordsAreInsertedReadUpdatedPagedAndDeleted() {
		detail("d1", "check-1", "1", "1", 1);
		detail("d2", "check-1", "2", "0", 0);
		detail("d3", "check-2", "1", "1", 4);
		WeixinAccountCheckDetailEntity detail = weixinAccountCheckDetailService.get("d1");
		detail.setCheckResultType(3);
		weixinAccountCheckDetailService.update(detail);
		assertEquals(Integer.valueOf(3), weixinAccountCheckDetailService.get("d1").getCheckResultType());

		WeixinAccountCheckDetailEntity filter = new WeixinAccountCheckDetailEntity();
		filter.setCheckId("check-1");
		// Page 2 with one row per page: both check-1 records match, so the total is 2 and the
		// single result is the second one, d2, while d3 is filtered out.
		MiniDaoPage<WeixinAccountCheckDetailEntity> page = weixinAccountCheckDetailService.getAll(filter, 2, 1);
		assertEquals(2, page.getTotal());
		assertEquals("name-d2", page.getResults().get(0).getAccountname());

		// delete is given the entity read earlier, whose id d1 names the row to remove.
		weixinAccountCheckDetailService.delete(detail);
		assertNull(weixinAccountCheckDetailService.get("d1"));
	}
}

package org.jeecgframework.p3.core.page;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jeecgframework.minidao.pojo.MiniDaoPage;

/**
 * Stand-in for the P3 core SystemTools (not served by any registry): what a list page shows for paging.
 */
public class SystemTools {

	/**
	 * Keys: results (this page's rows), total, page (1-based), rows (page size), pages (page count).
	 */
	public static Map<String, Object> convertPaginatedList(MiniDaoPage<?> page) {
		Map<String, Object> pageInfos = new LinkedHashMap<String, Object>();
		int rows = page.getRows() > 0 ? page.getRows() : 1;
		pageInfos.put("results", page.getResults());
		pageInfos.put("total", page.getTotal());
		pageInfos.put("page", page.getPage());
		pageInfos.put("rows", rows);
		pageInfos.put("pages", (page.getTotal() + rows - 1) / rows);
		return pageInfos;
	}
}

/*
 * Gives the database-backed tests one Spring web context from spring-mvc.xml, a JdbcTemplate for
 * seeding and checking rows, and a MockMvc over that context. The tables below are emptied before
 * every test.
 */
package com.dalvibex.unisk;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * The program's own Spring files on the MariaDB of dbconfig.properties, every table emptied before each test.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("classpath:spring-mvc.xml")
public abstract class SpringDbTestBase {

	@Autowired
	protected WebApplicationContext context;
	@Autowired
	protected JdbcTemplate jdbcTemplate;
	protected MockMvc mockMvc;

	@Before
	public void emptyTables() {
		// Built in @Before because the autowired context is only present after the runner has
		// injected it.
		mockMvc = MockMvcBuilders.webAppContextSetup(context).build();
		for (String table : new String[] { "weixin_account", "weixin_vip_member", "weixin_vip_member_opr",
				"unisk_account_check", "unisk_account_check_detail" }) {
			// A table missing from this list keeps rows from earlier tests, so a test that writes
			// to a new table needs it added here.
			jdbcTemplate.update("DELETE FROM " + table);
		}
	}
}

package com.dalvibex.unisk.report.web;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.dalvibex.unisk.SpringDbTestBase;

import org.junit.Test;

public class ReportVipMemberControllerTest extends SpringDbTestBase {

	@Test
	public void listWithoutAccountShowsTheEmptyForm() throws Exception {
		mockMvc.perform(get("/unisk/reportVipMember?list"))
				.andExpect(status().isOk())
				.andExpect(content().string(containsString("name=\"startDate\"")))
				.andExpect(content().string(containsString("name=\"accountid\"")))
				.andExpect(content().string(not(containsString("<table"))));
	}
}

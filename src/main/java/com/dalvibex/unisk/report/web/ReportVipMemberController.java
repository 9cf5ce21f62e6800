/*
 * Serves the member binding report under /unisk/reportVipMember, choosing each action by the name
 * of a request parameter. The list and export actions prepare the filter the same way:
 * populationInString turns the comma-separated account IDs into a quoted IN list, and " 23:59:59"
 * is appended to the end bound before the services are queried. The list action renders a Velocity
 * template, while export writes a CSV through CSVUtils with a header built by reflection from
 * @Excel fields. goSelectWeixinAccount returns the session user's accounts as tree JSON, and
 * doBindorCancel changes a record's binding status and logs the change as an operation record.
 */
package com.dalvibex.unisk.report.web;

import com.alibaba.fastjson.JSON;
import com.dalvibex.api.account.dao.CommWeixinAccountDao;
import com.dalvibex.unisk.report.entity.ReportVipMemberEntity;
import com.dalvibex.unisk.report.entity.ReportVipMemberOprEntity;
import com.dalvibex.unisk.report.service.ReportVipMemberOprService;
import com.dalvibex.unisk.report.service.ReportVipMemberService;
import com.dalvibex.unisk.report.util.CSVUtils;
import com.dalvibex.unisk.util.Excel;
import com.dalvibex.unisk.util.ResourceUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.velocity.VelocityContext;
import org.jeecgframework.minidao.pojo.MiniDaoPage;
import org.jeecgframework.p3.core.author.LoginUser;
import org.jeecgframework.p3.core.common.utils.AjaxJson;
import org.jeecgframework.p3.core.logger.LoggerFactory;
import org.jeecgframework.p3.core.page.SystemTools;
import org.jeecgframework.p3.core.util.UUIDGenerator;
import org.jeecgframework.p3.core.util.plugin.ContextHolderUtils;
import org.jeecgframework.p3.core.util.plugin.ViewVelocity;
import org.jeecgframework.p3.core.utils.common.StringUtils;
import org.jeecgframework.p3.core.web.BaseController;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/unisk/reportVipMember")
public class ReportVipMemberController extends BaseController {
	
	/** 访问日志 */
	private static final Logger logger = LoggerFactory.getLogger(ReportVipMemberController.class);
	
	@Autowired
	private ReportVipMemberService reportVipMemberService;
	@Autowired
	private CommWeixinAccountDao weixinAccountDao;
	@Autowired
	private ReportVipMemberOprService reportVipMemberOprService;
	
	/**
	 * list页面跳转
	 * @throws Exception
	 */
	@RequestMapping(params="list",method={RequestMethod.GET,RequestMethod.POST})
	public void list(@ModelAttribute ReportVipMemberEntity reportVipMemberEntity,
			HttpServletRequest request,final HttpServletResponse response
			,@RequestParam(required = false, value = "pageNo", defaultValue = "1") int pageNo
			,@RequestParam(required = false, value = "pageSize", defaultValue = "10") int pageSize) throws Exception {
		try {
			LOG.info(request," back list");
			// Stays empty unless an account filter was sent, and that later decides whether any
			// query runs at all.
			String accountId = "";
			VelocityContext velocityContext = new VelocityContext();
			
			if(reportVipMemberEntity!=null && StringUtils.isNotEmpty(reportVipMemberEntity.getAccountid())){
				accountId = reportVipMemberEntity.getAccountid();
				// Replaces the raw IDs with the quoted form the DAO query takes, keeping the raw
				// value in accountId so it can be restored for rendering.
				reportVipMemberEntity.setAccountid(populationInString(accountId));
			}
			//将结束时间传递到后端
			if(StringUtils.isNotEmpty(reportVipMemberEntity.getEndDate())) {
				String endDate=reportVipMemberEntity.getEndDate();
				// Moves the upper bound to the last second of the end day, so rows bound at any
				// time on that day still match.
				reportVipMemberEntity.setEndDate(endDate+" 23:59:59");
			}
			// With no account selected, the template renders with an empty context and no count or
			// page query is made.
			if(StringUtils.isEmpty(accountId)){
				String viewName = "unisk/report/vm/reportVipMember-list.vm";
				ViewVelocity.view(request, response, viewName, velocityContext);
			}else{
				Integer count = reportVipMemberService.getCount(reportVipMemberEntity);
				// The count and the page query get the same modified entity, so the total set on
				// the page reflects the same filters as the rows shown.
				MiniDaoPage<ReportVipMemberEntity> page = reportVipMemberService.getPhoneAndAccount(reportVipMemberEntity, pageNo,pageSize);
				
				//设置总条数
				page.setTotal(count);
				//分页正常展示
				if(StringUtils.isNotEmpty(reportVipMemberEntity.getEndDate())) {
					// Cuts off the 9-character " 23:59:59" suffix added above so the form shows
					// the end value as entered. For example, a 10-character input grew to 19
					// characters and is cut back to its first 10.
					reportVipMemberEntity.setEndDate(reportVipMemberEntity.getEndDate().substring(0, reportVipMemberEntity.getEndDate().length() - " 23:59:59".length()));
				}
				// Restores the raw comma-separated IDs so the template shows the user's selection
				// rather than the quoted list.
				reportVipMemberEntity.setAccountid(accountId);
				velocityContext.put("weixinVipMember", reportVipMemberEntity);
	            velocityContext.put("pageInfos", SystemTools.convertPaginatedList(page));
	            String viewName = "unisk/report/vm/reportVipMember-list.vm";
	            ViewVelocity.view(request, response, viewName, velocityContext);
			}

		} catch(Exception e) {
           // Prints the trace and rethrows, leaving the error response to the framework.
           e.printStackTrace();
           throw e;
        }
	}

	/**
	 * Turns a,b into 'a','b' for an IN clause. Within each ID, backslashes and single quotes are
	 * doubled, so x'y becomes 'x''y'.
	 */
	private String populationInString(String accountid) {
		//将公众号ID加入到数据中，做in查询
		StringBuilder sb = new StringBuilder("");
		String[] accArr = accountid.split(",");
		// split drops trailing empty pieces, so "a,b," yields 'a','b'. A leading comma keeps an
		// empty piece, so ",a" yields '','a'. Input made only of commas gives an empty array and
		// an empty result.
		if(accArr.length >0){
			for(int i=0;i<accArr.length;i++){
				if(i != 0){
					sb.append(",");
				}
				//转义引号和反斜杠，防止SQL注入
				sb.append("'"+accArr[i].replace("\\", "\\\\").replace("'", "''")+"'");
			}
		}
		return sb.toString();
	}
	
	/**
	 * 加载公众号信息
	 * @param request
	 * @return
	 */
	@RequestMapping(params="goSelectWeixinAccount",method={RequestMethod.GET,RequestMethod.POST})
	@ResponseBody
	public AjaxJson goSelectWeixinAccount(HttpServletRequest request){
		AjaxJson j = new AjaxJson();
		j.setSuccess(true);
		LoginUser user = ContextHolderUtils.getLoginSessionUser();
		// Returns success false with a message when there is no session user or the user has no
		// ID.
		if(user == null || StringUtils.isEmpty(user.getId())){
			logger.info("--------加载公众号信息---未获取到用户Id---------------");
			j.setMsg("加载公众号信息---未获取到用户Id");
			j.setSuccess(false);
			return j;
		}else{
			String userid = user.getId();
			List<Map<String, Object>> zilist = new ArrayList<Map<String, Object>>();
			
			List<Map<String, Object>> list = weixinAccountDao.getAccountListByUserId(userid);
			for(Map<String,Object> map : list){
				// copy reduces each row to six tree-node keys, so the contains check below
				// compares only those keys.
				Map<String, Object> m = copy(map);
				zilist.add(m);
			}
			
			// Parent accounts are appended after the user's own accounts.
			List<Map<String, Object>> list2 = weixinAccountDao.getParAccountList(userid);
			for(Map<String,Object> map2 : list2){
				Map<String, Object> m = copy(map2);
				// The comparison uses map equality across all six keys and runs before nocheck is
				// overwritten. A parent row that matches in every key is skipped; any other is
				// added with nocheck set to the string "false".
				if(!zilist.contains(m)){
					m.put("nocheck", "false");
					zilist.add(m);
				}
			}
			
			// The tree goes into obj as a JSON string, not as a nested object.
			String treeJSONData = JSON.toJSONString(zilist);
			j.setObj(treeJSONData);
			return j;
		}
		
	}
	
	
	/**
	 * Copies six keys and renames the source key pid to pId; a key missing from the source becomes
	 * a null entry.
	 */
	private Map<String, Object> copy(Map<String, Object> map) {
		Map<String,Object> m = new HashMap<String, Object>();
		m.put("id", map.get("id"));
		m.put("pId", map.get("pid"));
		m.put("open",map.get("open"));
		m.put("name", map.get("name"));
		m.put("nocheck", map.get("nocheck"));
		m.put("icon", map.get("icon"));
		return m;
	}

	/**
	 * 导出CSV文件
	 * @param weixinVipMember
	 * @param request
	 * @param response
	 */
	@RequestMapping(params="exportXls",method={RequestMethod.GET,RequestMethod.POST})
	public void exportXls(@ModelAttribute ReportVipMemberEntity weixinVipMember,
			HttpServletRequest request, HttpServletResponse response
			,@RequestParam(required = false, value = "pageNo", defaultValue = "1") int pageNo
			,@RequestParam(required = false, value = "pageSize", defaultValue = "10") int pageSize){
		response.setContentType("application/vnd.ms-excel");
		long start = System.currentTimeMillis();//开始时间
		String path = "";
		// export_path comes from the "unisk" resource map, and the CSV file is written there
		// before it is streamed to the response.
		Map<String,String> uniskMap = ResourceUtils.getResource("unisk").getMap();
		//获取导出路径
		path = uniskMap.get("export_path");
		SimpleDateFormat simp = new SimpleDateFormat("yyyyMMdd");
		String format = simp.format(new Date());
		// Uses the base name yyyyMMdd_bindPhoneList. The name finally logged is the one from the
		// file CSVUtils actually created.
		String fileName = format +"_bindPhoneList";
		try {
			if(weixinVipMember!=null && StringUtils.isNotEmpty(weixinVipMember.getAccountid())){
				String accountid = weixinVipMember.getAccountid();
				accountid = populationInString(accountid);
				weixinVipMember.setAccountid(accountid);
			}
			//将结束时间传递到后端
			if(StringUtils.isNotEmpty(weixinVipMember.getEndDate())) {
				String endDate=weixinVipMember.getEndDate();
				weixinVipMember.setEndDate(endDate+" 23:59:59");
			}
			
			// Queries every matching row, prepared with the same filter steps as list and without
			// paging.
			List<Map<String, Object>> exportData = reportVipMemberService.getExportData(weixinVipMember);
			// The header is built from the entity's @Excel fields in getDeclaredFields order.
			LinkedHashMap<String, Object> map = packageTitle(ReportVipMemberEntity.class);
			
			File createCSVFile = CSVUtils.createCSVFile(exportData, map, path, fileName);
			CSVUtils.fileDownload(response,createCSVFile.getName(),createCSVFile.getPath());
			fileName = createCSVFile.getName();
		}catch (Exception e) {
			e.printStackTrace();
			// On any failure the response status becomes 500 and the timing log is skipped.
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			return;
		}
		
		long end = System.currentTimeMillis();//结束时间
		long time = end-start;
		logger.info("--------导出"+fileName+"---用时："+time+"----------------");
	}
	
	private LinkedHashMap<String, Object> packageTitle(Class<ReportVipMemberEntity> pojoClass) {
		LinkedHashMap<String, Object> map = new LinkedHashMap<>();
	    Field fileds[] = pojoClass.getDeclaredFields();
	    int count = 0;
	    for (int i = 0; i < fileds.length; i++) {
	        Field field = fileds[i];
	        Excel excel = field.getAnnotation(Excel.class);
	        if (excel != null) {
	        	map.put(++count+"", excel.exportName());
	        }
	    }
	    return map;
	}

	/**
	 * 绑定或解绑
	 * @return
	 */
	@RequestMapping(params="doBindorCancel",method={RequestMethod.GET,RequestMethod.POST})
	@ResponseBody
	public AjaxJson doBindorCancel(@ModelAttribute ReportVipMemberEntity weixinVipMember,
			HttpServletRequest request){
		AjaxJson j = new AjaxJson();
		// Edits the record loaded by ID, so every field except status and binding date keeps its
		// stored value rather than the request's.
		ReportVipMemberEntity reportVipMemberEntity = reportVipMemberService.get(weixinVipMember.getId());
		ReportVipMemberOprEntity memberOprEntity = new ReportVipMemberOprEntity();
		try {
			//绑定状态 Y：已绑定，N:取消绑定
			if("Y".equals(weixinVipMember.getBindingMemberPhoneStatus())){
				reportVipMemberEntity.setBindingMemberPhoneDate(new Date());
				reportVipMemberEntity.setBindingMemberPhoneStatus("Y");
				reportVipMemberService.update(reportVipMemberEntity);
				
				//操作表插入操作记录
				memberOprEntity.setId(UUIDGenerator.generate());
				// The log row's accountid takes the member record's ID, while sysAccountid takes
				// the record's account ID.
				memberOprEntity.setAccountid(reportVipMemberEntity.getId());
				memberOprEntity.setBindingMemberPhoneDate(new Date());
				memberOprEntity.setMembermobile(reportVipMemberEntity.getMembermobile());
				memberOprEntity.setOpenid(reportVipMemberEntity.getOpenid());
				// oprType 0 marks a bind; the unbind branch uses 1.
				memberOprEntity.setOprType(0);
				memberOprEntity.setRemark("绑定手机");
				memberOprEntity.setVersion(1);
				memberOprEntity.setSysAccountid(reportVipMemberEntity.getAccountid());
				reportVipMemberOprService.insert(memberOprEntity);
			}else{
				// Unbinding clears the binding date on the member record, but the log row below
				// still stores the current time.
				reportVipMemberEntity.setBindingMemberPhoneDate(null);
				reportVipMemberEntity.setBindingMemberPhoneStatus("N");
				reportVipMemberService.update(reportVipMemberEntity);
				//操作表插入操作记录
				memberOprEntity.setId(UUIDGenerator.generate());
				memberOprEntity.setAccountid(reportVipMemberEntity.getId());
				memberOprEntity.setBindingMemberPhoneDate(new Date());
				memberOprEntity.setMembermobile(reportVipMemberEntity.getMembermobile());
				memberOprEntity.setOpenid(reportVipMemberEntity.getOpenid());
				memberOprEntity.setOprType(1);
				memberOprEntity.setRemark("解除绑定");
				memberOprEntity.setVersion(1);
				memberOprEntity.setSysAccountid(reportVipMemberEntity.getAccountid());
				reportVipMemberOprService.insert(memberOprEntity);
			}			
		}catch (Exception e) {
			// Any exception from the update or the log insert becomes success false with a generic
			// message, and the exception itself is not logged.
			j.setSuccess(false);
			j.setMsg("操作失败");
		}
		return j;
	}
}

/*
 * Two endpoints for a student's purchase history, the list and its details, whose paths sit
 * directly under the base address with no module prefix.
 */
package com.belravel.parenteducation.webapi.url;

import com.belravel.parenteducation.webapi.BaseAppServerUrl;

public class ChildApplyCaseAppServerUrl extends BaseAppServerUrl {
	
	//查询学生历史购买项的接口
	public static String CHILD_APPLY_CASE_LIST = getAppServerUrl()+"/queryChildApplyCaseList";
	
	//查询学生历史购买项的具体信息
	public static String CHILD_APPLY_CASE_DETAILS_LIST = getAppServerUrl()+"/queryChildApplyCaseDetails";
}

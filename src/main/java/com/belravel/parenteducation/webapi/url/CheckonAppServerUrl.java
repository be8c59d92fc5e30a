/*
 * Attendance endpoints: the record list, the record detail and the children list, each fixed at
 * class initialization from getAppServerUrl() plus a path under /check.
 */
package com.belravel.parenteducation.webapi.url;

import com.belravel.parenteducation.webapi.BaseAppServerUrl;

public class CheckonAppServerUrl extends BaseAppServerUrl {
	//出勤数据
	public static String CheckonList = getAppServerUrl()+"/check/record/stu_rec/query";
	//出勤详情
	public static String CheckonDetails = getAppServerUrl()+"/check/recount/stu_recDe/query";
	//获取孩子列表
	public static String Childrens = getAppServerUrl()+"/check/getChildrens";

}

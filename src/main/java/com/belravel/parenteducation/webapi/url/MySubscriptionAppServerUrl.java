/*
 * School subscription endpoints sit under /column: the user's subscriptions, all schools,
 * subscribe, cancel and school detail. Admission application and grade lookup sit under /student.
 * All are strings formed once at class initialization from getAppServerUrl().
 */
package com.belravel.parenteducation.webapi.url;

import com.belravel.parenteducation.webapi.BaseAppServerUrl;

public class MySubscriptionAppServerUrl extends BaseAppServerUrl {
	// 我的订阅列表地址
	public static String MY_SCHOOL_LIST = getAppServerUrl()
			+ "/column/querySubscription";

	// 全部学校列表地址
	public static String SCHOOL_LIST = getAppServerUrl()
			+ "/column/querySchoolListAll";

	// 订阅学校
	public static String SUBSCRIBE_SCHOOL = getAppServerUrl()
			+ "/column/insertSub";

	// 取消订阅学校
	public static String CANCEL_SCHOOL = getAppServerUrl()
			+ "/column/cancelSub";
	// 名校详情
	public static String SCHOOL_DETAIL = getAppServerUrl()
			+ "/column/getSchoolDetail";
	// 学生入学申请
	public static String STUDENT_APPLY = getAppServerUrl() + "/student/admission";
	// 查询年级
	public static String QUERY_GRADE = getAppServerUrl() + "/student/queryGrade";
}

/*
 * Child management endpoints: listing a parent's children, binding and unbinding a child, and
 * listing all schools. Each path is appended once to getAppServerUrl() at class initialization.
 */
package com.belravel.parenteducation.webapi.url;

import com.belravel.parenteducation.webapi.BaseAppServerUrl;

public class MyChildAppServerUrl extends BaseAppServerUrl {
	// 我的孩子列表地址
	public static String MY_CHILD_LIST = getAppServerUrl()
			+ "/children/manage";

	// 孩子示名绑定
	public static String BOUND_CHILD = getAppServerUrl() + "/children/bind";

	// 孩子示名解绑定
	public static String UNBIND_CHILD = getAppServerUrl() + "/children/unbind";
	// 孩子所有名校
	public static String SCHOOL_ALL = getAppServerUrl() + "/school/queryAll";
}

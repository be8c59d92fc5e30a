/*
 * Exam endpoints; EXAM_LIST and CLASS_LIST resolve to the identical /exam/service URL on
 * getScoreAppServerUrl().
 */
package com.belravel.parenteducation.webapi.url;

import com.belravel.parenteducation.webapi.BaseAppServerUrl;

public class ScoreAppServerUrl extends BaseAppServerUrl {
	// 考试列表
	public static String EXAM_LIST = getScoreAppServerUrl() + "/exam/service";

	// 班级列表
	public static String CLASS_LIST = getScoreAppServerUrl() + "/exam/service";

	/**
	 * Built from the inherited hostAppServer field with an /admin prefix, not from a getter.
	 */
	public static String QUERY_STUDENT_LIST = hostAppServer
			+ "/admin/exam/service";
}

/*
 * Verification message row with three String state codes defined below; compare state with equals,
 * not ==.
 */
package com.belravel.parenteducation.bean;

/**
 * 验证消息数据类
 */
public class VerifyMessageInfo {
	public static final String UNDISPOSE = "1";
	public static final String AGREE = "2";
	public static final String REJECT = "0";
	
	public String verifymessageTitle;
	public String verifymessageIntro;
	
	public String name;
	public String groupName;
	public String id;
	public String state;
	public String option;
	public String remark;
}

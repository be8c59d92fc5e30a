/*
 * One subscribed-site row; every field, including schId and quxiaoguanzhu, is a String.
 */
package com.belravel.parenteducation.bean;

/**
 * 我的订阅的网站数据类
 */
public class MySubscriptionInfo {
	public String id;
	public String name;
	
	public String site;
	public String quxiaoguanzhu;
	public String phone;
	public String stuapply;
	public String schId;
}

/*
 * One school list row with contact details and a subCount kept as text.
 */
package com.belravel.parenteducation.bean;

/**
 * 学校列表数据类
 */
public class SchoolListInfo {
	public String name;
	public String address;
	public String phone;
	public String id;
	public String schId;
	
	public String subCount;
}

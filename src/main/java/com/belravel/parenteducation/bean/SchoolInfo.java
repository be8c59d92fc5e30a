/*
 * School id and name, with schName as a second name field.
 */
package com.belravel.parenteducation.bean;

/**
 * 学校基本信息
 */
public class SchoolInfo {
	public String id;
	public String name;
	
	public String schName;
}

/*
 * Serializable child record with student and school IDs and names, plus grade and class names.
 */
package com.belravel.parenteducation.bean;

import java.io.Serializable;

/**
 * 我的孩子数据类
 */
public class MyChildInfo implements Serializable{
	public String name;
	public String id;
	
	public String schName;
	public String stuId;
	public String stuName;
	public String schId;
	public String gradeName;
	public String className;
}

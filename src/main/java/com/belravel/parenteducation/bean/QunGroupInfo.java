/*
 * Serializable group holding QunMemberInfo entries in listPerson, a text count and an isChecked
 * flag that defaults to false.
 */
package com.belravel.parenteducation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 群分类数据类
 */
public class QunGroupInfo implements Serializable{

	public String id;
	public String name;
	
	public List<QunMemberInfo> listPerson;
	public boolean isChecked = false;
	
	public String groupId;
	public String count;
	
}

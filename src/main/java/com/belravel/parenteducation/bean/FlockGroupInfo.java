/*
 * Named group of FlockMemberInfo members, with an isChecked flag that starts false.
 */
package com.belravel.parenteducation.bean;

import java.util.List;

/**
 * 群分类数据类
 */
public class FlockGroupInfo{
	public String groupName;
	public boolean isChecked = false;
	public List<FlockMemberInfo> members;
	
}

/*
 * Holds only a member's name, for FlockGroupInfo member lists.
 */
package com.belravel.parenteducation.bean;

/**
 * 群中成员数据类
 */
public class FlockMemberInfo {
	public String name;
}

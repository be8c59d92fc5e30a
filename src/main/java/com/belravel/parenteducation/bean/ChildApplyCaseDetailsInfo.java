/*
 * Detail record of a child's application: student, parent, contact data, submitted content and
 * reply.
 */
package com.belravel.parenteducation.bean;

/**
 * 孩子报名脉络详情数据类
 */
public class ChildApplyCaseDetailsInfo {
	public String studentName;
	public String parentName;
	public String phone;
	public String address;
	public String content;
	public String reply;
}

/*
 * Summary row of a child's application; state and termination are bare int codes with no named
 * constants.
 */
package com.belravel.parenteducation.bean;

/**
 * 孩子报名脉络数据类
 */
public class ChildApplyCaseInfo {
	public String childapplycaseStudent;
	public String childapplycaseGrade;
	public String childapplycaseSchool;
	public String time;
	public int state;
	public int termination;
}

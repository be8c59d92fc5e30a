/*
 * Name and ID pair for a student listed in the VIP purchase flow.
 */
package com.belravel.parenteducation.bean;

/**
 * 购买VIP学员信息
 */
public class BuyVIPStudentInfo {
	public String buyVIPstudentName;
	public String buyVIPstudentID;
}

/*
 * Serializable attendance record tying student, school and user IDs to a Grade, with six numbered
 * counts beside a sum and theoryCount, all text.
 */
package com.belravel.parenteducation.bean;

import java.io.Serializable;

public class CheckonInfo implements Serializable{
	public String stuId;
	
	public String schId;
	
	public String uid;
	//班级科目
	public Grade grade;
	public String name;
	
	public String content;
	
	public String sum;
	public String image;
	public String theoryCount;
	
	public String count1;
	public String count2;
	public String count3;
	public String count4;
	public String count5;
	public String count6;
}

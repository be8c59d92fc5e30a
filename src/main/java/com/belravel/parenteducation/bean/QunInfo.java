/*
 * Group row whose state code drives isManager, with separate isChecked and isSelected flags.
 */
package com.belravel.parenteducation.bean;

public class QunInfo {
	public String name;
	public String id;
	public String avatar;

	public String groupNumber ;
	public String user;
	public String count;
	public String head;
	public String state;
	public boolean isChecked;
	public String remark;
	/**
	 * 标识该成员是否已经被选择
	 */
	public boolean isSelected = false;
	
	/**
	 * Returns true only when state is "1"; "2", null or any other value gives false.
	 */
	public boolean isManager(){
		boolean result = false;
		if("1".equals(state)){//管理员
			result = true;
		}else if("2".equals(state)){//教师管理员
			
		}
		return result;
	}
}

/*
 * Serializable member row for group or colleague lists, sorted by pinyin through the nested
 * comparator. parentIndex points at the owning parent entry, and power is an int role code.
 */
package com.belravel.parenteducation.bean;

import java.io.Serializable;
import java.text.CollationKey;
import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.Comparator;
import java.util.Locale;

/**
 * 群/同事成员列表数据类
 */
public class QunMemberInfo implements Serializable{
	public static final int COLLEAGUE_GRUOP = 1;
	public int type;
	public String name;
	public String avatar;
	public String id;
	public String pinyin;
	
	public boolean isCheck = false;
	
	public String personId;
	public String phone;
	
	/**
	 * 标示当前元素所属的父类索引
	 */
	public int parentIndex;
	
	public boolean isDeleteBtnShow;
	
	public boolean isManagerBtnShow;
	
    public int power;//0 成员，1 管理员；2 教师；3 班主任；4 辅导员
	
	//通过内部类按拼音字典序比较
	public static class AlphabetComparator implements Comparator<QunMemberInfo> {  
	    private RuleBasedCollator collator = null;  
	    
	    public AlphabetComparator() { 
	        // The cast assumes the CHINA locale's collator is a RuleBasedCollator; the second
	        // constructor lets a caller pick another locale.
	        collator = (RuleBasedCollator)Collator.getInstance(Locale.CHINA); 
	    }  
	     
	     
	    public AlphabetComparator(Locale locale) { 
	        collator = (RuleBasedCollator)Collator.getInstance(locale); 
	    }  
	  
	    @Override
	    public int compare(QunMemberInfo obj1, QunMemberInfo obj2) {
	    	// Orders by the pinyin strings under the collator's rules, so both pinyin values need
	    	// to be non-null; for example "zhang" against "li" gives a positive result, so li
	    	// sorts first.
	    	CollationKey c1 = collator.getCollationKey(obj1.pinyin);
	    	CollationKey c2 = collator.getCollationKey(obj2.pinyin);
	        return collator.compare(c1.getSourceString(),c2.getSourceString());
	    }
	}
}

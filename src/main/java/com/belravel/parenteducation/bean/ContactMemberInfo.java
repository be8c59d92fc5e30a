/*
 * Member row for a contact list, with a nested comparator that orders members by their pinyin
 * text. The type field holds one of the two String tags below, and isSelected starts false until a
 * picker sets it.
 */
package com.belravel.parenteducation.bean;

import java.text.CollationKey;
import java.text.Collator;
import java.text.RuleBasedCollator;
import java.util.Comparator;
import java.util.Locale;

/**
 * 群/同事成员列表数据类
 */
public class ContactMemberInfo {
	public String name;
	public String avatar;
	public String state;
	public String pinyin;
	
	public static final String COLLEAGUE_MEMBER = "emp";
	public static final String GROUP_MEMBER = "group";
	/**
	 * 标示该成员所属的目录类别(群成员/同事成员)
	 */
	public String type;

	public String id;
	public String phone;
	public String userId;

	/**
	 * 标识该成员是否已经被选择
	 */
	public boolean isSelected = false;
	
	//通过内部类按拼音字典序比较
	public static class AlphabetComparator implements Comparator<ContactMemberInfo> {  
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
	    public int compare(ContactMemberInfo obj1, ContactMemberInfo obj2) {
	    	// Compares the pinyin strings themselves under the collator's rules, so both pinyin
	    	// values need to be non-null; for example "li" against "wang" gives a negative result,
	    	// so li sorts first.
	    	CollationKey c1 = collator.getCollationKey(obj1.pinyin);
	    	CollationKey c2 = collator.getCollationKey(obj2.pinyin);
	        return collator.compare(c1.getSourceString(),c2.getSourceString());
	    }
	}
}

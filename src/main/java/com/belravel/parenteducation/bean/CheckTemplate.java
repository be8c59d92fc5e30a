/*
 * Holds six numbered begin values, all Strings, for an attendance template.
 */
package com.belravel.parenteducation.bean;

/**
 * 考勤模板
 */
public class CheckTemplate {
	
	public String begin1;
	
	public String begin2;
	
	public String begin3;
	
	public String begin4;
	
	public String begin5;
	
	public String begin6;
}

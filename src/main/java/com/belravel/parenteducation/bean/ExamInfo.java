/*
 * Serializable exam subject holding its ScoreFileInfo files, themselves Serializable, plus a path
 * and a time.
 */
package com.belravel.parenteducation.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 考试科目类
 */
public class ExamInfo implements Serializable{
	public String name;
	public String id;
	public String path;
	public String examTime;
	public ArrayList<ScoreFileInfo> files;
}

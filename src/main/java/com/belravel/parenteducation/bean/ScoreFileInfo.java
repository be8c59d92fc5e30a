/*
 * Serializable score file entry with its path and upload time; ExamInfo holds lists of these.
 */
package com.belravel.parenteducation.bean;

import java.io.Serializable;

/**
 * 成绩单科文件类
 */
public class ScoreFileInfo implements Serializable{
	public String id;
	public String name;
	public String path;
	public String uploadTime;
}

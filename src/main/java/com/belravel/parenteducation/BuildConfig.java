package com.belravel.parenteducation;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.belravel.parenteducation";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "hmzxpar";
  public static final int VERSION_CODE = 100013;
  public static final String VERSION_NAME = "1.0.0.013";
}

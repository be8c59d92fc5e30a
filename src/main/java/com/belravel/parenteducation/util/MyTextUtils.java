/*
 * Null-safe string tests. isEmpty treats whitespace as content, while isBlank trims first, so
 * null, "" and "  " all count as blank.
 */
package com.belravel.parenteducation.util;

/**
 * 字符串判断工具，null安全
 */
public class MyTextUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isBlank(CharSequence str) {
        return str == null || str.toString().trim().length() == 0;
    }

    public static boolean isNotBlank(CharSequence str) {
        return !isBlank(str);
    }
}

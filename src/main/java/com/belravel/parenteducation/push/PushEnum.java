/*
 * Lists the push modules that a payload's module field may name.
 */
package com.belravel.parenteducation.push;

public enum PushEnum {
    REPORT,
    DOCUMENT,
    NOTIC,
    VERIFY;
}

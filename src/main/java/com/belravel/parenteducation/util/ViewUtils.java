/*
 * Sets the visibility of any number of views at once, and converts dp to pixels for the screen
 * density.
 */
package com.belravel.parenteducation.util;

import android.content.Context;
import android.view.View;

/**
 * 控件显示/隐藏和尺寸换算
 */
public class ViewUtils {

    public static void visible(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void gone(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    public static void invisible(View... views) {
        for (View view : views) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 7dp at density 1.5 gives 10.5,
        // plus 0.5 is 11.0, which becomes 11.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

package com.belravel.parenteducation.util;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * 网络图片加载（Picasso）
 */
public class ImageLoaderHelper {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * A null or blank url clears the view; Picasso refuses a blank path.
     */
    public static void displayImage(String url, ImageView imageView) {
        String path = (url == null || url.trim().length() == 0) ? null : url;
        Picasso.with(sContext).load(path).into(imageView);
    }
}

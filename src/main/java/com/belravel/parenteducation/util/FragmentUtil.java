package com.belravel.parenteducation.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

/**
 * 类描述：Fragment 替换通用类
 */
public class FragmentUtil {

    /**
     * 首页fragment替换（空实现）
     *
     * @param activity         activity
     * @param newFragment      待替换fragment
     */
    public static void homeReplaceFragment(FragmentActivity activity, Fragment newFragment) {
    }

    /**
     * fragment替换
     *
     * @param activity         activity
     * @param newFragment      待替换fragment
     * @param replaceLayoutId  layoutId
     */
    public static void replaceFragment(FragmentActivity activity, Fragment newFragment, int replaceLayoutId) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(replaceLayoutId, newFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * fragment替换,不加入返回栈
     *
     * @param activity         activity
     * @param newFragment      待替换fragment
     * @param replaceLayoutId  layoutId
     */
    public static void replaceFragmentNoBack(FragmentActivity activity, Fragment newFragment, int replaceLayoutId) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(replaceLayoutId, newFragment);
        transaction.commit();
    }

    /**
     * 添加fragment
     *
     * @param activity         activity
     * @param newFragment      待替换fragment
     * @param replaceLayoutId  layoutId
     */
    public static void addFragment(FragmentActivity activity, Fragment newFragment, int replaceLayoutId) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.add(replaceLayoutId, newFragment);
        transaction.commit();
    }


}

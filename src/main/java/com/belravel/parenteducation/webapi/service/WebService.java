/*
 * Base for the web-service singletons: it keeps the context given at construction and, on every
 * call, fetches AppHelper and an AppServerTaskManager obtained by passing AppHelper's version
 * name.
 */
package com.belravel.parenteducation.webapi.service;

import android.content.Context;

import cn.cst.iov.app.httpclient.appserver.AppServerTaskManager;

import com.belravel.parenteducation.sys.AppHelper;

public abstract class WebService {
    private final Context mContext;

    protected WebService(Context context) {
        super();
        mContext = context;
    }

    protected Context getContext() {
        return mContext;
    }

    protected AppHelper getAppHelper() {
        return AppHelper.getInstance();
    }

    protected AppServerTaskManager getAppServerTaskManager() {
        return AppServerTaskManager.getInstance(
                getAppHelper().getVersonName()
                );
    }

}

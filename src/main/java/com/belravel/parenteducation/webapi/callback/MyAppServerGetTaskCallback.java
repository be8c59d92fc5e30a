/*
 * Base callback for GET tasks that leaves the remaining interface methods to subclasses. An
 * invalid timestamp or checksum is logged as an error and then thrown as a RuntimeException, while
 * cancellation is only logged at info level.
 */
package com.belravel.parenteducation.webapi.callback;

import android.util.Log;

import cn.cst.iov.app.httpclient.appserver.AppServerGetTaskCallback;

public abstract class MyAppServerGetTaskCallback<QueryParams, ResponseJO> implements AppServerGetTaskCallback<QueryParams, ResponseJO> {
    @Override
    public void onTimestampInvalid() {
        Log.e(this.getClass().getSimpleName(), "onTimestampInvalid");
        throw new RuntimeException("onTimestampInvalid");
    }

    @Override
    public void onChecksumInvalid() {
        Log.e(this.getClass().getSimpleName(), "onChecksumInvalid");
        throw new RuntimeException("onChecksumInvalid");
    }

    @Override
    public void onCancelled() {
        Log.i(this.getClass().getSimpleName(), "onCancelled");
    }
}

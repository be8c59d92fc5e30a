/*
 * Base callback for tasks with a request body that leaves the other interface methods to
 * subclasses. An invalid timestamp or checksum is logged as an error and rethrown as a
 * RuntimeException rather than passed on quietly, while cancellation is only logged at info level.
 */
package com.belravel.parenteducation.webapi.callback;

import android.util.Log;

import cn.cst.iov.app.httpclient.appserver.AppServerTaskCallback;

public abstract class MyAppServerTaskCallback<QueryParams, BodyJO, ResponseJO> implements AppServerTaskCallback<QueryParams, BodyJO, ResponseJO> {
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

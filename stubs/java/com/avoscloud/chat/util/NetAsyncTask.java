// Stand-in for the LeanChat app's NetAsyncTask: runs doInBack off the main thread, then onPost on it with
// the exception thrown, if any; optionally behind a spinner dialog.
package com.avoscloud.chat.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

public abstract class NetAsyncTask extends AsyncTask<Void, Void, Void> {
    private final Context ctx;
    private final boolean openDialog;
    private ProgressDialog dialog;
    private Exception exception;

    public NetAsyncTask(Context ctx, boolean openDialog) {
        this.ctx = ctx;
        this.openDialog = openDialog;
    }

    @Override
    protected void onPreExecute() {
        if (openDialog) {
            dialog = Utils.showSpinnerDialog((Activity) ctx);
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
            doInBack();
        } catch (Exception e) {
            exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (dialog != null) {
            dialog.dismiss();
        }
        onPost(exception);
    }

    protected abstract void doInBack() throws Exception;

    protected abstract void onPost(Exception e);
}

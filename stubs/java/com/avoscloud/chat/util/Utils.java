// Stand-in for the LeanChat app's Utils: the spinner dialog shown while a chat call runs.
package com.avoscloud.chat.util;

import android.app.Activity;
import android.app.ProgressDialog;

public class Utils {

    public static ProgressDialog showSpinnerDialog(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage("加载中...");
        dialog.show();
        return dialog;
    }
}

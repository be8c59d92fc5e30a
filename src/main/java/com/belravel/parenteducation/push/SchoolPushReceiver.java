/*
 * Handles push broadcasts whose extras use the com.avos.avoscloud keys. It reads the channel and
 * JSON payload, maps the payload's module field to a PushEnum and, for DOCUMENT, rebroadcasts the
 * module name locally so in-app listeners can react. Then each payload key is logged.
 */
package com.belravel.parenteducation.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.avos.avoscloud.LogUtil;
import com.belravel.parenteducation.sys.AppHelper;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class SchoolPushReceiver extends BroadcastReceiver {
    private static final String TAG = "MyCustomReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.log.d(TAG, "Get Broadcat");
        try {
            String action = intent.getAction();
            Bundle extras = intent.getExtras();
            // An intent without extras is ignored.
            if (null != extras) {
                String channel = extras.getString("com.avos.avoscloud.Channel");
                JSONObject json = new JSONObject(extras.getString("com.avos.avoscloud.Data"));

                Log.d(TAG, "got action " + action + " on channel " + channel + " with:");
                // valueOf throws IllegalArgumentException for a module name not in PushEnum; the
                // general catch prints it and the key logging is skipped. A missing module field
                // raises JSONException instead, which is logged.
                PushEnum type=PushEnum.valueOf(json.getString("module"));

                // Only DOCUMENT has handling; REPORT, NOTIC and VERIFY go straight on to the key
                // logging.
                switch (type){
                    case DOCUMENT:
                        //处理文档
                        processDocument(json.getString("module"));
                        break;
                }

                Iterator itr = json.keys();
                while (itr.hasNext()) {
                    String key = (String) itr.next();
                    Log.d(TAG, "..." + key + " => " + json.getString(key));
                }
            }
        } catch (JSONException e) {
            Log.d(TAG, "JSONException: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * LocalBroadcastManager delivers only to receivers registered in this process for that action;
     * the module name travels under the key module.
     */
    void processDocument(String type) {
        Intent myIntent = new Intent();
        myIntent.setAction("com.belravel.android.parenteducation.notification.BROADCAST_ACTION_GET_MESSAGE");
        myIntent.putExtra("module", type);
        LocalBroadcastManager.getInstance(AppHelper.getInstance().getContext()).sendBroadcast(myIntent);
    }
}

// Stand-in for the Umeng update SDK's UmengUpdateAgent: there is no update service, so a check
// never finds a newer version and shows nothing.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    public static void update(Context context) {
    }

    public static void setUpdateOnlyWifi(boolean updateOnlyWifi) {
    }
}

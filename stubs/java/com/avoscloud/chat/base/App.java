// Stand-in for the LeanChat app's App: the Application base that keeps itself in the static ctx.
package com.avoscloud.chat.base;

import android.app.Application;

public class App extends Application {
    public static App ctx;

    @Override
    public void onCreate() {
        super.onCreate();
        ctx = this;
    }
}

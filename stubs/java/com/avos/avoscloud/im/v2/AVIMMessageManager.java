// Stand-in for the LeanCloud IM SDK's AVIMMessageManager: holds the handler that in-process delivery calls.
package com.avos.avoscloud.im.v2;

public class AVIMMessageManager {
    static AVIMMessageHandler defaultHandler;

    public static void registerDefaultMessageHandler(AVIMMessageHandler handler) {
        defaultHandler = handler;
    }
}

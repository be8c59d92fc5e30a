// Stand-in for the LeanChat lib's MessageHelper: a one-line outline of a message for lists.
package com.avoscloud.leanchatlib.controller;

import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

public class MessageHelper {

    public static CharSequence outlineOfMsg(AVIMMessage msg) {
        if (msg instanceof AVIMTextMessage) {
            return ((AVIMTextMessage) msg).getText();
        } else if (msg instanceof AVIMImageMessage) {
            return "[图片]";
        } else if (msg instanceof AVIMLocationMessage) {
            return "[位置]";
        }
        return null;
    }
}

// Stand-in for the LeanCloud IM SDK's AVIMMessageHandler: receives each message delivered to a member.
package com.avos.avoscloud.im.v2;

public abstract class AVIMMessageHandler {
    public abstract void onMessage(AVIMMessage message, AVIMConversation conversation, AVIMClient client);
}

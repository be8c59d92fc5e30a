// Stand-in for the LeanCloud IM SDK's AVIMMessage: the message base; sender, conversation and time are
// filled in when the in-process store takes the message.
package com.avos.avoscloud.im.v2;

public class AVIMMessage {
    String conversationId;
    String from;
    long timestamp;

    public String getConversationId() {
        return conversationId;
    }

    public String getFrom() {
        return from;
    }

    public long getTimestamp() {
        return timestamp;
    }
}

// Stand-in for the LeanCloud IM SDK's AVIMConversation: one client's view of a conversation kept in the
// in-process store (members, name, attributes, creator and its messages, shared by every member's view).
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AVIMConversation {
    private final AVIMClient client;
    private final String conversationId;
    private final String creator;
    private final String name;
    private final List<String> members;
    private final Map<String, Object> attributes;
    private final List<AVIMMessage> messages;

    AVIMConversation(AVIMClient client, String conversationId, String creator, String name,
                     List<String> members, Map<String, Object> attributes, List<AVIMMessage> messages) {
        this.client = client;
        this.conversationId = conversationId;
        this.creator = creator;
        this.name = name;
        this.members = members;
        this.attributes = attributes;
        this.messages = messages;
    }

    /** The same conversation as seen by another client. */
    AVIMConversation viewFor(AVIMClient other) {
        return new AVIMConversation(other, conversationId, creator, name, members, attributes, messages);
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getCreator() {
        return creator;
    }

    public String getName() {
        return name;
    }

    public List<String> getMembers() {
        return members;
    }

    public Object getAttribute(String key) {
        return attributes.get(key);
    }

    /** The messages in the order they were sent. */
    public List<AVIMMessage> getMessages() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }

    /** Stores the message as sent by this view's client now and delivers it to every other member. */
    public void sendMessage(AVIMMessage message, AVIMConversationCallback callback) {
        message.conversationId = conversationId;
        message.from = client.getClientId();
        message.timestamp = System.currentTimeMillis();
        synchronized (messages) {
            messages.add(message);
        }
        AVIMMessageHandler handler = AVIMMessageManager.defaultHandler;
        if (handler != null) {
            for (String member : members) {
                if (!member.equals(message.from)) {
                    AVIMClient receiver = AVIMClient.getInstance(member);
                    handler.onMessage(message, viewFor(receiver), receiver);
                }
            }
        }
        callback.done(null);
    }
}

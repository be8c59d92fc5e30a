// Stand-in for the LeanCloud IM SDK's AVIMClient: a user's client on the process-wide in-memory store of
// conversations; opening it always succeeds.
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AVIMClient {
    private static final Map<String, AVIMClient> clients = new HashMap<>();
    /** The store: every conversation by id, as seen by its creator. */
    private static final Map<String, AVIMConversation> conversations = new LinkedHashMap<>();

    private final String clientId;

    private AVIMClient(String clientId) {
        this.clientId = clientId;
    }

    public static synchronized AVIMClient getInstance(String clientId) {
        AVIMClient client = clients.get(clientId);
        if (client == null) {
            client = new AVIMClient(clientId);
            clients.put(clientId, client);
        }
        return client;
    }

    public String getClientId() {
        return clientId;
    }

    public void open(AVIMClientCallback callback) {
        callback.done(this, null);
    }

    public AVIMConversation getConversation(String conversationId) {
        synchronized (conversations) {
            AVIMConversation stored = conversations.get(conversationId);
            return stored == null ? null : stored.viewFor(this);
        }
    }

    /** The conversations this client is a member of, oldest first. */
    public List<AVIMConversation> getConversations() {
        List<AVIMConversation> result = new ArrayList<>();
        synchronized (conversations) {
            for (AVIMConversation stored : conversations.values()) {
                if (stored.getMembers().contains(clientId)) {
                    result.add(stored.viewFor(this));
                }
            }
        }
        return result;
    }

    /** Creates a conversation of these members and this client (its creator). */
    public void createConversation(List<String> members, String name, Map<String, Object> attributes,
                                   AVIMConversationCreatedCallback callback) {
        List<String> all = new ArrayList<>(members);
        if (!all.contains(clientId)) {
            all.add(0, clientId);
        }
        AVIMConversation conversation = new AVIMConversation(this, UUID.randomUUID().toString(), clientId, name,
                Collections.unmodifiableList(all), Collections.unmodifiableMap(new HashMap<>(attributes)),
                new ArrayList<AVIMMessage>());
        synchronized (conversations) {
            conversations.put(conversation.getConversationId(), conversation);
        }
        callback.done(conversation, null);
    }
}

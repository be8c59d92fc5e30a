// Stand-in for the LeanChat lib's ChatManager: opens the current user's client on the in-process IM store,
// finds or creates conversations, and keeps each user's conversation list (RoomsTable) in memory.
package com.avoscloud.leanchatlib.controller;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMMessageHandler;
import com.avos.avoscloud.im.v2.AVIMMessageManager;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avoscloud.leanchatlib.model.ConversationType;
import com.avoscloud.leanchatlib.model.MemberInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatManager {
    private static ChatManager chatManager;

    private ChatManagerAdapter chatManagerAdapter;
    private String selfId;
    private final Map<String, AVIMConversation> cachedConversations = new HashMap<>();
    private final Map<String, RoomsTable> roomsTables = new HashMap<>();

    public interface ConnectionListener {
        void onConnectionChanged(boolean connect);
    }

    private ChatManager() {
        // A message delivered to a member puts its conversation in that member's list as unread.
        AVIMMessageManager.registerDefaultMessageHandler(new AVIMMessageHandler() {
            @Override
            public void onMessage(AVIMMessage message, AVIMConversation conversation, AVIMClient client) {
                roomsTableOf(client.getClientId()).increaseUnreadCount(conversation.getConversationId());
            }
        });
    }

    public static synchronized ChatManager getInstance() {
        if (chatManager == null) {
            chatManager = new ChatManager();
        }
        return chatManager;
    }

    public void setChatManagerAdapter(ChatManagerAdapter chatManagerAdapter) {
        this.chatManagerAdapter = chatManagerAdapter;
    }

    public ChatManagerAdapter getChatManagerAdapter() {
        return chatManagerAdapter;
    }

    public void setupManagerWithUserId(String userId) {
        selfId = userId;
    }

    public String getSelfId() {
        return selfId;
    }

    public AVIMClient getImClient() {
        return AVIMClient.getInstance(selfId);
    }

    public void openClient(AVIMClientCallback callback) {
        getImClient().open(callback);
    }

    /** The one-to-one conversation with otherId, created with both members' names when there is none yet. */
    public void fetchConversationWithUserId(String otherId, String myName, String myAvatar, String otherName,
                                            String otherAvatar, AVIMConversationCreatedCallback callback) {
        for (AVIMConversation conversation : getImClient().getConversations()) {
            if (conversation.getAttribute(ConversationHelper.ATTR_TYPE) == ConversationType.Single
                    && conversation.getMembers().size() == 2 && conversation.getMembers().contains(otherId)) {
                callback.done(conversation, null);
                return;
            }
        }
        Map<String, Object> memberInfos = new HashMap<>();
        memberInfos.put(selfId, memberInfo(selfId, myName, myAvatar));
        memberInfos.put(otherId, memberInfo(otherId, otherName, otherAvatar));
        Map<String, Object> attributes = new HashMap<>();
        attributes.put(ConversationHelper.ATTR_TYPE, ConversationType.Single);
        attributes.put(ConversationHelper.ATTR_MEMBER_INFOS, memberInfos);
        getImClient().createConversation(Arrays.asList(otherId), myName + "、" + otherName, attributes, callback);
    }

    /** A new group conversation of the current user and these members, named after the members. */
    public void fetchGroupConversationWithUserId(List<String> members, Map<String, Object> memberInfoMap,
                                                 AVIMConversationCreatedCallback callback) {
        List<String> names = new ArrayList<>();
        for (String member : members) {
            names.add(((MemberInfo) memberInfoMap.get(member)).getName());
        }
        Map<String, Object> attributes = new HashMap<>();
        attributes.put(ConversationHelper.ATTR_TYPE, ConversationType.Group);
        attributes.put(ConversationHelper.ATTR_MEMBER_INFOS, new HashMap<>(memberInfoMap));
        getImClient().createConversation(members, join(names), attributes, callback);
    }

    /** A new group conversation of the current user and these members; massSend marks it for mass sending. */
    public void fetchGroupConversationWithUserId(List<String> members, boolean massSend,
                                                 AVIMConversationCreatedCallback callback) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put(ConversationHelper.ATTR_TYPE, ConversationType.Group);
        attributes.put(ConversationHelper.ATTR_MASS_SEND, massSend);
        getImClient().createConversation(members, "群发(" + members.size() + "人)", attributes, callback);
    }

    /** Makes the conversation findable by id and puts it in the current user's list. */
    public void registerConversation(AVIMConversation conversation) {
        synchronized (cachedConversations) {
            cachedConversations.put(conversation.getConversationId(), conversation);
        }
        getRoomsTable().insertRoom(conversation.getConversationId());
    }

    public AVIMConversation lookUpConversationById(String convid) {
        synchronized (cachedConversations) {
            return cachedConversations.get(convid);
        }
    }

    /** The current user's conversation list. */
    public RoomsTable getRoomsTable() {
        return roomsTableOf(selfId);
    }

    private synchronized RoomsTable roomsTableOf(String userId) {
        RoomsTable roomsTable = roomsTables.get(userId);
        if (roomsTable == null) {
            roomsTable = new RoomsTable();
            roomsTables.put(userId, roomsTable);
        }
        return roomsTable;
    }

    private static MemberInfo memberInfo(String id, String name, String image) {
        MemberInfo memberInfo = new MemberInfo();
        memberInfo.setId(id);
        memberInfo.setName(name);
        memberInfo.setImage(image);
        return memberInfo;
    }

    private static String join(List<String> names) {
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            if (sb.length() > 0) {
                sb.append("、");
            }
            sb.append(name);
        }
        return sb.toString();
    }
}

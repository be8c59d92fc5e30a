// Stand-in for the LeanChat app's ConversationManager: builds the current user's conversation list rows.
package com.avoscloud.chat.service;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.avoscloud.leanchatlib.model.Room;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ConversationManager {
    private static ConversationManager conversationManager;

    public static synchronized ConversationManager getInstance() {
        if (conversationManager == null) {
            conversationManager = new ConversationManager();
        }
        return conversationManager;
    }

    /** The current user's rooms with their conversation and last message, latest message first. */
    public List<Room> findAndCacheRooms() {
        ChatManager chatManager = ChatManager.getInstance();
        List<Room> rooms = chatManager.getRoomsTable().selectRooms();
        for (Room room : rooms) {
            AVIMConversation conversation = chatManager.getImClient().getConversation(room.getConversationId());
            CacheService.registerConv(conversation);
            room.setConversation(conversation);
            List<AVIMMessage> messages = conversation.getMessages();
            if (!messages.isEmpty()) {
                room.setLastMessage(messages.get(messages.size() - 1));
            }
        }
        Collections.sort(rooms, new Comparator<Room>() {
            @Override
            public int compare(Room lhs, Room rhs) {
                return Long.compare(lastTime(rhs), lastTime(lhs));
            }
        });
        return rooms;
    }

    private static long lastTime(Room room) {
        return room.getLastMessage() == null ? 0 : room.getLastMessage().getTimestamp();
    }
}

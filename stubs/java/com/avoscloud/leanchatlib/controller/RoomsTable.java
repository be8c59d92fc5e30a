// Stand-in for the LeanChat lib's RoomsTable: one user's conversation list with unread counts, in memory.
package com.avoscloud.leanchatlib.controller;

import com.avoscloud.leanchatlib.model.Room;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RoomsTable {
    private final Map<String, Integer> unreadCounts = new LinkedHashMap<>();

    synchronized void insertRoom(String convid) {
        if (!unreadCounts.containsKey(convid)) {
            unreadCounts.put(convid, 0);
        }
    }

    public synchronized void deleteRoom(String convid) {
        unreadCounts.remove(convid);
    }

    synchronized void increaseUnreadCount(String convid) {
        insertRoom(convid);
        unreadCounts.put(convid, unreadCounts.get(convid) + 1);
    }

    public synchronized void clearUnread(String convid) {
        if (unreadCounts.containsKey(convid)) {
            unreadCounts.put(convid, 0);
        }
    }

    public synchronized List<Room> selectRooms() {
        List<Room> rooms = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : unreadCounts.entrySet()) {
            Room room = new Room();
            room.setConversationId(entry.getKey());
            room.setUnreadCount(entry.getValue());
            rooms.add(room);
        }
        return rooms;
    }
}

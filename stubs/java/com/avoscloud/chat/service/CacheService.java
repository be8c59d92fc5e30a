// Stand-in for the LeanChat app's CacheService: an in-memory cache of conversations by id.
package com.avoscloud.chat.service;

import com.avos.avoscloud.im.v2.AVIMConversation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheService {
    private static final Map<String, AVIMConversation> cachedConvs = new ConcurrentHashMap<>();

    public static void registerConv(AVIMConversation conversation) {
        cachedConvs.put(conversation.getConversationId(), conversation);
    }
}

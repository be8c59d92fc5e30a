// Stand-in for the LeanChat lib's ConversationHelper: reads a conversation's type, display name and members
// from the attributes ChatManager gives it.
package com.avoscloud.leanchatlib.controller;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avoscloud.leanchatlib.model.ConversationType;
import com.avoscloud.leanchatlib.model.MemberInfo;

import java.util.Map;

public class ConversationHelper {
    public static final String ATTR_TYPE = "type";
    public static final String ATTR_MEMBER_INFOS = "memberInfos";
    public static final String ATTR_MASS_SEND = "massSend";

    /** Group when the conversation was made as one; any other conversation counts as one-to-one. */
    public static ConversationType typeOfConversation(AVIMConversation conversation) {
        return conversation.getAttribute(ATTR_TYPE) == ConversationType.Group
                ? ConversationType.Group : ConversationType.Single;
    }

    /** A one-to-one conversation is called after the other member; any other after its own name. */
    public static String nameOfConversation(AVIMConversation conversation) {
        if (typeOfConversation(conversation) == ConversationType.Single) {
            MemberInfo other = memberInfo(conversation, otherIdOfConversation(conversation));
            if (other != null) {
                return other.getName();
            }
        }
        return conversation.getName();
    }

    /** The first member that is not the current user. */
    public static String otherIdOfConversation(AVIMConversation conversation) {
        String selfId = ChatManager.getInstance().getSelfId();
        for (String member : conversation.getMembers()) {
            if (!member.equals(selfId)) {
                return member;
            }
        }
        return null;
    }

    /** The member's stored name, or the id when the conversation has none. */
    public static String nameOfMember(AVIMConversation conversation, String userId) {
        MemberInfo memberInfo = memberInfo(conversation, userId);
        return memberInfo != null ? memberInfo.getName() : userId;
    }

    private static MemberInfo memberInfo(AVIMConversation conversation, String userId) {
        Map<?, ?> memberInfos = (Map<?, ?>) conversation.getAttribute(ATTR_MEMBER_INFOS);
        return memberInfos == null ? null : (MemberInfo) memberInfos.get(userId);
    }
}

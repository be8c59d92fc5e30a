// Stand-in for the LeanChat lib's ConversationType: kept in a conversation's "type" attribute.
package com.avoscloud.leanchatlib.model;

public enum ConversationType {
    Single, Group
}

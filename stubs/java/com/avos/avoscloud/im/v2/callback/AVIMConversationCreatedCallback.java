// Stand-in for the LeanCloud IM SDK's AVIMConversationCreatedCallback: told the conversation made or found.
package com.avos.avoscloud.im.v2.callback;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;

public interface AVIMConversationCreatedCallback {
    void done(AVIMConversation conversation, AVIMException e);
}

// Stand-in for the LeanCloud IM SDK's AVIMConversationCallback: told when a message has been sent.
package com.avos.avoscloud.im.v2.callback;

import com.avos.avoscloud.im.v2.AVIMException;

public interface AVIMConversationCallback {
    void done(AVIMException e);
}

// Stand-in for the LeanChat lib's ChatActivityEventListener: the hooks ChatActivity calls on a subclass
// that implements it.
package com.avoscloud.leanchatlib.activity;

import android.view.View;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;

public interface ChatActivityEventListener {
    void onAddLocationButtonClicked(View v);

    void onLocationMessageViewClicked(AVIMLocationMessage locationMessage);

    void onImageMessageViewClicked(AVIMImageMessage imageMessage, String localImagePath);

    /** A text sent in a conversation made for mass sending. */
    void multipleSend(AVIMConversation conversation, String body);
}

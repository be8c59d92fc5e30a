// Stand-in for the LeanCloud IM SDK's AVIMImageMessage: a message carrying the URL of an image file.
package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.im.v2.AVIMMessage;

public class AVIMImageMessage extends AVIMMessage {
    private final String fileUrl;

    public AVIMImageMessage(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}

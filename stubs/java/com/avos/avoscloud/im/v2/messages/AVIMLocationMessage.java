// Stand-in for the LeanCloud IM SDK's AVIMLocationMessage: the location message type (the app reads no field).
package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.im.v2.AVIMMessage;

public class AVIMLocationMessage extends AVIMMessage {
}

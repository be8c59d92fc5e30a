// Stand-in for the LeanCloud IM SDK's AVIMException: the error type its callbacks carry.
package com.avos.avoscloud.im.v2;

public class AVIMException extends Exception {
}

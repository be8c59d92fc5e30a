// Stand-in for the LeanChat lib's ChatManagerAdapter: the app's hook set on ChatManager; the in-process
// stand-in asks nothing of it.
package com.avoscloud.leanchatlib.controller;

public interface ChatManagerAdapter {
}

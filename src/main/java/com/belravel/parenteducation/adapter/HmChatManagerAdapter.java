/*
 * Implements ChatManagerAdapter without adding any methods. The constructor takes a Context but
 * keeps nothing.
 */
package com.belravel.parenteducation.adapter;

import android.content.Context;

import com.avoscloud.leanchatlib.controller.ChatManagerAdapter;

/**
 * 聊天模块的应用端适配器，由 ParentApplication 交给 ChatManager；ChatManagerAdapter 目前不要求应用实现任何方法。
 */
public class HmChatManagerAdapter implements ChatManagerAdapter {

    public HmChatManagerAdapter(Context context) {
    }
}

/*
 * Connects ChatActivity's message list and input field to its fields and routes taps on the send
 * button to doSend; unbind clears the two fields. A missing id makes findRequiredView throw, with
 * the quoted field or method named in the message.
 */
package com.belravel.parenteducation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.parenteducation.R;

public class ChatActivity$$ViewBinder<T extends ChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chat_list_view, "field 'chatListView'");
    target.chatListView = finder.castView(view, R.id.chat_list_view, "field 'chatListView'");
    view = finder.findRequiredView(source, R.id.content_input, "field 'contentInput'");
    target.contentInput = finder.castView(view, R.id.content_input, "field 'contentInput'");
    // The send button only gets a debounced listener, so quick repeat taps are dropped.
    view = finder.findRequiredView(source, R.id.send_btn, "method 'doSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doSend();
      }
    });
  }

  @Override public void unbind(T target) {
    target.chatListView = null;
    target.contentInput = null;
  }
}

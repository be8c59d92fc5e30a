/*
 * Connects ContactFragment to its inflated root view. bind looks up each view by id in source and
 * stores the qun list and member list in the fragment's fields. It also gives the add-friend,
 * search-group, create-group and verify-message buttons each a debouncing listener that calls the
 * matching fragment method. unbind clears only the two list fields; the button listeners stay on
 * their views.
 */
package com.belravel.parenteducation.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.parenteducation.R;

/**
 * Binds the two lists and wires the four entry buttons of ContactFragment.
 */
public class ContactFragment$$ViewBinder<T extends com.belravel.parenteducation.fragment.ContactFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qun_list_view, "field 'mQunListView'");
    target.mQunListView = finder.castView(view, R.id.qun_list_view, "field 'mQunListView'");
    view = finder.findRequiredView(source, R.id.member_list_view, "field 'mMemberListView'");
    target.mMemberListView = finder.castView(view, R.id.member_list_view, "field 'mMemberListView'");
    // The single local view is reused for every button. Each listener captures target, not view,
    // so reassigning view does not redirect the listeners already set.
    view = finder.findRequiredView(source, R.id.add_friend_btn, "method 'toAddFriend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // A repeat tap that arrives before the debounce resets is dropped, so a double tap opens
          // one screen.
          target.toAddFriend();
        }
  });
    view = finder.findRequiredView(source, R.id.search_group_btn, "method 'toSearchGroup'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toSearchGroup();
        }
  });
    view = finder.findRequiredView(source, R.id.create_group_btn, "method 'toCreateGroup'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toCreateGroup();
        }
  });
    view = finder.findRequiredView(source, R.id.verify_message_btn, "method 'toVerifyMessage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toVerifyMessage();
        }
  });
  }

  @Override public void unbind(T target) {
    target.mQunListView = null;
    target.mMemberListView = null;
  }
}

/*
 * ButterKnife binder for UserMsgListFragment. bind looks up the list view in the inflated layout
 * and stores it in the fragment's field. It then wires the two header buttons to the fragment's
 * showHomeMenu and toSend through click listeners that drop rapid repeat taps. Each description
 * string names the member it serves, for the error a missing view raises. unbind clears only the
 * list field; the click listeners stay on their views.
 */
package com.belravel.parenteducation.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.belravel.parenteducation.R;

public class UserMsgListFragment$$ViewBinder<T extends com.belravel.parenteducation.fragment.UserMsgListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.header_menu_btn, "method 'showHomeMenu'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showHomeMenu();
        }
  });
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'toSend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toSend();
        }
  });
  }

  @Override public void unbind(T target) {
    target.mDataListView = null;
  }
}

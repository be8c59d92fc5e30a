/*
 * Binds MyChildActivity's views: the required list view goes into mDataListView, and the header
 * right button calls toAddChild through a debouncing click listener. unbind clears only the list
 * field; the click listener stays on the view.
 */
package com.belravel.parenteducation.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.parenteducation.R;

public class MyChildActivity$$ViewBinder<T extends MyChildActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'toAddChild'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toAddChild();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mDataListView = null;
  }
}

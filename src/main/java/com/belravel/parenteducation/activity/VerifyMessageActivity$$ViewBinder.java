/*
 * Binds the list view, the data layout and the outer frame of the verification message screen to
 * the activity's fields; all three ids are required, so binding fails if the layout lacks one.
 */
package com.belravel.parenteducation.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belravel.parenteducation.R;

public class VerifyMessageActivity$$ViewBinder<T extends com.belravel.parenteducation.activity.VerifyMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
  }

  /**
   * Clears the three references so the views are no longer reachable through the activity.
   */
  @Override public void unbind(T target) {
    target.mDataListView = null;
    target.mDataLayout = null;
    target.mMainLayout = null;
  }
}

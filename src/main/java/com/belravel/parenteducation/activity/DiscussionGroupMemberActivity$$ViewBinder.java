/*
 * Binds DiscussionGroupMemberActivity's list view, the data layout and the outer main layout by
 * id, casting each to its field type; unbind sets all three back to null. Each id is looked up as
 * required, so all three must be present in the layout.
 */
package com.belravel.parenteducation.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belravel.parenteducation.R;

public class DiscussionGroupMemberActivity$$ViewBinder<T extends DiscussionGroupMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'dataListView'");
    target.dataListView = finder.castView(view, R.id.data_list_view, "field 'dataListView'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'dataLayout'");
    target.dataLayout = finder.castView(view, R.id.data_layout, "field 'dataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.main_layout, "field 'mainLayout'");
  }

  @Override public void unbind(T target) {
    target.dataListView = null;
    target.dataLayout = null;
    target.mainLayout = null;
  }
}

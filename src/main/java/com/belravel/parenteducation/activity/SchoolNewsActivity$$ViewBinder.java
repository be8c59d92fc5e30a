/*
 * Connects SchoolNewsActivity's sub-column list, mask and menu fields to their views in the bound
 * source, and makes a click on the mask call hideMenu; unbind clears the same three fields.
 */
package com.belravel.parenteducation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.parenteducation.R;

public class SchoolNewsActivity$$ViewBinder<T extends com.belravel.parenteducation.activity.SchoolNewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error that quotes the description if the id is
    // absent, so all three views must exist in the layout.
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.mask_view, "field 'mMaskView' and method 'hideMenu'");
    target.mMaskView = view;
    // The debouncing listener ignores clicks that follow too closely on one already handled, so
    // rapid taps on the mask run hideMenu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideMenu();
      }
    });
    view = finder.findRequiredView(source, R.id.menu_layout, "field 'mMenuLayout'");
    target.mMenuLayout = finder.castView(view, R.id.menu_layout, "field 'mMenuLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mDataListView = null;
    target.mMaskView = null;
    target.mMenuLayout = null;
  }
}

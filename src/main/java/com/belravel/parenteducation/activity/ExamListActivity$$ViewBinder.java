/*
 * Connects ExamListActivity's list views, menu layout and mask view to the inflated layout through
 * ButterKnife's ViewBinder contract. bind looks up each id, casts the view and stores it in the
 * matching field, then routes clicks on the header right button to toChild. unbind clears the
 * stored fields.
 */
package com.belravel.parenteducation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.parenteducation.R;

public class ExamListActivity$$ViewBinder<T extends ExamListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // id used here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'dataListView'");
    target.dataListView = finder.<ListView>castView(view, R.id.data_list_view, "field 'dataListView'");
    view = finder.findRequiredView(source, R.id.data_list_view_files, "field 'dataListViewFiles'");
    target.dataListViewFiles = finder.<ListView>castView(view, R.id.data_list_view_files, "field 'dataListViewFiles'");
    view = finder.findRequiredView(source, R.id.menu_layout, "field 'mMenuLayout'");
    target.mMenuLayout = finder.<LinearLayout>castView(view, R.id.menu_layout, "field 'mMenuLayout'");
    view = finder.findRequiredView(source, R.id.mask_view, "field 'mMaskView'");
    target.mMaskView = view;
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'toChild'");
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap toggles the menu only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toChild();
      }
    });
  }

  /**
   * Only the four fields are cleared; the click listener stays attached to the header button.
   */
  @Override public void unbind(T target) {
    target.dataListView = null;
    target.dataListViewFiles = null;
    target.mMenuLayout = null;
    target.mMaskView = null;
  }
}

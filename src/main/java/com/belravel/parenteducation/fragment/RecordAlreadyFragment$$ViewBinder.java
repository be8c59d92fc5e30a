/*
 * Binds RecordAlreadyFragment's list view, refresh layout, data layout and main layout from a root
 * view into its fields, and sets all four back to null on unbind.
 */
package com.belravel.parenteducation.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.belravel.parenteducation.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class RecordAlreadyFragment$$ViewBinder<T extends com.belravel.parenteducation.fragment.RecordAlreadyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and castView fails when the view does not
    // match the field's type, so after bind every field holds its view.
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    target.mSwipyrefreshlayout = finder.castView(view, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
  }

  /**
   * Called when the fragment releases its views; the fields stay null until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.mDataListView = null;
    target.mSwipyrefreshlayout = null;
    target.mDataLayout = null;
    target.mMainLayout = null;
  }
}

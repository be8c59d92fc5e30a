/*
 * Binds BuyRecordFragment's four views. bind finds each required id in the source, casts it to the
 * field's type and stores it on the target. A missing id or a view of the wrong type makes the
 * finder throw, with a message naming the field. unbind nulls the same four fields, so the
 * fragment keeps no view references afterwards.
 */
package com.belravel.parenteducation.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.belravel.parenteducation.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class BuyRecordFragment$$ViewBinder<T extends BuyRecordFragment> implements ButterKnife.ViewBinder<T>{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    target.mSwipyrefreshlayout = finder.<SwipyRefreshLayout>castView(view, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.<ListView>castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.<RelativeLayout>castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.<FrameLayout>castView(view, R.id.main_layout, "field 'mMainLayout'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.mSwipyrefreshlayout = null;
    target.mDataListView = null;
    target.mDataLayout = null;
    target.mMainLayout = null;
  }
}

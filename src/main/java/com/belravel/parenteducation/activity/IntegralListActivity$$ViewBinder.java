/*
 * Binds the required data_list_view into IntegralListActivity's mDataListView, failing with the
 * quoted field name if the layout lacks it; unbind clears that reference.
 */
package com.belravel.parenteducation.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belravel.parenteducation.R;

public class IntegralListActivity$$ViewBinder<T extends IntegralListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
  }

  @Override public void unbind(T target) {
    target.mDataListView = null;
  }
}

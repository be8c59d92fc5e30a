/*
 * Binds ApplyListFragment's list. bind finds the required data_list_view in the source, casts it
 * to ListView and stores it in mDataListView. unbind sets that field back to null.
 */
package com.belravel.parenteducation.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belravel.parenteducation.R;

public class ApplyListFragment$$ViewBinder<T extends ApplyListFragment> implements ButterKnife.ViewBinder<T>{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.<ListView>castView(view, R.id.data_list_view, "field 'mDataListView'");
  }

  @Override public void unbind(T target) {
    target.mDataListView = null;
  }
}

/*
 * Binds NewsListFragment's refresh layout and list view from a root view into its fields, and sets
 * both back to null on unbind.
 */
package com.belravel.parenteducation.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belravel.parenteducation.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class NewsListFragment$$ViewBinder<T extends com.belravel.parenteducation.fragment.NewsListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source view instead of returning null,
    // so both fields hold views after bind.
    view = finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    target.mSwipyrefreshlayout = finder.castView(view, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
  }

  /**
   * Clearing the fields drops the fragment's references to views it no longer shows; any later use
   * needs a new bind.
   */
  @Override
  public void unbind(T target) {
    target.mSwipyrefreshlayout = null;
    target.mDataListView = null;
  }
}

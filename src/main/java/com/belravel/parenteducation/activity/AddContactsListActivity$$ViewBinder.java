/*
 * ButterKnife view binder for AddContactsListActivity: bind finds the list view and casts it into
 * mDataListView, and unbind clears that field.
 */
package com.belravel.parenteducation.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belravel.parenteducation.R;

public class AddContactsListActivity$$ViewBinder<T extends com.belravel.parenteducation.activity.AddContactsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
  }

  @Override public void unbind(T target) {
    target.mDataListView = null;
  }
}

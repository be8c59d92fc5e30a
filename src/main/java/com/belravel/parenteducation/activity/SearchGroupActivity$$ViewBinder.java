/*
 * Connects SearchGroupActivity to its layout. bind finds the group-number input and the result
 * list by id, casts each into the matching activity field, and sends taps on the search button to
 * requestData. unbind sets both fields back to null, so the activity stops holding those views.
 */
package com.belravel.parenteducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.parenteducation.R;

public class SearchGroupActivity$$ViewBinder<T extends SearchGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_number_input, "field 'groupNumberInput'");
    target.groupNumberInput = finder.castView(view, R.id.group_number_input, "field 'groupNumberInput'");
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.search_btn, "method 'requestData'");
    // DebouncingOnClickListener drops a tap that arrives before its posted reset runs, so a quick
    // double tap calls requestData only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.requestData();
      }
    });
  }

  @Override public void unbind(T target) {
    target.groupNumberInput = null;
    target.mDataListView = null;
  }
}

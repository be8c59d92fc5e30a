/*
 * ButterKnife view binder for AddContactsActivity. bind finds the search input and the list view
 * and casts them into fields. It also attaches debounced click listeners: the search button calls
 * searchText and the phone-contacts row calls toMobile. unbind clears only the two fields, because
 * the clickable views are never stored.
 */
package com.belravel.parenteducation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.parenteducation.R;

public class AddContactsActivity$$ViewBinder<T extends com.belravel.parenteducation.activity.AddContactsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_input, "field 'searchInput'");
    target.searchInput = finder.castView(view, R.id.search_input, "field 'searchInput'");
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'dataListView'");
    target.dataListView = finder.castView(view, R.id.data_list_view, "field 'dataListView'");
    // The same local view variable is reused for both clickable views. Each listener is attached
    // before the variable is reassigned, so each view keeps its own handler.
    view = finder.findRequiredView(source, R.id.search_btn, "method 'searchText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.searchText();
        }
      });
    // A missing mobile_contact_layout makes findRequiredView fail, just as a missing field view
    // would.
    view = finder.findRequiredView(source, R.id.mobile_contact_layout, "method 'toMobile'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.toMobile();
        }
      });
  }

  @Override public void unbind(T target) {
    target.searchInput = null;
    target.dataListView = null;
  }
}

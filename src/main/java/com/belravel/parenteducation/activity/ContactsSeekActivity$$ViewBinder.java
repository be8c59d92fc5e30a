/*
 * Wires ContactsSeekActivity to its layout. The list view and the number input are looked up and
 * cast into their fields, and the search button and the contacts text get click listeners that
 * call the activity's requestData and tolianxiren. unbind clears only the two fields.
 */
package com.belravel.parenteducation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.parenteducation.R;

public class ContactsSeekActivity$$ViewBinder<T extends ContactsSeekActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.group_number_input, "field 'groupNumberInput'");
    target.groupNumberInput = finder.castView(view, R.id.group_number_input, "field 'groupNumberInput'");
    view = finder.findRequiredView(source, R.id.search_btn, "method 'requestData'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has finished with
    // the previous one, so a quick double tap on search starts one query, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.requestData();
      }
    });
    view = finder.findRequiredView(source, R.id.contacts_text, "method 'tolianxiren'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tolianxiren();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mDataListView = null;
    target.groupNumberInput = null;
  }
}

/*
 * ButterKnife view binder for AddChildActivity. bind finds the spinner, name and ID-card views by
 * resource id and casts them into the activity's fields; findRequiredView fails when a view is
 * absent from the layout. unbind clears the three fields so the activity no longer holds the
 * views.
 */
package com.belravel.parenteducation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.parenteducation.R;

public class AddChildActivity$$ViewBinder<T extends com.belravel.parenteducation.activity.AddChildActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spinner, "field 'mSpinner'");
    target.mSpinner = finder.castView(view, R.id.spinner, "field 'mSpinner'");
    view = finder.findRequiredView(source, R.id.name_edit, "field 'nameEdit'");
    target.nameEdit = finder.castView(view, R.id.name_edit, "field 'nameEdit'");
    view = finder.findRequiredView(source, R.id.id_card_edit, "field 'idCardEdit'");
    target.idCardEdit = finder.castView(view, R.id.id_card_edit, "field 'idCardEdit'");
    // The add button is not stored in a field, so unbind has nothing to clear for it. Its
    // DebouncingOnClickListener drops rapid repeat taps before calling addbtn.
    view = finder.findRequiredView(source, R.id.add_btn, "method 'addbtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.addbtn();
        }
      });
  }

  @Override public void unbind(T target) {
    target.mSpinner = null;
    target.nameEdit = null;
    target.idCardEdit = null;
  }
}

/*
 * Wires PersonModifyDataActivity to its layout. bind looks up the name, email and address fields
 * by id, casts them to the activity's field types and stores them. It then routes debounced taps
 * on the save button to toSave. unbind clears those three fields and nothing else.
 */
package com.belravel.parenteducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.parenteducation.R;

/**
 * Binds the three edit fields; the save button is looked up only to attach its click handler.
 */
public class PersonModifyDataActivity$$ViewBinder<T extends com.belravel.parenteducation.activity.PersonModifyDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_et, "field 'nameEt'");
    target.nameEt = finder.castView(view, R.id.name_et, "field 'nameEt'");
    view = finder.findRequiredView(source, R.id.email_et, "field 'emailEt'");
    target.emailEt = finder.castView(view, R.id.email_et, "field 'emailEt'");
    view = finder.findRequiredView(source, R.id.address_et, "field 'addressEt'");
    target.addressEt = finder.castView(view, R.id.address_et, "field 'addressEt'");
    // The button lookup is still required, so a layout without btn_save fails binding even though
    // no field holds the button.
    view = finder.findRequiredView(source, R.id.btn_save, "method 'toSave'");
    // The debouncing listener drops a repeat tap that arrives before the earlier one has been
    // handled, which keeps a quick double tap from starting two saves.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.toSave();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.nameEt = null;
    target.emailEt = null;
    target.addressEt = null;
  }
}

/*
 * Connects the password screen's three text fields and save button to the activity's fields once
 * the layout is inflated, and routes save-button clicks to the activity's save handler. Unbind
 * clears the four view references again.
 */
package com.belravel.parenteducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.parenteducation.R;

public class PersonModifyPasswordActivity$$ViewBinder<T extends com.belravel.parenteducation.activity.PersonModifyPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so a layout without any one of these views stops the whole bind.
    view = finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'");
    target.passwordEt = finder.castView(view, R.id.password_et, "field 'passwordEt'");
    view = finder.findRequiredView(source, R.id.new_password_et, "field 'newPasswordEt'");
    target.newPasswordEt = finder.castView(view, R.id.new_password_et, "field 'newPasswordEt'");
    view = finder.findRequiredView(source, R.id.confirmation_et, "field 'confirmationEt'");
    target.confirmationEt = finder.castView(view, R.id.confirmation_et, "field 'confirmationEt'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'toSave'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    // A debouncing listener drops clicks that come in quick succession, so a fast double tap on
    // save submits once.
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
    target.passwordEt = null;
    target.newPasswordEt = null;
    target.confirmationEt = null;
    target.btnSave = null;
  }
}

/*
 * Connects ResetPasswordActivity's two password inputs and its submit button to their layout views
 * by resource id. A debounced click on the button calls doSubmit. unbind clears the three fields
 * that bind set.
 */
package com.belravel.parenteducation.activity;

import android.view.View;

import com.belravel.parenteducation.R;

public class ResetPasswordActivity$$ViewBinder<T extends com.belravel.parenteducation.activity.ResetPasswordActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pwd_edit, "field 'pwdEdit'");
    target.pwdEdit = finder.castView(view, R.id.pwd_edit, "field 'pwdEdit'");
    view = finder.findRequiredView(source, R.id.new_pwd_edit, "field 'newPwdEdit'");
    target.newPwdEdit = finder.castView(view, R.id.new_pwd_edit, "field 'newPwdEdit'");
    // This required view is also given a click listener, so its description names the field and
    // doSubmit.
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'doSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doSubmit();
        }
      });
  }

  /**
   * After unbind the activity must not read these three fields, which are now null.
   */
  @Override public void unbind(T target) {
    target.pwdEdit = null;
    target.newPwdEdit = null;
    target.btnSubmit = null;
  }
}

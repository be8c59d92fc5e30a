/*
 * Binds LoginActivity's two text fields to their views and attaches click listeners that call
 * login, toRegist and toFindPassword; the button views are not stored, so unbind only clears the
 * two fields.
 */
package com.belravel.parenteducation;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity$$ViewBinder<T extends com.belravel.parenteducation.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if its id is absent from the source, with the quoted description naming
    // the field or method that needed it.
    view = finder.findRequiredView(source, R.id.login_name_text, "field 'mLoginNameText'");
    target.mLoginNameText = finder.castView(view, R.id.login_name_text, "field 'mLoginNameText'");
    view = finder.findRequiredView(source, R.id.login_pwd_text, "field 'mLoginPwdText'");
    target.mLoginPwdText = finder.castView(view, R.id.login_pwd_text, "field 'mLoginPwdText'");
    view = finder.findRequiredView(source, R.id.login_btn, "method 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = finder.findRequiredView(source, R.id.btnRight, "method 'toRegist'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegist();
      }
    });
    view = finder.findRequiredView(source, R.id.btnLeft, "method 'toFindPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFindPassword();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mLoginNameText = null;
    target.mLoginPwdText = null;
  }
}

/*
 * Binds FindPasswordActivity's email field, code field and two buttons to the layout through
 * ButterKnife's ViewBinder contract. Clicks on the buttons are wired to getVerifyCode and submit,
 * and unbind clears the four fields. Every lookup is required, so a missing id fails with an error
 * naming the quoted field or method.
 */
package com.belravel.parenteducation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.parenteducation.R;

public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.email_et, "field 'emailEt'");
    target.emailEt = finder.<EditText>castView(view, R.id.email_et, "field 'emailEt'");
    // The verify button is both stored and given a click handler, so one lookup serves both, and
    // the error text names both uses.
    view = finder.findRequiredView(source, R.id.verify_btn, "field 'verifyBtn' and method 'getVerifyCode'");
    target.verifyBtn = finder.<TextView>castView(view, R.id.verify_btn, "field 'verifyBtn'");
    // Debouncing ignores repeated taps until the current click has been handled, so a double tap
    // does not send two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getVerifyCode();
      }
    });
    view = finder.findRequiredView(source, R.id.verify_et, "field 'verifyEt'");
    target.verifyEt = finder.<EditText>castView(view, R.id.verify_et, "field 'verifyEt'");
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'submit'");
    target.submitBtn = finder.<Button>castView(view, R.id.submit_btn, "field 'submitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
  }

  /**
   * Click listeners set in bind stay on the views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.emailEt = null;
    target.verifyBtn = null;
    target.verifyEt = null;
    target.submitBtn = null;
  }
}

/*
 * Connects RegistActivity's view fields to the views in its layout and attaches click handlers for
 * the register and verify-code buttons. bind looks up each view by resource id with
 * findRequiredView, casts it to the field's type with castView and stores it on the target, so the
 * activity can read its fields only after bind has run. The register and verify buttons get
 * debounced listeners that call doRegist and doVerify on the target. unbind nulls every field that
 * bind set.
 */
package com.belravel.parenteducation.activity;

import android.view.View;

import com.belravel.parenteducation.R;

public class RegistActivity$$ViewBinder<T extends com.belravel.parenteducation.activity.RegistActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each view is required: ButterKnife's findRequiredView throws if the id is missing from the
   * source, and the string argument names the field in that error. castView then fails if the
   * view's class does not match the field's declared type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn'");
    target.headerRightBtn = finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    view = finder.findRequiredView(source, R.id.name_edit, "field 'nameEdit'");
    target.nameEdit = finder.castView(view, R.id.name_edit, "field 'nameEdit'");
    view = finder.findRequiredView(source, R.id.phone_edit, "field 'phoneEdit'");
    target.phoneEdit = finder.castView(view, R.id.phone_edit, "field 'phoneEdit'");
    view = finder.findRequiredView(source, R.id.pwd_edit, "field 'pwdEdit'");
    target.pwdEdit = finder.castView(view, R.id.pwd_edit, "field 'pwdEdit'");
    view = finder.findRequiredView(source, R.id.agreement_cb, "field 'agreementCb'");
    target.agreementCb = finder.castView(view, R.id.agreement_cb, "field 'agreementCb'");
    // The description names both the field and the method because this view also gets a click
    // listener below. A missing view is reported against both.
    view = finder.findRequiredView(source, R.id.regist_btn, "field 'registBtn' and method 'doRegist'");
    target.registBtn = finder.castView(view, R.id.regist_btn, "field 'registBtn'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still pending. A quick double tap therefore triggers doRegist only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doRegist();
        }
      });
    // Same pattern as the register button: the verify view is stored in verifyBtn and its clicks
    // are routed to doVerify.
    view = finder.findRequiredView(source, R.id.verify_btn, "field 'verifyBtn' and method 'doVerify'");
    target.verifyBtn = finder.castView(view, R.id.verify_btn, "field 'verifyBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doVerify();
        }
      });
    // verifyEt is bound without a listener. Regist only reads its text when the user submits.
    view = finder.findRequiredView(source, R.id.verify_et, "field 'verifyEt'");
    target.verifyEt = finder.castView(view, R.id.verify_et, "field 'verifyEt'");
  }

  /**
   * The fields cleared here are the same ones bind assigned. After unbind the activity must not
   * touch them, or it will hit null references.
   */
  @Override public void unbind(T target) {
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.nameEdit = null;
    target.phoneEdit = null;
    target.pwdEdit = null;
    target.agreementCb = null;
    target.registBtn = null;
    target.verifyBtn = null;
    target.verifyEt = null;
  }
}

/*
 * Wires the settings screen by binding the avatar and three text views to the activity. It also
 * gives four buttons click handlers that open the phone, profile and password screens or sign out.
 * The buttons are not stored in fields, so unbind clears only the four view fields and leaves the
 * listeners attached.
 */
package com.belravel.parenteducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.parenteducation.R;

public class PersonSetActivity$$ViewBinder<T extends com.belravel.parenteducation.activity.PersonSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing any of these ids, including the four buttons,
    // fails the whole bind.
    view = finder.findRequiredView(source, R.id.my_avatar_view, "field 'myAvatarView'");
    target.myAvatarView = finder.castView(view, R.id.my_avatar_view, "field 'myAvatarView'");
    view = finder.findRequiredView(source, R.id.name_text, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.name_text, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.email_text, "field 'emailText'");
    target.emailText = finder.castView(view, R.id.email_text, "field 'emailText'");
    view = finder.findRequiredView(source, R.id.address_text, "field 'addressText'");
    target.addressText = finder.castView(view, R.id.address_text, "field 'addressText'");
    view = finder.findRequiredView(source, R.id.btn_modify_phone_number, "method 'toModifyPhoneNumber'");
    // Each button gets its own debouncing listener, which drops clicks that come in quick
    // succession, so one tap opens a single screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.toModifyPhoneNumber();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_modify_data, "method 'toModifyData'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.toModifyData();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_modify_password, "method 'toModifyPassword'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.toModifyPassword();
        }
      });
    // The exit button calls doExit, which clears the stored user details before opening the login
    // screen.
    view = finder.findRequiredView(source, R.id.btn_exit, "method 'doExit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.doExit();
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.myAvatarView = null;
    target.nameText = null;
    target.emailText = null;
    target.addressText = null;
  }
}

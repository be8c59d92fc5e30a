/*
 * Connects HomeActivity's annotated fields and click handlers to views in the given source: each
 * required view is looked up by id, cast to the field type and stored, and the three tab buttons
 * get listeners that call toMsg, toContact or toApply. unbind clears the stored view references so
 * the activity no longer holds them.
 */
package com.belravel.parenteducation;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.readystatesoftware.viewbadger.BadgeView;

public class HomeActivity$$ViewBinder<T extends com.belravel.parenteducation.HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, with the description string naming the field
    // and method that needed it, so a layout lacking any of these ids stops binding at that point.
    view = finder.findRequiredView(source, R.id.main_msg_btn, "field 'mainMsgBtn' and method 'toMsg'");
    target.mainMsgBtn = finder.castView(view, R.id.main_msg_btn, "field 'mainMsgBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMsg();
      }
    });
    view = finder.findRequiredView(source, R.id.msg_badge, "field 'msgBadge'");
    target.msgBadge = finder.castView(view, R.id.msg_badge, "field 'msgBadge'");
    view = finder.findRequiredView(source, R.id.main_contact_btn, "field 'mainContactBtn' and method 'toContact'");
    target.mainContactBtn = finder.castView(view, R.id.main_contact_btn, "field 'mainContactBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toContact();
      }
    });
    view = finder.findRequiredView(source, R.id.contact_badge, "field 'contactBadge'");
    target.contactBadge = finder.castView(view, R.id.contact_badge, "field 'contactBadge'");
    view = finder.findRequiredView(source, R.id.main_apply_btn, "field 'mainApplyBtn' and method 'toApply'");
    target.mainApplyBtn = finder.castView(view, R.id.main_apply_btn, "field 'mainApplyBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toApply();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set during bind stay on the views.
    target.mainMsgBtn = null;
    target.msgBadge = null;
    target.mainContactBtn = null;
    target.contactBadge = null;
    target.mainApplyBtn = null;
  }
}

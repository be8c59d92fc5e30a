/*
 * Binds the six TextView fields of ChildApplyCaseDetailsActivity to their layout views by id, and
 * clears them again. bind looks up each id in source, casts the view it finds to the field's type
 * and stores it on target; unbind sets the same six fields back to null.
 */
package com.belravel.parenteducation.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belravel.parenteducation.R;

public class ChildApplyCaseDetailsActivity$$ViewBinder<T extends ChildApplyCaseDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent, so every one
    // of these six ids must exist in the layout that source holds.
    view = finder.findRequiredView(source, R.id.reply_text, "field 'replyText'");
    target.replyText = finder.castView(view, R.id.reply_text, "field 'replyText'");
    view = finder.findRequiredView(source, R.id.student_name_text, "field 'studentNameText'");
    target.studentNameText = finder.castView(view, R.id.student_name_text, "field 'studentNameText'");
    view = finder.findRequiredView(source, R.id.parent_name_text, "field 'parentNameText'");
    target.parentNameText = finder.castView(view, R.id.parent_name_text, "field 'parentNameText'");
    view = finder.findRequiredView(source, R.id.address_text, "field 'addressText'");
    target.addressText = finder.castView(view, R.id.address_text, "field 'addressText'");
    view = finder.findRequiredView(source, R.id.phone_text, "field 'phoneText'");
    target.phoneText = finder.castView(view, R.id.phone_text, "field 'phoneText'");
    view = finder.findRequiredView(source, R.id.content_text, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.content_text, "field 'contentText'");
  }

  /**
   * Only the field references are dropped here; the views themselves are left as they are.
   */
  @Override public void unbind(T target) {
    target.replyText = null;
    target.studentNameText = null;
    target.parentNameText = null;
    target.addressText = null;
    target.phoneText = null;
    target.contentText = null;
  }
}

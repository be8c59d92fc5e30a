/*
 * Connects SetGroupActivity to its layout. bind finds the group-name and remark inputs by id,
 * casts them into the activity's fields, and sends taps on the header's right button to toCreate.
 * It uses a debouncing listener that ignores a repeat tap until its reset runs, so a quick double
 * tap submits once. unbind clears both input fields.
 */
package com.belravel.parenteducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.parenteducation.R;

public class SetGroupActivity$$ViewBinder<T extends SetGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qun_name_input, "field 'qunNameInput'");
    target.qunNameInput = finder.castView(view, R.id.qun_name_input, "field 'qunNameInput'");
    view = finder.findRequiredView(source, R.id.qun_remark_input, "field 'qunRemarkInput'");
    target.qunRemarkInput = finder.castView(view, R.id.qun_remark_input, "field 'qunRemarkInput'");
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'toCreate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toCreate();
      }
    });
  }

  @Override public void unbind(T target) {
    target.qunNameInput = null;
    target.qunRemarkInput = null;
  }
}

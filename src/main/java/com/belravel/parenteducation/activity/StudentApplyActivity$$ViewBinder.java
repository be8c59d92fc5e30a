/*
 * Binds the student application screen's views to the activity's fields and connects its two click
 * handlers. `bind` looks up each view by id in `source` and casts it to the field's type. It
 * attaches debounced click listeners to the sex radio group and the apply button, which forward to
 * `chooseSex` and `toPiublish`. `unbind` later releases the field references.
 */
package com.belravel.parenteducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.parenteducation.R;

public class StudentApplyActivity$$ViewBinder<T extends com.belravel.parenteducation.activity.StudentApplyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses `findRequiredView`, so a layout without one of these ids makes binding fail;
   * the quoted text names the field or method in that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.student_name, "field 'studentName'");
    target.studentName = finder.castView(view, R.id.student_name, "field 'studentName'");
    view = finder.findRequiredView(source, R.id.student_identification, "field 'studentIdentification'");
    target.studentIdentification = finder.castView(view, R.id.student_identification, "field 'studentIdentification'");
    view = finder.findRequiredView(source, R.id.student_school, "field 'studentSchool'");
    target.studentSchool = finder.castView(view, R.id.student_school, "field 'studentSchool'");
    view = finder.findRequiredView(source, R.id.grade_spinner, "field 'mSpinner'");
    target.mSpinner = finder.castView(view, R.id.grade_spinner, "field 'mSpinner'");
    view = finder.findRequiredView(source, R.id.man_rbtn, "field 'manRbtn'");
    target.manRbtn = finder.castView(view, R.id.man_rbtn, "field 'manRbtn'");
    view = finder.findRequiredView(source, R.id.woman_rbtn, "field 'womanRbtn'");
    target.womanRbtn = finder.castView(view, R.id.woman_rbtn, "field 'womanRbtn'");
    view = finder.findRequiredView(source, R.id.school_name_text, "field 'schName'");
    target.schName = finder.castView(view, R.id.school_name_text, "field 'schName'");
    // This click calls `chooseSex`, which registers the radio group's checked listener again. The
    // click itself does not set `sex`.
    view = finder.findRequiredView(source, R.id.sex_rg_btn, "method 'chooseSex'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.chooseSex();
        }
      });
    // `DebouncingOnClickListener` swallows taps that follow too closely on one already being
    // handled, so a fast double tap triggers `toPiublish` once.
    view = finder.findRequiredView(source, R.id.apply_btn, "method 'toPiublish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.toPiublish();
        }
      });
  }

  /**
   * Only the seven view fields are cleared. The click listeners stay on their views, which still
   * hold `target`.
   */
  @Override public void unbind(T target) {
    target.studentName = null;
    target.studentIdentification = null;
    target.studentSchool = null;
    target.mSpinner = null;
    target.manRbtn = null;
    target.womanRbtn = null;
    target.schName = null;
  }
}

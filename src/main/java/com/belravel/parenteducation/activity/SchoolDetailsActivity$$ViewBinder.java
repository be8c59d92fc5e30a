/*
 * Connects SchoolDetailsActivity's title text, subscription button and two layouts to their views
 * by resource id. No click handlers are attached here. unbind clears the four fields afterwards.
 */
package com.belravel.parenteducation.activity;

import android.view.View;

import com.belravel.parenteducation.R;

public class SchoolDetailsActivity$$ViewBinder<T extends com.belravel.parenteducation.activity.SchoolDetailsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.btn_school_subscription, "field 'btnSchoolSubscription'");
    target.btnSchoolSubscription = finder.castView(view, R.id.btn_school_subscription, "field 'btnSchoolSubscription'");
    // mDataLayout and mMainLayout are both required views. The activity passes them to
    // ViewTipModule when it is created.
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
  }

  /**
   * unbind nulls the same four fields that bind assigned, so the activity must not use them after
   * this.
   */
  @Override public void unbind(T target) {
    target.titleText = null;
    target.btnSchoolSubscription = null;
    target.mDataLayout = null;
    target.mMainLayout = null;
  }
}

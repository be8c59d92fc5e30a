/*
 * Binds ScoreDetailActivity's header back button, title, right button, right layout and web view
 * to views found by id in the source, casting each to its field's type; unbind sets all five back
 * to null.
 */
package com.belravel.parenteducation.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belravel.parenteducation.R;

public class ScoreDetailActivity$$ViewBinder<T extends com.belravel.parenteducation.activity.ScoreDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: a missing id stops binding with an error naming the field in
    // quotes, and castView fails the same way if the found view is not of the field's class.
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn'");
    target.headerRightBtn = finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    view = finder.findRequiredView(source, R.id.detail_web_view, "field 'detailWebView'");
    target.detailWebView = finder.castView(view, R.id.detail_web_view, "field 'detailWebView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views once unbound; a later bind
    // fills them again.
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.detailWebView = null;
  }
}

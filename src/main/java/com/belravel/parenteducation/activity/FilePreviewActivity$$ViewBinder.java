/*
 * Binds FilePreviewActivity's header views and its WebView to the inflated layout through
 * ButterKnife's ViewBinder contract, and clears those fields on unbind. Every lookup is required,
 * so the layout must contain all five ids or bind fails with an error naming the quoted field. No
 * click listeners are attached here.
 */
package com.belravel.parenteducation.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belravel.parenteducation.R;

public class FilePreviewActivity$$ViewBinder<T extends FilePreviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    target.headerBackBtn = finder.<ImageButton>castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.<TextView>castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn'");
    target.headerRightBtn = finder.<TextView>castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = finder.<LinearLayout>castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    view = finder.findRequiredView(source, R.id.detail_web_view, "field 'detailWebView'");
    // detailWebView is the view that the activity's init configures and loads the URL into.
    target.detailWebView = finder.<WebView>castView(view, R.id.detail_web_view, "field 'detailWebView'");
  }

  /**
   * This only drops the field references; bind set no listeners, so there are none to remove.
   */
  @Override public void unbind(T target) {
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.detailWebView = null;
  }
}

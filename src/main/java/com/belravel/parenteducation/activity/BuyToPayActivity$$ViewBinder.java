/*
 * Binds the webview id onto BuyToPayActivity.detailWebView, failing if that view is missing, and
 * unbind clears the field.
 */
package com.belravel.parenteducation.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.belravel.parenteducation.R;

// Generated code from Butterknife. Do not modify!
public class BuyToPayActivity$$ViewBinder<T extends BuyToPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'detailWebView'");
    target.detailWebView = finder.castView(view, R.id.webview, "field 'detailWebView'");
  }

  @Override public void unbind(T target) {
    target.detailWebView = null;
  }
}

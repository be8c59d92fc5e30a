/*
 * Binds IntegralStoreActivity's store list and score text from the layout and sends btnRight
 * clicks to toIntegralList through a debouncing listener. unbind clears both view fields but
 * leaves the listener on its view.
 */
package com.belravel.parenteducation.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.parenteducation.R;

public class IntegralStoreActivity$$ViewBinder<T extends IntegralStoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.myIntegral, "field 'myIntegralTV'");
    target.myIntegralTV = finder.castView(view, R.id.myIntegral, "field 'myIntegralTV'");
    // In this layout btnRight opens the points record list; the exchange screen uses the same id
    // for its increase button.
    view = finder.findRequiredView(source, R.id.btnRight, "method 'toIntegralList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toIntegralList();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mDataListView = null;
    target.myIntegralTV = null;
  }
}

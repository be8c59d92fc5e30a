/*
 * Connects BuyVipActivity's product list, total label, child radio group and phone field to its
 * fields, and routes taps on the pay button to toPay. unbind later nulls those four fields. Each
 * lookup uses findRequiredView, so a layout lacking any of these ids makes ButterKnife throw, with
 * the quoted text naming the field or method in the message.
 */
package com.belravel.parenteducation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.parenteducation.R;

public class BuyVipActivity$$ViewBinder<T extends BuyVipActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPriceTxt'");
    target.totalPriceTxt = finder.castView(view, R.id.total_price, "field 'totalPriceTxt'");
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'rg'");
    target.rg = finder.castView(view, R.id.radiogroup, "field 'rg'");
    view = finder.findRequiredView(source, R.id.phone_edit, "field 'phone_edit'");
    target.phone_edit = finder.castView(view, R.id.phone_edit, "field 'phone_edit'");
    // The pay button is not kept in a field. Its debouncing listener drops repeat taps that come
    // in quick succession.
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'toPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toPay();
      }
    });
  }

  /**
   * Only the fields are cleared; the listener set on the pay button still refers to target.
   */
  @Override public void unbind(T target) {
    target.mDataListView = null;
    target.totalPriceTxt = null;
    target.rg = null;
    target.phone_edit = null;
  }
}

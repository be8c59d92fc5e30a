/*
 * Connects IntegralExchangeActivity's layout to its quantity field, total text, title and address
 * field. It routes the increase, decrease and exchange buttons to addNumber, subtractNumber and
 * exchange through debouncing click listeners. unbind clears the four view references.
 */
package com.belravel.parenteducation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.parenteducation.R;

public class IntegralExchangeActivity$$ViewBinder<T extends IntegralExchangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws, naming the quoted field or method, when its id is absent from the source
    // view.
    view = finder.findRequiredView(source, R.id.exchange_number, "field 'exchangeNumber'");
    target.exchangeNumber = finder.castView(view, R.id.exchange_number, "field 'exchangeNumber'");
    view = finder.findRequiredView(source, R.id.total_integral, "field 'totalIntegralTV'");
    target.totalIntegralTV = finder.castView(view, R.id.total_integral, "field 'totalIntegralTV'");
    view = finder.findRequiredView(source, R.id.integralstoreTitle, "field 'integralstoreTitleTV'");
    target.integralstoreTitleTV = finder.castView(view, R.id.integralstoreTitle, "field 'integralstoreTitleTV'");
    view = finder.findRequiredView(source, R.id.address, "field 'integralExcangeAddress'");
    target.integralExcangeAddress = finder.castView(view, R.id.address, "field 'integralExcangeAddress'");
    // btnRight maps to addNumber and btnLeft to subtractNumber, so swapping these ids in the
    // layout reverses what the two buttons do.
    view = finder.findRequiredView(source, R.id.btnRight, "method 'addNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addNumber();
      }
    });
    view = finder.findRequiredView(source, R.id.btnLeft, "method 'subtractNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.subtractNumber();
      }
    });
    // This is a DebouncingOnClickListener like the others, so a repeat click is dropped until the
    // first one has been handled on the main thread.
    view = finder.findRequiredView(source, R.id.btn_exchange, "method 'exchange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.exchange();
      }
    });
  }

  /**
   * Only the field references are cleared; the three listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.exchangeNumber = null;
    target.totalIntegralTV = null;
    target.integralstoreTitleTV = null;
    target.integralExcangeAddress = null;
  }
}

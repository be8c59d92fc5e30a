/*
 * Wires ApplyFragment's header and tab clicks. bind looks up five required views in the source by
 * id and gives each a DebouncingOnClickListener that calls the matching method on the target. No
 * fields are assigned, so unbind has nothing to clear.
 */
package com.belravel.parenteducation.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.parenteducation.R;

public class ApplyFragment$$ViewBinder<T extends ApplyFragment> implements ButterKnife.ViewBinder<T>{
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the source, and the quoted text names
    // the method that needed it. The same local view variable is reused for each lookup below.
    view = finder.findRequiredView(source, R.id.header_menu_btn, "method 'showHomeMenu'");
    // A DebouncingOnClickListener ignores further clicks until its reset runs on the main thread,
    // so a quick double tap calls showHomeMenu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showHomeMenu();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCenterRight, "method 'toBuyRecord'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toBuyRecord();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCenterLeft, "method 'toApplyList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toApplyList();
      }
    });
    view = finder.findRequiredView(source, R.id.btnCentercenter, "method 'toRecordAlready'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toRecordAlready();
      }
    });
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'toBuyVip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toBuyVip();
      }
    });
  }

  /**
   * Left empty because bind only attaches listeners and stores no view references on the target.
   */
  @Override public void unbind(T target) {
  }
}

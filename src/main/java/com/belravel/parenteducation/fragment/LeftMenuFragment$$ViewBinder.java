/*
 * Connects each of the nine side-menu rows in the inflated layout to the fragment method that
 * handles it. bind runs once per binding, with source being the root view the fragment passes to
 * ButterKnife.bind. Each row is looked up by id and given its own listener that calls straight
 * into the target. Nothing is stored, so unbind has no work and the listeners stay on the views.
 */
package com.belravel.parenteducation.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.parenteducation.R;

/**
 * Wires the nine menu entries of LeftMenuFragment to its click methods. No fields are bound.
 */
public class LeftMenuFragment$$ViewBinder<T extends com.belravel.parenteducation.fragment.LeftMenuFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the binding if the row is missing from the layout, and the quoted
    // method name is what that failure reports, so the layout must define all nine ids.
    view = finder.findRequiredView(source, R.id.menu_person_set, "method 'toPersonSet'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run the re-enable step it posts, so a quick double tap runs the method once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The target method is package-private, and this class sits in the same package so it
          // can call it.
          target.toPersonSet();
        }
  });
    view = finder.findRequiredView(source, R.id.menu_my_child, "method 'toMyChild'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toMyChild();
        }
  });
    view = finder.findRequiredView(source, R.id.menu_my_subscription, "method 'toMySubscription'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toMySubscription();
        }
  });
    view = finder.findRequiredView(source, R.id.menu_child_apply_case, "method 'toChildApplyCase'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toChildApplyCase();
        }
  });
    view = finder.findRequiredView(source, R.id.menu_checkon, "method 'toCheckon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toCheckon();
        }
  });
    view = finder.findRequiredView(source, R.id.menu_exam_list, "method 'toExamList'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toExamList();
        }
  });
    view = finder.findRequiredView(source, R.id.menu_score_file, "method 'toScoreFile'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toScoreFile();
        }
  });
    view = finder.findRequiredView(source, R.id.menu_score_detail, "method 'toScoreDetail'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toScoreDetail();
        }
  });
    view = finder.findRequiredView(source, R.id.menu_integral_store, "method 'toIntegralStore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.toIntegralStore();
        }
  });
  }

  /**
   * Empty because bind keeps no references on the target.
   */
  @Override public void unbind(T target) {
  }
}

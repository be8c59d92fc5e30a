/*
 * Connects GroupDataActivity's layout to its fields and click handlers. bind looks up each
 * required view by id in the given source, then casts and stores the four text views and the
 * manager layout. It also attaches debounced listeners that forward taps to the activity's
 * navigation and exit methods. unbind clears the stored fields afterwards.
 */
package com.belravel.parenteducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.parenteducation.R;

public class GroupDataActivity$$ViewBinder<T extends GroupDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so a layout that drops one of these ids breaks binding at once rather than later.
    view = finder.findRequiredView(source, R.id.qun_name_text, "field 'qunNameText'");
    target.qunNameText = finder.castView(view, R.id.qun_name_text, "field 'qunNameText'");
    view = finder.findRequiredView(source, R.id.qun_number_text, "field 'qunNumberText'");
    target.qunNumberText = finder.castView(view, R.id.qun_number_text, "field 'qunNumberText'");
    view = finder.findRequiredView(source, R.id.qun_count_text, "field 'qunCountText'");
    target.qunCountText = finder.castView(view, R.id.qun_count_text, "field 'qunCountText'");
    view = finder.findRequiredView(source, R.id.qun_remark_text, "field 'qunRemarkText'");
    target.qunRemarkText = finder.castView(view, R.id.qun_remark_text, "field 'qunRemarkText'");
    // The manager layout is both stored and clickable because showData hides or shows it, so one
    // lookup serves both the field and the listener.
    view = finder.findRequiredView(source, R.id.qun_manager_layout, "field 'qunManagerLayout' and method 'toQunManager'");
    target.qunManagerLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toQunManager();
      }
    });
    // The remaining three views are only tapped, never stored, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.group_member_layout, "method 'toGroupMember'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toGroupMember();
      }
    });
    view = finder.findRequiredView(source, R.id.add_person_layout, "method 'toAddPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toAddPerson();
      }
    });
    view = finder.findRequiredView(source, R.id.exit_qun_btn, "method 'exitQun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.exitQun();
      }
    });
  }

  /**
   * Only fields are cleared; the listeners stay attached to the views and keep their reference to
   * the target for as long as those views live.
   */
  @Override public void unbind(T target) {
    target.qunNameText = null;
    target.qunNumberText = null;
    target.qunCountText = null;
    target.qunRemarkText = null;
    target.qunManagerLayout = null;
  }
}

/*
 * Connects ChooseGroupAndColleagueActivity to its inflated layout: bind finds each view by id in
 * source, casts it to the type of the matching activity field and stores it there, and attaches
 * click listeners that forward to the activity's toAdd, showQun, showColleague and clearAll.
 * unbind sets the same thirteen fields back to null. The activity reaches bind through
 * ButterKnife.bind(this) right after setContentView, so the layout must already be set when these
 * lookups run.
 */
package com.belravel.parenteducation.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.parenteducation.R;

public class ChooseGroupAndColleagueActivity$$ViewBinder<T extends ChooseGroupAndColleagueActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception that names the description string when the id is
    // absent, so a layout that lacks any of these ids stops binding instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'toAdd'");
    target.headerRightBtn = finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    // The debouncing listener ignores clicks on any debounced view until a runnable it posts to
    // the main thread has run, so two clicks delivered in the same batch call toAdd only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toAdd();
      }
    });
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    view = finder.findRequiredView(source, R.id.selected_member_list, "field 'selectedMemberList'");
    target.selectedMemberList = finder.castView(view, R.id.selected_member_list, "field 'selectedMemberList'");
    view = finder.findRequiredView(source, R.id.member_list_view, "field 'memberListView'");
    target.memberListView = finder.castView(view, R.id.member_list_view, "field 'memberListView'");
    view = finder.findRequiredView(source, R.id.qun_data_list, "field 'qunDataList'");
    target.qunDataList = finder.castView(view, R.id.qun_data_list, "field 'qunDataList'");
    view = finder.findRequiredView(source, R.id.qun_btn, "field 'qunBtn' and method 'showQun'");
    target.qunBtn = finder.castView(view, R.id.qun_btn, "field 'qunBtn'");
    // qunBtn and colleagueBtn also sit in chooseTypeRg, whose change listener the activity sets
    // itself; this click only switches which layout is visible.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showQun();
      }
    });
    view = finder.findRequiredView(source, R.id.colleague_btn, "field 'colleagueBtn' and method 'showColleague'");
    target.colleagueBtn = finder.castView(view, R.id.colleague_btn, "field 'colleagueBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showColleague();
      }
    });
    view = finder.findRequiredView(source, R.id.qun_layout, "field 'qunLayout'");
    target.qunLayout = finder.castView(view, R.id.qun_layout, "field 'qunLayout'");
    view = finder.findRequiredView(source, R.id.colleague_list_view, "field 'colleagueListView'");
    target.colleagueListView = finder.castView(view, R.id.colleague_list_view, "field 'colleagueListView'");
    view = finder.findRequiredView(source, R.id.colleague_layout, "field 'colleagueLayout'");
    target.colleagueLayout = finder.castView(view, R.id.colleague_layout, "field 'colleagueLayout'");
    view = finder.findRequiredView(source, R.id.choose_type_rg, "field 'chooseTypeRg'");
    target.chooseTypeRg = finder.castView(view, R.id.choose_type_rg, "field 'chooseTypeRg'");
    // clear_all_btn gets a listener but no field, so unbind has nothing to null for it.
    view = finder.findRequiredView(source, R.id.clear_all_btn, "method 'clearAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearAll();
      }
    });
  }

  /**
   * Only the field references are dropped; the listeners set in bind stay on their views and still
   * hold target.
   */
  @Override public void unbind(T target) {
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightBtn = null;
    target.headerRightLayout = null;
    target.selectedMemberList = null;
    target.memberListView = null;
    target.qunDataList = null;
    target.qunBtn = null;
    target.colleagueBtn = null;
    target.qunLayout = null;
    target.colleagueListView = null;
    target.colleagueLayout = null;
    target.chooseTypeRg = null;
  }
}

/*
 * Wires GroupMemberActivity's layout to its fields and click handlers. bind looks up each required
 * view by id, casts it into the target's field, and attaches debouncing listeners that forward the
 * header, add-group and manage clicks to the activity's methods. unbind clears the four view
 * fields again.
 */
package com.belravel.parenteducation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.parenteducation.R;
import com.belravel.parenteducation.widget.IndexableListView;

public class GroupMemberActivity$$ViewBinder<T extends GroupMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the source, so
    // every id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.group_data_list, "field 'groupDataList'");
    target.groupDataList = finder.castView(view, R.id.group_data_list, "field 'groupDataList'");
    view = finder.findRequiredView(source, R.id.member_list_view, "field 'memberListView'");
    target.memberListView = finder.castView(view, R.id.member_list_view, "field 'memberListView'");
    view = finder.findRequiredView(source, R.id.mask_view, "field 'mMaskView'");
    // The mask is kept as a plain View, so it needs no cast.
    target.mMaskView = view;
    view = finder.findRequiredView(source, R.id.menu_layout, "field 'mMenuLayout'");
    target.mMenuLayout = finder.castView(view, R.id.menu_layout, "field 'mMenuLayout'");
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'showMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showMenu();
      }
    });
    view = finder.findRequiredView(source, R.id.add_qun_group_btn, "method 'toAddGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toAddGroup();
      }
    });
    view = finder.findRequiredView(source, R.id.group_manage_btn, "method 'toGroupManage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toGroupManage();
      }
    });
  }

  /**
   * Only the view fields are nulled; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.groupDataList = null;
    target.memberListView = null;
    target.mMaskView = null;
    target.mMenuLayout = null;
  }
}

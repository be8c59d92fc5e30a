/*
 * Attaches QunUpdateGroupActivity to its layout. bind stores the indexable member list, the grid
 * of chosen members and the group name input, each looked up as a required view and cast to its
 * field type. It also sends debounced taps on the header's right button to toUpdate. unbind clears
 * the three fields but leaves that listener in place.
 */
package com.belravel.parenteducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.parenteducation.R;

public class QunUpdateGroupActivity$$ViewBinder<T extends QunUpdateGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.member_list_view, "field 'memberListView'");
    target.memberListView = finder.castView(view, R.id.member_list_view, "field 'memberListView'");
    view = finder.findRequiredView(source, R.id.selected_member_list, "field 'selectedMemberList'");
    target.selectedMemberList = finder.castView(view, R.id.selected_member_list, "field 'selectedMemberList'");
    view = finder.findRequiredView(source, R.id.group_name_input, "field 'groupNameInput'");
    target.groupNameInput = finder.castView(view, R.id.group_name_input, "field 'groupNameInput'");
    // The header's right button must be present in this layout, because its lookup is required
    // even though no field keeps it.
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'toUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toUpdate();
      }
    });
  }

  @Override public void unbind(T target) {
    target.memberListView = null;
    target.selectedMemberList = null;
    target.groupNameInput = null;
  }
}

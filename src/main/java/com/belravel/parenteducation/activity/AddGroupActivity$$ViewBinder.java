/*
 * Binds three views from the inflated layout onto an AddGroupActivity's fields and makes the
 * header right button call its toAdd method. unbind clears only those fields; the click listener
 * stays on the button view.
 */
package com.belravel.parenteducation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.parenteducation.R;
import com.belravel.parenteducation.widget.IndexableListView;

// Generated code from Butterknife. Do not modify!
public class AddGroupActivity$$ViewBinder<T extends AddGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.member_list_view, "field 'memberListView'");
    target.memberListView = finder.castView(view, R.id.member_list_view, "field 'memberListView'");
    view = finder.findRequiredView(source, R.id.selected_member_list, "field 'selectedMemberList'");
    target.selectedMemberList = finder.castView(view, R.id.selected_member_list, "field 'selectedMemberList'");
    view = finder.findRequiredView(source, R.id.group_name_input, "field 'groupNameInput'");
    target.groupNameInput = finder.castView(view, R.id.group_name_input, "field 'groupNameInput'");
    view = finder.findRequiredView(source, R.id.header_right_btn, "method 'toAdd'");
    // The debouncing listener ignores a repeat click that arrives before the first one is handled,
    // so a quick double tap starts only one add request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.toAdd();
      }
    });
  }

  @Override public void unbind(T target) {
    target.memberListView = null;
    target.selectedMemberList = null;
    target.groupNameInput = null;
  }
}

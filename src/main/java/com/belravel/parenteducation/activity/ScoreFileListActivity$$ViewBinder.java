/*
 * Binds ScoreFileListActivity's grade, class and student lists, its mask, its menu layout and its
 * file list to views found by id in the source; unbind sets each of these six fields back to null.
 */
package com.belravel.parenteducation.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.belravel.parenteducation.R;

public class ScoreFileListActivity$$ViewBinder<T extends com.belravel.parenteducation.activity.ScoreFileListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The ids map in order: data_list_view goes to the grade list, data_list_view1 to the class
    // list, data_list_view2 to the student list, and file_list_view to the file list.
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mGradeListView'");
    target.mGradeListView = finder.castView(view, R.id.data_list_view, "field 'mGradeListView'");
    view = finder.findRequiredView(source, R.id.data_list_view1, "field 'mClassListView'");
    target.mClassListView = finder.castView(view, R.id.data_list_view1, "field 'mClassListView'");
    view = finder.findRequiredView(source, R.id.data_list_view2, "field 'mStudentListView'");
    target.mStudentListView = finder.castView(view, R.id.data_list_view2, "field 'mStudentListView'");
    // The mask is kept as a plain View, so no cast is needed, and no click handler is attached to
    // it here.
    view = finder.findRequiredView(source, R.id.mask_view, "field 'mMaskView'");
    target.mMaskView = view;
    view = finder.findRequiredView(source, R.id.menu_layout, "field 'mMenuLayout'");
    target.mMenuLayout = finder.castView(view, R.id.menu_layout, "field 'mMenuLayout'");
    view = finder.findRequiredView(source, R.id.file_list_view, "field 'dataListView'");
    target.dataListView = finder.castView(view, R.id.file_list_view, "field 'dataListView'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every bound field is null, so the activity must not reach its views until it is
    // bound again.
    target.mGradeListView = null;
    target.mClassListView = null;
    target.mStudentListView = null;
    target.mMaskView = null;
    target.mMenuLayout = null;
    target.dataListView = null;
  }
}

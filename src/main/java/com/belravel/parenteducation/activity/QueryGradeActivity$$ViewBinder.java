/*
 * Binds the attendance screen's list, two date buttons, horizontal date list and swipe layout to
 * the activity. Clicks on the start and end buttons go to the handlers that open their date
 * pickers. Unbind clears all five view fields.
 */
package com.belravel.parenteducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.parenteducation.R;

public class QueryGradeActivity$$ViewBinder<T extends com.belravel.parenteducation.activity.QueryGradeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    // This button is both stored in a field and given a listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.btn_start_time, "field 'mStartTime' and method 'toDate'");
    target.mStartTime = finder.castView(view, R.id.btn_start_time, "field 'mStartTime'");
    // The debouncing listener ignores clicks that follow too closely, so a quick double tap opens
    // one picker.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.toDate();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_end_time, "field 'mEndTime' and method 'toTime'");
    target.mEndTime = finder.castView(view, R.id.btn_end_time, "field 'mEndTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.toTime();
        }
      });
    // The horizontal date list and the swipe layout are required as well; a layout lacking either
    // id fails the bind.
    view = finder.findRequiredView(source, R.id.date_list_horizontallistview, "field 'mDatehorizontallistview'");
    target.mDatehorizontallistview = finder.castView(view, R.id.date_list_horizontallistview, "field 'mDatehorizontallistview'");
    view = finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
    target.mSwipyrefreshlayout = finder.castView(view, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
  }

  @Override
  public void unbind(T target) {
    target.mDataListView = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mDatehorizontallistview = null;
    target.mSwipyrefreshlayout = null;
  }
}

/*
 * Fills the activity's view fields and clears them again. bind looks up five required views by id
 * in the source and casts each into the matching field of the target. unbind sets the same five
 * fields back to null, so the activity no longer holds those views.
 */
package com.belravel.parenteducation.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belravel.parenteducation.R;

public class SchoolListActivity$$ViewBinder<T extends com.belravel.parenteducation.activity.SchoolListActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the source, and the quoted text names
        // the field in that failure. The search box field comes from the group_number_input id.
        view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
        target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
        view = finder.findRequiredView(source, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
        target.mSwipyrefreshlayout = finder.castView(view, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'");
        view = finder.findRequiredView(source, R.id.group_number_input, "field 'schoolsearch'");
        target.schoolsearch = finder.castView(view, R.id.group_number_input, "field 'schoolsearch'");
        view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
        target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
        view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
        target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    }

    @Override public void unbind(T target) {
        target.mDataListView = null;
        target.mSwipyrefreshlayout = null;
        target.schoolsearch = null;
        target.mDataLayout = null;
        target.mMainLayout = null;
    }
}

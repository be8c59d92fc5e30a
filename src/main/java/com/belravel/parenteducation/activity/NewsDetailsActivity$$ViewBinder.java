/*
 * Fills NewsDetailsActivity's title, date, read-count and content fields by looking each id up in
 * the layout. A missing id, or a view of the wrong type, fails in bind with the quoted field name.
 * bind must therefore run before the activity's show writes to these fields.
 */
package com.belravel.parenteducation.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.belravel.parenteducation.R;

/**
 * Binds the four text views of the news details screen. There are no click handlers.
 */
public class NewsDetailsActivity$$ViewBinder<T extends com.belravel.parenteducation.activity.NewsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the view, then casts it to the field's declared type, so replacing one
    // of these TextViews in the layout with an unrelated view type fails here.
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.date_text, "field 'dateText'");
    target.dateText = finder.castView(view, R.id.date_text, "field 'dateText'");
    view = finder.findRequiredView(source, R.id.read_count_text, "field 'readCountText'");
    target.readCountText = finder.castView(view, R.id.read_count_text, "field 'readCountText'");
    view = finder.findRequiredView(source, R.id.content_text, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.content_text, "field 'contentText'");
  }

  @Override
  public void unbind(T target) {
    target.titleText = null;
    target.dateText = null;
    target.readCountText = null;
    target.contentText = null;
  }
}

/*
 * Connects a CheckonListActivity to the views of its layout and lets go of them again. bind looks
 * up each view by resource id in the source, casts it to the declared type of its field and stores
 * it on the target. It then attaches click listeners that forward taps on the header right button,
 * the buy button and the late-ranking button to toChild, toBuyVip and toLateRanking. unbind clears
 * the view fields so the activity stops holding them, but it leaves the click listeners on the
 * views. bind has to run after the activity's content view is set, because every lookup is
 * required.
 */
package com.belravel.parenteducation.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belravel.parenteducation.R;

/**
 * The fields are assigned directly from this class, so in the activity they must stay visible to
 * the package and must not become private; the bound type parameter lets the binder also accept
 * subclasses of the activity.
 */
public class CheckonListActivity$$ViewBinder<T extends CheckonListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how source is searched; when the activity calls ButterKnife.bind(this), the
   * source is the activity itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only to build the exception message when the id is missing or
    // the view cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.menu_layout, "field 'mMenuLayout'");
    target.mMenuLayout = finder.castView(view, R.id.menu_layout, "field 'mMenuLayout'");
    // mMaskView is declared as a plain View, so it needs no cast; the same goes for mMaskLayout
    // below.
    view = finder.findRequiredView(source, R.id.mask_view, "field 'mMaskView'");
    target.mMaskView = view;
    view = finder.findRequiredView(source, R.id.data_list_view, "field 'mDataListView'");
    target.mDataListView = finder.castView(view, R.id.data_list_view, "field 'mDataListView'");
    view = finder.findRequiredView(source, R.id.header_back_btn, "field 'headerBackBtn'");
    target.headerBackBtn = finder.castView(view, R.id.header_back_btn, "field 'headerBackBtn'");
    view = finder.findRequiredView(source, R.id.header_title, "field 'headerTitle'");
    target.headerTitle = finder.castView(view, R.id.header_title, "field 'headerTitle'");
    view = finder.findRequiredView(source, R.id.header_right_layout, "field 'headerRightLayout'");
    target.headerRightLayout = finder.castView(view, R.id.header_right_layout, "field 'headerRightLayout'");
    // The description names both the field and the method because this one view is stored on the
    // target and also drives the menu toggle.
    view = finder.findRequiredView(source, R.id.header_right_btn, "field 'headerRightBtn' and method 'toChild'");
    target.headerRightBtn = finder.castView(view, R.id.header_right_btn, "field 'headerRightBtn'");
    // The debouncing listener filters repeated taps in quick succession, so one fast double tap
    // cannot open the menu and close it again.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.toChild();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_am_daoxiao_one1, "field 'tvAmDaoxiaoOne1'");
    target.tvAmDaoxiaoOne1 = finder.castView(view, R.id.tv_am_daoxiao_one1, "field 'tvAmDaoxiaoOne1'");
    view = finder.findRequiredView(source, R.id.tv_am_daoxiao_two1, "field 'tvAmDaoxiaoTwo1'");
    target.tvAmDaoxiaoTwo1 = finder.castView(view, R.id.tv_am_daoxiao_two1, "field 'tvAmDaoxiaoTwo1'");
    view = finder.findRequiredView(source, R.id.linearLayout_school, "field 'linearLayoutSchool'");
    target.linearLayoutSchool = finder.castView(view, R.id.linearLayout_school, "field 'linearLayoutSchool'");
    view = finder.findRequiredView(source, R.id.tv_am_lixiao_one2, "field 'tvAmLixiaoOne2'");
    target.tvAmLixiaoOne2 = finder.castView(view, R.id.tv_am_lixiao_one2, "field 'tvAmLixiaoOne2'");
    view = finder.findRequiredView(source, R.id.tv_am_lixiao_two2, "field 'tvAmLixiaoTwo2'");
    target.tvAmLixiaoTwo2 = finder.castView(view, R.id.tv_am_lixiao_two2, "field 'tvAmLixiaoTwo2'");
    view = finder.findRequiredView(source, R.id.tv_pm_daoxiao_one3, "field 'tvPmDaoxiaoOne3'");
    target.tvPmDaoxiaoOne3 = finder.castView(view, R.id.tv_pm_daoxiao_one3, "field 'tvPmDaoxiaoOne3'");
    view = finder.findRequiredView(source, R.id.tv_pm_daoxiao_two3, "field 'tvPmDaoxiaoTwo3'");
    target.tvPmDaoxiaoTwo3 = finder.castView(view, R.id.tv_pm_daoxiao_two3, "field 'tvPmDaoxiaoTwo3'");
    view = finder.findRequiredView(source, R.id.tv_pm_lixiao_one4, "field 'tvPmLixiaoOne4'");
    target.tvPmLixiaoOne4 = finder.castView(view, R.id.tv_pm_lixiao_one4, "field 'tvPmLixiaoOne4'");
    view = finder.findRequiredView(source, R.id.tv_pm_lixiao_two4, "field 'tvPmLixiaoTwo4'");
    target.tvPmLixiaoTwo4 = finder.castView(view, R.id.tv_pm_lixiao_two4, "field 'tvPmLixiaoTwo4'");
    view = finder.findRequiredView(source, R.id.tv_night_daoxiao_one5, "field 'tvNightDaoxiaoOne5'");
    target.tvNightDaoxiaoOne5 = finder.castView(view, R.id.tv_night_daoxiao_one5, "field 'tvNightDaoxiaoOne5'");
    view = finder.findRequiredView(source, R.id.tv_night_daoxiao_two5, "field 'tvNightDaoxiaoTwo5'");
    target.tvNightDaoxiaoTwo5 = finder.castView(view, R.id.tv_night_daoxiao_two5, "field 'tvNightDaoxiaoTwo5'");
    view = finder.findRequiredView(source, R.id.tv_night_lixiao_one6, "field 'tvNightLixiaoOne6'");
    target.tvNightLixiaoOne6 = finder.castView(view, R.id.tv_night_lixiao_one6, "field 'tvNightLixiaoOne6'");
    view = finder.findRequiredView(source, R.id.tv_night_lixiao_two6, "field 'tvNightLixiaoTwo6'");
    target.tvNightLixiaoTwo6 = finder.castView(view, R.id.tv_night_lixiao_two6, "field 'tvNightLixiaoTwo6'");
    view = finder.findRequiredView(source, R.id.data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.mask_layout, "field 'mMaskLayout'");
    target.mMaskLayout = view;
    view = finder.findRequiredView(source, R.id.real_data_layout, "field 'mRealDataLayout'");
    target.mRealDataLayout = finder.castView(view, R.id.real_data_layout, "field 'mRealDataLayout'");
    view = finder.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mMainLayout = finder.castView(view, R.id.main_layout, "field 'mMainLayout'");
    // The buy button and the late-ranking button back no field, so for them the binder only looks
    // up the view to hang the listener on.
    view = finder.findRequiredView(source, R.id.to_buy_btn, "method 'toBuyVip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.toBuyVip();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_late_ranking, "method 'toLateRanking'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.toLateRanking();
        }
      });
  }

  /**
   * unbind nulls exactly the 24 fields that bind assigned. Any code that touches one of them after
   * this call gets a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.mMenuLayout = null;
    target.mMaskView = null;
    target.mDataListView = null;
    target.headerBackBtn = null;
    target.headerTitle = null;
    target.headerRightLayout = null;
    target.headerRightBtn = null;
    target.tvAmDaoxiaoOne1 = null;
    target.tvAmDaoxiaoTwo1 = null;
    target.linearLayoutSchool = null;
    target.tvAmLixiaoOne2 = null;
    target.tvAmLixiaoTwo2 = null;
    target.tvPmDaoxiaoOne3 = null;
    target.tvPmDaoxiaoTwo3 = null;
    target.tvPmLixiaoOne4 = null;
    target.tvPmLixiaoTwo4 = null;
    target.tvNightDaoxiaoOne5 = null;
    target.tvNightDaoxiaoTwo5 = null;
    target.tvNightLixiaoOne6 = null;
    target.tvNightLixiaoTwo6 = null;
    target.mDataLayout = null;
    target.mMaskLayout = null;
    target.mRealDataLayout = null;
    target.mMainLayout = null;
  }
}

/*
 * Builds the side menu's view and turns a click on each menu row into the start of a screen.
 * onCreateView inflates the layout and binds it, which wires the rows to the methods below. All
 * entries but score detail delegate to ActivityNav with mActivity. Score detail is started with a
 * plain Intent from the fragment.
 */
package com.belravel.parenteducation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.parenteducation.R;
import com.belravel.parenteducation.activity.ScoreDetailActivity;
import com.belravel.parenteducation.sys.ActivityNav;

/**
 * 侧滑菜单：每一项打开一个功能页面。
 */
public class LeftMenuFragment extends BaseFragment {

    /**
     * Fragments need a public no-argument constructor so the system can re-create them.
     */
    public LeftMenuFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_left_menu, container, false);
        // Binding must follow inflation, because the generated binder looks the rows up in
        // rootView and fails if one is absent.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.menu_person_set)
    void toPersonSet() {
        ActivityNav.startPersonSetActivity(mActivity);
    }

    @OnClick(R.id.menu_my_child)
    void toMyChild() {
        ActivityNav.startMyChild(mActivity);
    }

    @OnClick(R.id.menu_my_subscription)
    void toMySubscription() {
        ActivityNav.startMySubscription(mActivity);
    }

    @OnClick(R.id.menu_child_apply_case)
    void toChildApplyCase() {
        ActivityNav.startChildApplyCase(mActivity);
    }

    @OnClick(R.id.menu_checkon)
    void toCheckon() {
        ActivityNav.startCheckonList(mActivity);
    }

    @OnClick(R.id.menu_exam_list)
    void toExamList() {
        ActivityNav.startExamList(mActivity);
    }

    @OnClick(R.id.menu_score_file)
    void toScoreFile() {
        ActivityNav.startScoreFileList(mActivity);
    }

    @OnClick(R.id.menu_score_detail)
    void toScoreDetail() {
        // ScoreDetailActivity reads no extras.
        startActivity(new Intent(mActivity, ScoreDetailActivity.class));
    }

    @OnClick(R.id.menu_integral_store)
    void toIntegralStore() {
        ActivityNav.startIntegralStore(mActivity);
    }
}

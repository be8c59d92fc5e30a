/*
 * Holds three child fragments in one layout and switches between them like tabs: the apply list,
 * the buy records and the already-recorded list. onCreateView inflates the layout, binds the
 * clicks and fills the header. onActivityCreated then looks up the three children and shows the
 * list first. Each show method commits one transaction that shows one child and hides the other
 * two, so after any of them commits only the chosen child is visible. The header buttons toggle
 * the host's menu or hand off to ActivityNav.
 */
package com.belravel.parenteducation.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.parenteducation.HomeActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.sys.ActivityNav;

public class ApplyFragment extends BaseFragment {


    /**
     * These three fields are set in init from the child fragment manager. They stay null until
     * onActivityCreated, so no show method may run before then.
     */
    ApplyListFragment mApplyListFragment;
    BuyRecordFragment mBuyRecordFragment;
    RecordAlreadyFragment mRecordAlreadyFragment;

    public ApplyFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_apply, container, false);
        ButterKnife.bind(this, rootView);
        // Both header helpers come from BaseFragment and look up the header views inside rootView,
        // so the layout must contain them.
        setHeaderTitle(rootView, "应用");
        setHeaderRightBtn(rootView, "订购");
        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * The casts throw ClassCastException if a layout id holds a different fragment type. init ends
     * by making the apply list the first visible tab.
     */
    void init() {

        mRecordAlreadyFragment = (RecordAlreadyFragment) getChildFragmentManager().findFragmentById(R.id.record_already_fragment);
        mBuyRecordFragment = (BuyRecordFragment) getChildFragmentManager().findFragmentById(R.id.buy_record_fragment);
        mApplyListFragment = (ApplyListFragment) getChildFragmentManager().findFragmentById(R.id.apply_list_fragment);
        showApplyList();
    }


    /**
     * The cast assumes the host is a HomeActivity, and any other host makes this click throw.
     * mActivity comes from BaseFragment.onActivityCreated.
     */
    @OnClick(R.id.header_menu_btn)
    void showHomeMenu() {
        ((HomeActivity) mActivity).toggleMenu();
    }


    @OnClick(R.id.btnCenterRight)
    void toBuyRecord() {
        showBuyRecord();
    }

    @OnClick(R.id.btnCenterLeft)
    void toApplyList() {

        showApplyList();
    }


    @OnClick(R.id.btnCentercenter)
    void toRecordAlready() {
        showRecordAlready();
    }

    /**
     * Calls show and hide on fragments that may be null. It relies on init having filled all three
     * fields.
     */
    void showBuyRecord(){


        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        transaction.show(mBuyRecordFragment);
        transaction.hide(mApplyListFragment);
        transaction.hide(mRecordAlreadyFragment);
        transaction.commit();

    }

    void showRecordAlready(){

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.show(mRecordAlreadyFragment);
        transaction.hide(mApplyListFragment);
        transaction.hide(mBuyRecordFragment);
        transaction.commit();

    }


    public void showApplyList(){


        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.show(mApplyListFragment);
        transaction.hide(mBuyRecordFragment);
        transaction.hide(mRecordAlreadyFragment);
        transaction.commit();

    }


    @OnClick(R.id.header_right_btn)
    void toBuyVip() {
        // Passes the host activity and null to ActivityNav.startBuyVip.
        ActivityNav.startBuyVip(mActivity, null);
    }

}

/*
 * Overlays a status panel inflated from R.layout.common_tip onto a container and switches between
 * that panel and the data view. Each state method hides one of the two and shows the other. The
 * panel's button doubles as the status label: it is disabled while loading or when there is no
 * data, and enabled after a failure. Tapping it switches to loading and calls Callback.getData.
 * The caller must then report the outcome with showSuccessState, showFailState or a no-data state.
 */
package com.belravel.parenteducation.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belravel.parenteducation.R;

/**
 * 类描述：重新加载控件
 */
public class ViewTipModule {

    private Context mContext;

    private ViewGroup mMainLayout;
    /**
     * May be null, because the deprecated constructor passes null, and every use is null-checked.
     */
    private View mDataLayot;
    private View mTipLayot;

    private Callback mCallBack;

    private Button tipBtn;
    private ImageView tipImage;

    private boolean mIsDefaultLoading = true;// 初始时是否是显示加载状态 默认为true

    /**
     * getData runs on each retry tap. The module itself never reports a result.
     */
    public interface Callback {
        public void getData();
    }

    public ViewTipModule(Context context, ViewGroup mianLayout, View dataLayot,
                         Callback callBack) {
        mContext = context;
        mMainLayout = mianLayout;
        mDataLayot = dataLayot;
        mCallBack = callBack;

        init();
    }

    /**
     * All fields, including mIsDefaultLoading, must be assigned before init(), which reads them.
     */
    public ViewTipModule(Context context, ViewGroup mianLayout, View dataLayot,
                         boolean isDefaultLoading, Callback callBack) {
        mContext = context;
        mMainLayout = mianLayout;
        mDataLayot = dataLayot;
        mCallBack = callBack;
        mIsDefaultLoading = isDefaultLoading;

        init();
    }

    @Deprecated
    public ViewTipModule(Context context, ViewGroup mianLayout,
                         Callback callBack) {
        // Delegates with a null data view, so only the tip panel is managed.
        this(context, mianLayout, null, callBack);
    }

    void init() {

        mTipLayot = LayoutInflater.from(mContext).inflate(
                R.layout.common_tip, null);
        tipBtn = (Button) mTipLayot.findViewById(R.id.refresh_btn);
        tipImage = (ImageView) mTipLayot.findViewById(R.id.tip_img);
        tipBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showLoadingView();

                if (mCallBack != null) {
                    mCallBack.getData();
                }
            }
        });

        // The panel fills the container and is added last, so in a FrameLayout it draws above the
        // earlier children.
        FrameLayout.LayoutParams fllp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        fllp.gravity = Gravity.CENTER;
        mMainLayout.addView(mTipLayot, fllp);

        // When false, init leaves both views as they are, so the caller has to pick the first
        // state itself.
        if (mIsDefaultLoading) {
            showLodingState();
        }

    }

    /**
     * 显示加载状态
     */
    public void showLodingState() {
        // Shows the panel first. The private showLoadingView only relabels the button, which suits
        // the click handler because the panel is already visible there.
        changeToTip();
        showLoadingView();
    }

    private void showLoadingView() {
        // Disabled so that repeated taps cannot start a second load while one is running.
        tipBtn.setEnabled(false);
        tipBtn.setText(mContext.getResources().getString(R.string.loading));
    }

    /**
     * 显示成功状态
     */
    public void showSuccessState() {
        changeToData();
    }

    /**
     * 显示失败状态
     */
    public void showFailState() {
        changeToTip();
        // Only the failure state re-enables the button, which makes it a retry control.
        tipBtn.setEnabled(true);
        tipBtn.setText(mContext.getResources()
                .getString(R.string.load_fail));
    }

    /**
     * 显示无数据状态
     */
    public void showNoDataState() {
        changeToTip();
        tipBtn.setEnabled(false);
        tipBtn.setText(mContext.getResources()
                .getString(R.string.no_data));
    }

    /**
     * 显示无数据状态并显示无数据时需要显示的图片
     *
     * @param drawableRes
     */
    public void showNoDataStateWithImg(int drawableRes) {
        showNoDataState();
        // The panel stops taking clicks, and the button stays disabled from showNoDataState.
        mTipLayot.setClickable(false);
        tipBtn.setText("");

        // A drawableRes of 0 or less keeps the current background. Later states do not reset a
        // background set here.
        if (drawableRes > 0) {
            tipBtn.setBackgroundResource(drawableRes);
        }
    }

    /**
     * 显示无数据状态并显示无数据时需要显示的图片
     *
     * @param text
     *            显示文字
     */
    public void showNoDataStateWithImgAndText(int drawableRes, String text) {
        showNoDataState();
        mTipLayot.setClickable(false);
        tipBtn.setText(text);

        if (drawableRes > 0) {
            // The image is made visible only here, and no other method hides it again.
            tipImage.setVisibility(View.VISIBLE);
            tipImage.setBackgroundResource(drawableRes);
        }
    }

    /**
     * 显示无数据状态
     */
    public void showNoDataState(int resId) {
        // Same as showNoDataState(), but labelled with the given string resource id.
        changeToTip();
        tipBtn.setEnabled(false);
        tipBtn.setText(mContext.getResources().getString(resId));
    }

    /**
     * 隐藏内容部分
     */
    public void hideDataLayout() {
        if (mDataLayot != null) {
            mDataLayot.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏所有的View
     */
    public void hideAllLayout() {
        if (mDataLayot != null) {
            mDataLayot.setVisibility(View.GONE);
        }

        // Unlike the state methods, this also hides the panel, leaving nothing from this module
        // visible.
        mTipLayot.setVisibility(View.GONE);
    }

    private void changeToData() {
        if (mDataLayot != null) {
            mDataLayot.setVisibility(View.VISIBLE);
        }

        mTipLayot.setVisibility(View.GONE);
    }

    private void changeToTip() {
        if (mDataLayot != null) {
            mDataLayot.setVisibility(View.GONE);
        }

        mTipLayot.setVisibility(View.VISIBLE);
    }
}

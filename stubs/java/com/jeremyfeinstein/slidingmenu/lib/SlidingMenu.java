// Stand-in for the SlidingMenu library: wraps the activity's content; while the menu is open the
// content slides right by the menu's width (all but the behind offset) and the menu shows beside it.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Unlike the SlidingMenu library, which slides the content by drag or animation, this stub shows
 * or hides the menu at once and shifts the content on the next layout; its mode, touch mode,
 * shadow and fade setters do nothing.
 */
public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int SLIDING_CONTENT = 1;

    private View mMenu;
    private int mBehindOffset;

    public SlidingMenu(Context context) {
        super(context);
    }

    public void setMode(int mode) {
    }

    public void setTouchModeAbove(int touchMode) {
    }

    public void setShadowWidthRes(int resId) {
    }

    public void setFadeDegree(float degree) {
    }

    public void setBehindOffsetRes(int resId) {
        mBehindOffset = getResources().getDimensionPixelSize(resId);
    }

    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            addView(child);
        }
        content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutResId) {
        mMenu = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        if (mMenu.getBackground() == null) {
            mMenu.setBackgroundColor(Color.WHITE);
        }
        mMenu.setVisibility(GONE);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.rightMargin = mBehindOffset;
        addView(mMenu, 0, params);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float slide = isMenuShowing() ? mMenu.getWidth() : 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mMenu) {
                getChildAt(i).setTranslationX(slide);
            }
        }
    }

    public boolean isMenuShowing() {
        return mMenu.getVisibility() == VISIBLE;
    }

    public void showMenu() {
        mMenu.setVisibility(VISIBLE);
    }

    public void showContent() {
        mMenu.setVisibility(GONE);
    }

    public void toggle() {
        if (isMenuShowing()) {
            showContent();
        } else {
            showMenu();
        }
    }
}

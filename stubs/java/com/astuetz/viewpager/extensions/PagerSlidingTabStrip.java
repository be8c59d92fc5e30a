// Stand-in for the older PagerSlidingTabStrip (com.astuetz.viewpager.extensions): the served
// com.astuetz.PagerSlidingTabStrip plus a tab-click listener called after the page is set.
package com.astuetz.viewpager.extensions;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private ViewPager mPager;
    private OnItemClickListener mOnItemClickListener;

    public PagerSlidingTabStrip(Context context) {
        super(context);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public void setViewPager(ViewPager pager) {
        mPager = pager;
        super.setViewPager(pager);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // The tabs live in the strip's only child; each tab now sets the page, then tells the listener.
        ViewGroup tabs = (ViewGroup) getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            final int position = i;
            tabs.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }
}

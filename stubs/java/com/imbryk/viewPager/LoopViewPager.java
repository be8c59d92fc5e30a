// Stand-in for the LoopViewPager library: a support ViewPager whose adapter positions are mapped
// back into 0..count-1 by toRealPosition.
package com.imbryk.viewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class LoopViewPager extends ViewPager {

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int toRealPosition(int position, int count) {
        return ((position % count) + count) % count;
    }
}

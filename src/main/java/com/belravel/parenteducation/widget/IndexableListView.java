/*
 * Behaves as a plain ListView: the three constructors only pass their arguments on, and nothing
 * else is added or overridden.
 */
package com.belravel.parenteducation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 按拼音排序的成员列表（快速滚动）
 */
public class IndexableListView extends ListView {

    public IndexableListView(Context context) {
        super(context);
    }

    public IndexableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

// Stand-in for the SwipeMenuListView library: a ListView whose rows show their menu items as
// buttons at the right end after a swipe to the left (a swipe to the right hides them again).
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private OnSwipeListener mOnSwipeListener;
    private int mOpenPosition = INVALID_POSITION;
    private final GestureDetector mGestureDetector;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a fling opens or hides a menu here, at once and with no animation, unlike the
        // library, whose rows follow a drag and slide their menu in or out.
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                int position = pointToPosition((int) e1.getX(), (int) e1.getY());
                if (position == INVALID_POSITION) {
                    return false;
                }
                if (velocityX < 0) {
                    openMenu(position);
                } else {
                    showMenuAt(INVALID_POSITION);
                }
                return true;
            }
        });
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        mOnSwipeListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(new MenuAdapter(adapter));
    }

    /** Shows the menu of the row at position (and hides any other). */
    public void openMenu(int position) {
        if (mOnSwipeListener != null) {
            mOnSwipeListener.onSwipeStart(position);
        }
        showMenuAt(position);
        if (mOnSwipeListener != null) {
            mOnSwipeListener.onSwipeEnd(position);
        }
    }

    /** What a tap on the menu button index of the row at position does; the menu closes unless the listener returns true. */
    public void clickMenuItem(int position, int index) {
        if (mOnMenuItemClickListener == null
                || !mOnMenuItemClickListener.onMenuItemClick(position, createMenu(), index)) {
            showMenuAt(INVALID_POSITION);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mGestureDetector.onTouchEvent(ev)) {
            // A swipe is no tap: the list forgets this touch.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private SwipeMenu createMenu() {
        SwipeMenu menu = new SwipeMenu();
        mMenuCreator.create(menu);
        return menu;
    }

    private void showMenuAt(int position) {
        mOpenPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            ((MenuRow) getChildAt(i)).updateMenu();
        }
    }

    /** Puts every row of the app's adapter into a MenuRow. */
    private class MenuAdapter implements ListAdapter {

        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row = convertView == null ? new MenuRow(getContext()) : (MenuRow) convertView;
            row.bind(position, mAdapter.getView(position, row.mContent, row));
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }

    /** A row: the app's row view, then its menu buttons, shown only while the row's menu is open. */
    private class MenuRow extends LinearLayout {

        View mContent;
        int mPosition;
        final LinearLayout mMenuView;

        MenuRow(Context context) {
            super(context);
            mMenuView = new LinearLayout(context);
            // Every row gets the same menu in this stub, while the library builds a row's menu for
            // the adapter's view type at that position.
            List<SwipeMenuItem> items = createMenu().getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                SwipeMenuItem item = items.get(i);
                TextView button = new TextView(context);
                button.setText(item.getTitle());
                button.setTextSize(item.getTitleSize());
                button.setTextColor(item.getTitleColor());
                button.setBackground(item.getBackground());
                button.setGravity(Gravity.CENTER);
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickMenuItem(mPosition, index);
                    }
                });
                mMenuView.addView(button, new LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            }
            addView(mMenuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }

        void bind(int position, View content) {
            mPosition = position;
            if (content != mContent) {
                if (mContent != null) {
                    removeView(mContent);
                }
                mContent = content;
                ViewGroup.LayoutParams params = content.getLayoutParams();
                int height = params != null ? params.height : LayoutParams.WRAP_CONTENT;
                addView(content, 0, new LayoutParams(0, height, 1));
            }
            updateMenu();
        }

        void updateMenu() {
            mMenuView.setVisibility(mPosition == mOpenPosition ? VISIBLE : GONE);
        }
    }
}

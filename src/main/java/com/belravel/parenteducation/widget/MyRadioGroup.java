/*
 * Makes checking one RadioButton uncheck the previously checked one, for buttons anywhere inside
 * this layout and not only its direct children. After inflation, the code walks the subtree once,
 * hooks every RadioButton to one shared listener and notes which one is checked. When a button
 * becomes checked, the listener unchecks the recorded one, records the new id and tells the
 * group's listener. Buttons added after inflation are not watched.
 */
package com.belravel.parenteducation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 单选组：与 RadioGroup 相同，但其中的 RadioButton 可以嵌套在任意层的布局里
 */
public class MyRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }

    /**
     * Id of the button last seen checked; View.NO_ID when none is checked.
     */
    private int mCheckedId = View.NO_ID;
    /**
     * Set while the listener unchecks the previous button, so that programmatic change is not
     * handled as a user's.
     */
    private boolean mProtectFromCheckedChange;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            // Uncheck the previous button, then report the new one.
            if (mCheckedId != View.NO_ID && mCheckedId != buttonView.getId()) {
                // The button is found by id within this group's subtree, so buttons need distinct
                // ids. If the id does not resolve to a RadioButton, nothing is unchecked.
                View previous = findViewById(mCheckedId);
                if (previous instanceof RadioButton) {
                    mProtectFromCheckedChange = true;
                    ((RadioButton) previous).setChecked(false);
                    mProtectFromCheckedChange = false;
                }
            }
            mCheckedId = buttonView.getId();
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(MyRadioGroup.this, mCheckedId);
            }
        }
    };

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        watchRadioButtons(this);
    }

    private void watchRadioButtons(ViewGroup parent) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (child instanceof RadioButton) {
                RadioButton button = (RadioButton) child;
                // If several buttons start checked, the last one in the walk is recorded.
                if (button.isChecked()) {
                    mCheckedId = button.getId();
                }
                button.setOnCheckedChangeListener(mChildListener);
            } else if (child instanceof ViewGroup) {
                watchRadioButtons((ViewGroup) child);
            }
        }
    }
}

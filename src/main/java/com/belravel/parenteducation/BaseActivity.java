/*
 * Provides a shared activity base that keeps a self-reference for subclasses, fills an optional
 * header bar (title, back button, right-hand button) found by fixed view ids, and hides the soft
 * keyboard when a touch reaches the activity itself. The header helpers look views up in the
 * current content view, so they only work after setContentView with a layout that contains those
 * ids.
 */
package com.belravel.parenteducation;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belravel.parenteducation.sys.AppHelper;
import com.belravel.parenteducation.util.ViewUtils;

public class BaseActivity extends FragmentActivity {
    /**
     * Points at this activity so subclasses can pass it from inside anonymous callbacks, where
     * this would mean the callback object.
     */
    public FragmentActivity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
    }

    protected void setHeaderTitle(CharSequence title) {
        TextView headerTv = (TextView) findViewById(R.id.header_title);
        headerTv.setText(title);
    }

    /**
     * Shows the back button and routes its clicks to onBackBtnClick, which subclasses can override
     * instead of rebinding the listener.
     */
    protected void setHeaderBackBtn() {
        ImageButton imageButton = (ImageButton) findViewById(R.id.header_back_btn);
        ViewUtils.visible(imageButton);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackBtnClick();
            }
        });
    }

    protected void setHeaderRightBtn(int rightDrawableRes) {
        TextView headerRightBtn = (TextView) findViewById(R.id.header_right_btn);
        ViewUtils.visible(headerRightBtn);
        headerRightBtn.setBackgroundResource(rightDrawableRes);
    }

    /**
     * Unlike the drawable overload, this one always uses the btn_sure background and also sets the
     * text.
     */
    protected void setHeaderRightBtn(CharSequence rightText) {
        TextView headerRightBtn = (TextView) findViewById(R.id.header_right_btn);
        headerRightBtn.setBackgroundResource(R.drawable.btn_sure);
        ViewUtils.visible(headerRightBtn);
        headerRightBtn.setText(rightText);
    }

    protected void onBackBtnClick() {
        finish();
    }

    protected AppHelper getAppHelper() {
        return AppHelper.getInstance();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity.onTouchEvent runs only for touches that no view consumed, so tapping empty
        // space dismisses the keyboard; the null checks skip the case where nothing has focus.
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.onTouchEvent(event);
    }
}

/*
 * Base class for the app's fragments. It keeps the host activity in mActivity once the activity is
 * created. It also gives subclasses helpers that fill a shared header found by fixed ids in the
 * fragment's root view: the title, a back button and a right-hand button shown as either a
 * drawable or text. The back button pops this fragment manager's back stack at once.
 */
package com.belravel.parenteducation.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belravel.parenteducation.R;
import com.belravel.parenteducation.sys.AppHelper;
import com.belravel.parenteducation.util.ViewUtils;

public class BaseFragment extends Fragment {
    /**
     * Null until onActivityCreated runs, so subclasses must call super.onActivityCreated before
     * they use it, as the fragments here do.
     */
    public FragmentActivity mActivity;

    public BaseFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();
    }

    /**
     * rootView must contain header_title. Without it findViewById returns null and setText throws.
     */
    protected void setHeaderTitle(View rootView, CharSequence title) {
        TextView headerTv = (TextView) rootView.findViewById(R.id.header_title);
        headerTv.setText(title);
    }

    protected void setHeaderBackBtn(View rootView) {
        ImageButton imageButton = (ImageButton) rootView.findViewById(R.id.header_back_btn);
        ViewUtils.visible(imageButton);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackClick();
            }
        });
    }

    /**
     * Both overloads act on header_right_btn and make it visible first. This one sets a background
     * drawable, while the text overload casts the view to TextView and sets its text.
     */
    protected void setHeaderRightBtn(View rootView, Drawable rightDrawable) {
        View rightBtn = rootView.findViewById(R.id.header_right_btn);
        ViewUtils.visible(rightBtn);
        rightBtn.setBackgroundDrawable(rightDrawable);
    }

    protected void setHeaderRightBtn(View rootView, CharSequence rightText) {
        TextView rightBtn = (TextView) rootView.findViewById(R.id.header_right_btn);
        ViewUtils.visible(rightBtn);
        rightBtn.setText(rightText);
    }


    void onBackClick() {
        // popBackStackImmediate pops right away and returns false on an empty back stack, in which
        // case the click does nothing.
        getFragmentManager().popBackStackImmediate();
    }

    protected AppHelper getAppHelper() {
        return AppHelper.getInstance();
    }


}

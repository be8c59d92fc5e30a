/*
 * Opens the phone-number change screen with its layout, back button and title; init runs last and
 * has an empty body, so the screen adds no behaviour of its own.
 */
package com.belravel.parenteducation.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;

public class PersonModifyPhoneNumberActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_modify_phone_number);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("修改手机号码");
        init();
    }

    void init(){
    }
}

/*
 * Edits the signed-in user's name, email and address. init prefills the three fields from the app
 * helper's stored values. toSave copies the trimmed inputs into the UserInfo returned by
 * getAppHelper and sends it through UserWebService. Only on success is it written back as JSON and
 * the screen closed; failures and errors just toast and keep the screen open for another try.
 */
package com.belravel.parenteducation.activity;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.UserInfo;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.UserWebService;
import com.belravel.parenteducation.webapi.task.UserModifyDataTask;

/**
 * 修改资料：姓名、邮箱、地址，初始值取自本地保存的账户信息；保存成功后写回本地账户信息并关闭。
 */
public class PersonModifyDataActivity extends BaseActivity {

    @Bind(R.id.name_et) EditText nameEt;
    @Bind(R.id.email_et) EditText emailEt;
    @Bind(R.id.address_et) EditText addressEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_modify_data);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("修改资料");
        init();
    }

    void init() {
        nameEt.setText(getAppHelper().getUserName());
        emailEt.setText(getAppHelper().getUserEmail());
        addressEt.setText(getAppHelper().getUserAddress());
    }

    @OnClick(R.id.btn_save)
    void toSave() {
        // The three fields are set on the object getUserInfo returns, and that whole object is
        // sent, so its other fields go out as they were returned.
        final UserInfo userInfo = getAppHelper().getUserInfo();
        // Inputs are trimmed, so " a " is sent as "a"; a field holding only spaces becomes empty
        // and is not rejected.
        userInfo.setUserName(nameEt.getText().toString().trim());
        userInfo.setUserEmail(emailEt.getText().toString().trim());
        userInfo.setUserAddress(addressEt.getText().toString().trim());
        UserWebService.getInstance().doModifyData(true, userInfo, new MyAppServerTaskCallback<UserModifyDataTask.QueryParams, UserModifyDataTask.BodyJO, UserModifyDataTask.ResJO>() {
            @Override
            public void onSuccess(UserModifyDataTask.QueryParams queryParams, UserModifyDataTask.BodyJO bodyJO, UserModifyDataTask.ResJO resJO) {
                // Serialising the same userInfo that was sent keeps local storage matching what
                // the server accepted.
                getAppHelper().setUserInfo(new Gson().toJson(userInfo));
                ToastUtils.show(mActivity, "修改成功");
                finish();
            }

            @Override
            public void onFailure(UserModifyDataTask.QueryParams queryParams, UserModifyDataTask.BodyJO bodyJO, UserModifyDataTask.ResJO resJO) {
                ToastUtils.show(mActivity, "修改失败");
            }

            @Override
            public void onError(Throwable error) {
                ToastUtils.show(mActivity, "修改失败");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound fields when the activity is destroyed; a callback that arrives later is
        // unaffected, since none of the callbacks read a bound field.
        ButterKnife.unbind(this);
    }
}

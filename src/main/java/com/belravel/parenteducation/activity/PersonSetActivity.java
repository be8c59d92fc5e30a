/*
 * Shows the signed-in user's name, email, address and avatar, and offers buttons to edit the phone
 * number, profile or password, or to sign out. The profile is fetched from the user web service on
 * every resume, so changes made on the edit screens show when the user comes back. Views are bound
 * in onCreate and unbound in onDestroy, and the late-answer check in requestData relies on that.
 */
package com.belravel.parenteducation.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.sys.ActivityNav;
import com.belravel.parenteducation.util.ImageLoaderHelper;
import com.belravel.parenteducation.util.SharedpreferencesUtil;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.UserWebService;
import com.belravel.parenteducation.webapi.task.QueryUserLoginTask;
import com.belravel.parenteducation.widget.CircularImage;

public class PersonSetActivity extends BaseActivity{
    @Bind(R.id.my_avatar_view)
    CircularImage myAvatarView;
    @Bind(R.id.name_text)
    TextView nameText;
    @Bind(R.id.email_text)
    TextView emailText;
    @Bind(R.id.address_text)
    TextView addressText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_set);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("个人设置");
    }

    @Override
    public void onResume(){
        super.onResume();
        // Loading here rather than in onCreate reloads the profile each time another screen that
        // was covering this one closes.
        requestData();
    }

    private void requestData() {
        // The user id comes from the app helper. On failure or error nothing is shown and the
        // views keep their previous text.
        UserWebService.getInstance().queryLogin(true, getAppHelper().getUserId(), new MyAppServerTaskCallback<QueryUserLoginTask.QueryParams, QueryUserLoginTask.BodyJO, QueryUserLoginTask.ResJO>() {
            @Override
            public void onSuccess(QueryUserLoginTask.QueryParams queryParams, QueryUserLoginTask.BodyJO bodyJO, QueryUserLoginTask.ResJO resJO) {
                // an answer that comes after onDestroy finds the views unbound
                if (nameText == null) {
                    return;
                }
                nameText.setText(resJO.result.getUserName());
                emailText.setText(resJO.result.getUserEmail());
                addressText.setText(resJO.result.getUserAddress());
                // The avatar value from the result goes to the image helper with the circular view
                // as its target.
                ImageLoaderHelper.displayImage(resJO.result.getAvatar(),myAvatarView);
            }

            @Override
            public void onFailure(QueryUserLoginTask.QueryParams queryParams, QueryUserLoginTask.BodyJO bodyJO, QueryUserLoginTask.ResJO resJO) {

            }

            @Override
            public void onError(Throwable error) {

            }
        });
    }

    @OnClick(R.id.btn_modify_phone_number)
    void toModifyPhoneNumber(){
        ActivityNav.startModifyPhoneNumber(mActivity);
    }
    @OnClick(R.id.btn_modify_data)
    void toModifyData(){
        ActivityNav.startModifyData(mActivity);
    }
    @OnClick(R.id.btn_modify_password)
    void toModifyPassword(){
        ActivityNav.startModifyPassword(mActivity);
    }
    @OnClick(R.id.btn_exit)
    void doExit(){
        mActivity.finish();
        // Removes the saved user details under the key userDetailInfo, then opens the login screen
        // through the clear-top navigation helper.
        SharedpreferencesUtil.getInstance(mActivity).removePreferences("userDetailInfo");
        ActivityNav.startLoginActivityClearTop(mActivity);
        finish();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, and that null is what the success callback in
        // requestData tests.
        ButterKnife.unbind(this);
    }
}

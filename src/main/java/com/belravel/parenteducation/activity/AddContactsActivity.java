/*
 * Screen for adding members to a group whose id arrives as the "qunId" extra. It first lists all
 * candidates with an empty search, and the search button reloads the list with the typed text.
 * Results are sorted alphabetically before display. Each row's add button sends that member's id
 * to qunAddPerson. When the server answers with state "true", the member's state is set to "N",
 * and the next redraw swaps the button for an "added" label. A link opens AddContactsListActivity
 * with the same group id so people can be added from the phone's address book.
 */
package com.belravel.parenteducation.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.ContactMemberInfo;
import com.belravel.parenteducation.sys.ActivityNav;
import com.belravel.parenteducation.util.DialogUtil;
import com.belravel.parenteducation.util.ImageLoaderHelper;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.ContactWebService;
import com.belravel.parenteducation.webapi.task.QueryAllMemberListByConditionTask;
import com.belravel.parenteducation.webapi.task.QunAddPersonTask;

import java.util.Collections;
import java.util.List;

public class AddContactsActivity extends BaseActivity {

  @Bind(R.id.search_input)
  EditText searchInput;
  @Bind(R.id.data_list_view)
  ListView dataListView;

  QuickAdapter<ContactMemberInfo> mDataQuickAdapter;
  String mQunId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_contacts);
    ButterKnife.bind(this);
    setHeaderBackBtn();
    setHeaderTitle("加人");
    init();
  }

  void init(){
    // getStringExtra returns null when the extra is absent; the value is passed on unchanged to
    // every request.
    mQunId = getIntent().getStringExtra("qunId");
    initDataAdapter();
    // The first load sends an empty search text. Later loads send whatever searchText reads from
    // the input.
    requestData("");
  }

  void initDataAdapter(){
    if(mDataQuickAdapter == null){
      mDataQuickAdapter = new QuickAdapter<ContactMemberInfo>(mActivity, R.layout.item_search_friend) {
        @Override
        protected void convert(BaseAdapterHelper helper, final ContactMemberInfo item) {
          helper.setText(R.id.title_text, item.name);
          helper.setText(R.id.content_text, item.phone);
          helper.setOnClickListener(R.id.add_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              requestAddQun(item);
            }
          });
          // Only state "Y" shows the add button. Any other value, including null, shows the added
          // label instead.
          if("Y".equals(item.state)){
            helper.setVisible(R.id.add_btn, true);
            helper.setVisible(R.id.added_text, false);
          }else{
            helper.setVisible(R.id.add_btn, false);
            helper.setVisible(R.id.added_text, true);
          }
          ImageView imageView = helper.getView(R.id.user_avatar_view);
          ImageLoaderHelper.displayImage(item.avatar, imageView);
        }
      };
    }
    dataListView.setAdapter(mDataQuickAdapter);
  }

  @OnClick(R.id.search_btn)
  void searchText(){
    // The text is not trimmed, so surrounding spaces are sent to the server as typed.
    String searchContentStr = searchInput.getText().toString();
    requestData(searchContentStr);
  }

  void requestData(String searchText){
    ContactWebService.getInstance().queryAllMemberListByCondition(true, mQunId, searchText, new MyAppServerTaskCallback<QueryAllMemberListByConditionTask.QueryParams, QueryAllMemberListByConditionTask.BodyJO, QueryAllMemberListByConditionTask.ResJO>() {
      @Override
      public void onSuccess(QueryAllMemberListByConditionTask.QueryParams queryParams, QueryAllMemberListByConditionTask.BodyJO bodyJO, QueryAllMemberListByConditionTask.ResJO resJO) {
        // Sorts the returned list in place before it becomes the adapter's data, so the rows
        // appear in the comparator's alphabetical order.
        Collections.sort(resJO.result, new ContactMemberInfo.AlphabetComparator());
        notifyData(resJO.result);
      }

      @Override
      public void onFailure(QueryAllMemberListByConditionTask.QueryParams queryParams, QueryAllMemberListByConditionTask.BodyJO bodyJO, QueryAllMemberListByConditionTask.ResJO resJO) {
        ToastUtils.show(mActivity, "获取数据失败");
      }

      @Override
      public void onError(Throwable t) {
        ToastUtils.show(mActivity, "获取数据失败");
      }
    });
  }

  void requestAddQun(final ContactMemberInfo memberInfo){
    final Dialog loadDialog = DialogUtil.getLoadDialog(mActivity, "添加中...");
    loadDialog.show();
    ContactWebService.getInstance().qunAddPerson(true, mQunId, memberInfo.id, new MyAppServerTaskCallback<QunAddPersonTask.QueryParams, QunAddPersonTask.BodyJO, QunAddPersonTask.ResJO>() {
      @Override
      public void onSuccess(QunAddPersonTask.QueryParams queryParams, QunAddPersonTask.BodyJO bodyJO, QunAddPersonTask.ResJO resJO) {
        loadDialog.dismiss();
        // A null result only closes the dialog; no toast is shown and the row is left as it was.
        if(resJO.result != null){
          ToastUtils.show(mActivity, resJO.result.message);
          if("true".equals(resJO.result.state)){
            // Changing the item's state and then notifying the adapter makes convert redraw this
            // row with the added label and no add button.
            memberInfo.state = "N";
            mDataQuickAdapter.notifyDataSetChanged();
          }
        }
      }

      @Override
      public void onFailure(QunAddPersonTask.QueryParams queryParams, QunAddPersonTask.BodyJO bodyJO, QunAddPersonTask.ResJO resJO) {
        // Failure and error only close the dialog, without any message to the user.
        loadDialog.dismiss();
      }

      @Override
      public void onError(Throwable t) {
        loadDialog.dismiss();
      }
    });
  }

  void notifyData(List<ContactMemberInfo> resultList){
    mDataQuickAdapter.replaceAll(resultList);
    mDataQuickAdapter.notifyDataSetChanged();
  }

  @OnClick(R.id.mobile_contact_layout)
  void toMobile(){
    // Passes the same group id on, so numbers picked from the phone contacts go into the same
    // group.
    ActivityNav.startAddContactsList(mActivity, mQunId);
  }
}

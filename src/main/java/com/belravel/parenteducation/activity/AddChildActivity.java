/*
 * Screen that links a child to the parent. On creation it fetches the school list into a spinner;
 * the add button then validates the name and ID fields, takes the selected school and sends all
 * three to MyChildWebService.addChild behind a loading dialog. regist stores stuName and cardno in
 * fields, and requestData reads them when it builds the request, so the two must run in that
 * order. On success the screen closes. On failure a toast is shown and the form stays filled so
 * the user can retry.
 */
package com.belravel.parenteducation.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.SchoolInfo;
import com.belravel.parenteducation.util.DialogUtil;
import com.belravel.parenteducation.util.MyTextUtils;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.MyChildWebService;
import com.belravel.parenteducation.webapi.task.BoundChildTask;
import com.belravel.parenteducation.webapi.task.SchoolAllTask;

import java.util.List;

public class AddChildActivity extends BaseActivity {

  @Bind(R.id.spinner)
  Spinner mSpinner;

  @Bind(R.id.name_edit)
  EditText nameEdit;

  @Bind(R.id.id_card_edit)
  EditText idCardEdit;

  QuickAdapter<SchoolInfo> mDataQuickAdapter;

  String stuName;
  String cardno;
  String schId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_child);
    // Must come before init(), which sets the adapter on mSpinner and would hit a null field
    // otherwise.
    ButterKnife.bind(this);
    setHeaderBackBtn();
    setHeaderTitle("添加孩子");
    init();
  }

  void init(){
    // Built only once, so a second init() reuses the adapter and its rows instead of replacing it.
    if(mDataQuickAdapter == null){
      mDataQuickAdapter = new QuickAdapter<SchoolInfo>(mActivity, R.layout.item_text) {
        @Override
        protected void convert(BaseAdapterHelper helper, SchoolInfo item) {
          helper.setText(R.id.text, item.schName);
        }

				// Spinner rejects adapters that report more than one view type, so the count is
				// pinned to 1 here.
				@Override
				public int getViewTypeCount() {
					return 1;
				}
			};
    }
    mSpinner.setAdapter(mDataQuickAdapter);

    request();
  }

  void regist(){
    // Input is trimmed first, so a name made only of spaces counts as blank and stops the submit
    // with a toast.
    stuName = nameEdit.getText().toString().trim();
    if(MyTextUtils.isBlank(stuName)){
      ToastUtils.show(mActivity, "请输入姓名");
      return ;
    }
    cardno = idCardEdit.getText().toString().trim();
    if(MyTextUtils.isBlank(cardno)){
      ToastUtils.show(mActivity, "请输入学号");
      return;
    }
    int position = mSpinner.getSelectedItemPosition();
    // no school selected (e.g. list not loaded yet)
    if(position < 0){
      return;
    }
    // The spinner position indexes straight into the adapter's list. For example, position 2 gives
    // the third school returned by schoolAll, and its id becomes schId.
    SchoolInfo schoolInfo = mDataQuickAdapter.getItem(position);
    schId = schoolInfo.id;
    requestData(schId);
  }

  void notifyData(List<SchoolInfo> resultList){
    // replaceAll swaps out the whole list, so a repeated request shows the latest schools rather
    // than appending to the old ones.
    mDataQuickAdapter.replaceAll(resultList);
    mDataQuickAdapter.notifyDataSetChanged();
  }

  /**
   * Failure and error show a toast. The spinner then stays empty, and regist returns silently
   * because no position is selected.
   */
  void request(){
    MyChildWebService.getInstance().schoolAll(true, new MyAppServerTaskCallback<SchoolAllTask.QueryParams, SchoolAllTask.BodyJO, SchoolAllTask.ResJO>() {
      @Override
      public void onSuccess(SchoolAllTask.QueryParams queryParams, SchoolAllTask.BodyJO bodyJO, SchoolAllTask.ResJO resJO) {
        notifyData(resJO.result);
      }

      @Override
      public void onFailure(SchoolAllTask.QueryParams queryParams, SchoolAllTask.BodyJO bodyJO, SchoolAllTask.ResJO resJO) {
        ToastUtils.show(mActivity, "获取数据失败");
      }

      @Override
      public void onError(Throwable t) {
        ToastUtils.show(mActivity, "获取数据失败");
      }
    });
  }

  void requestData(String schId){
    // The dialog is final so every callback can close it. Each of the three paths below cancels
    // it.
    final Dialog dialog = DialogUtil.getLoadDialog(mActivity, "添加中");
    dialog.show();
    MyChildWebService.getInstance().addChild(true, stuName, cardno, schId, new MyAppServerTaskCallback<BoundChildTask.QueryParams, BoundChildTask.BodyJO, BoundChildTask.ResJO>() {
      @Override
      public void onSuccess(BoundChildTask.QueryParams queryParams, BoundChildTask.BodyJO bodyJO, BoundChildTask.ResJO resJO) {
        ToastUtils.show(mActivity, "添加成功！");
        dialog.cancel();
        // Closing the screen is the only success outcome; nothing is passed back to the caller.
        finish();
      }

      @Override
      public void onFailure(BoundChildTask.QueryParams queryParams, BoundChildTask.BodyJO bodyJO, BoundChildTask.ResJO resJO) {
        ToastUtils.show(mActivity, "添加失败！");
        dialog.cancel();
      }

      @Override
      public void onError(Throwable t) {
        ToastUtils.show(mActivity, "添加失败，请稍后再试");
        dialog.cancel();
      }
    });
  }
  @OnClick(R.id.add_btn)
  void addbtn(){
    // The click only delegates, so all validation stays in regist.
    regist();
  }

}

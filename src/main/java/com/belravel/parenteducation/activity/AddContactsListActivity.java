/*
 * Lists the phone's own contacts so that any of them can be added to the group given by the
 * "qunId" extra. requestData reads the contacts on a NetAsyncTask: getPhoneContacts appends one
 * entry per phone-number row to contactsListInfos, and onPost hands that list to the adapter. A
 * row's add button strips spaces from the number and sends it to qunAddPerson. A toast reports
 * success, or shows the server's message otherwise.
 */
package com.belravel.parenteducation.activity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.avoscloud.chat.util.NetAsyncTask;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.AddContactsListInfo;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.ContactWebService;
import com.belravel.parenteducation.webapi.task.QunAddPersonTask;

import java.util.ArrayList;
import java.util.List;

public class AddContactsListActivity extends BaseActivity {

  @Bind(R.id.data_list_view)
  ListView mDataListView;

  QuickAdapter<AddContactsListInfo> mDataQuickAdapter;

  String mQunId;

  /**
   * Filled only by getPhoneContacts and never cleared. It holds every row read since the activity
   * was created and is passed as a whole to notifyData.
   */
  List<AddContactsListInfo> contactsListInfos = new ArrayList<AddContactsListInfo>();

  /**
   * The order of these columns fixes the index constants below. For example, Phone.NUMBER is
   * second, so it is read with index 1.
   */
  private static final String[] PHONES_PROJECTION = new String[] {
    Phone.DISPLAY_NAME, Phone.NUMBER, Photo.PHOTO_ID,Phone.CONTACT_ID};

  /**联系人显示名称**/
  private static final int PHONES_DISPLAY_NAME_INDEX = 0;

  /**电话号码**/
  private static final int PHONES_NUMBER_INDEX = 1;

  /**头像ID**/
  private static final int PHONES_PHOTO_ID_INDEX = 2;

  /**联系人的ID**/
  private static final int PHONES_CONTACT_ID_INDEX = 3;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_contacts_list);
    ButterKnife.bind(this);
    setHeaderBackBtn();
    setHeaderTitle("通讯录");
    init();
  }

  void init(){
    mQunId = getIntent().getStringExtra("qunId");
    initDataAdapter();
    requestData();
  }

  void initDataAdapter(){
    if(mDataQuickAdapter == null){
      mDataQuickAdapter = new QuickAdapter<AddContactsListInfo>(mActivity, R.layout.item_add_contacts_list) {
        @Override
        protected void convert(BaseAdapterHelper helper, final AddContactsListInfo item) {
          helper.setText(R.id.name_text, item.name);
          helper.setText(R.id.phone_text, item.phone);
          helper.setOnClickListener(R.id.add_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Spaces are removed before sending, so "123 456 7890" goes out as "1234567890". The
              // phone number is passed where AddContactsActivity passes a member id.
              String phone = item.phone.replaceAll(" ","");
              requestAddQun(phone);
            }
          });
        }
      };
    }
    mDataListView.setAdapter(mDataQuickAdapter);
    mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      }
    });
  }

  void requestAddQun(String phone){
    ContactWebService.getInstance().qunAddPerson(true, mQunId, phone, new MyAppServerTaskCallback<QunAddPersonTask.QueryParams, QunAddPersonTask.BodyJO, QunAddPersonTask.ResJO>() {
      @Override
      public void onSuccess(QunAddPersonTask.QueryParams queryParams, QunAddPersonTask.BodyJO bodyJO, QunAddPersonTask.ResJO resJO) {
        // Only the state "true" is a success; any other state shows the server's message.
        if (resJO.result != null && "true".equals(resJO.result.state)) {
          ToastUtils.show(mActivity, "加人成功");
        } else if (resJO.result != null) {
          ToastUtils.show(mActivity, resJO.result.message);
        }
      }

      @Override
      public void onFailure(QunAddPersonTask.QueryParams queryParams, QunAddPersonTask.BodyJO bodyJO, QunAddPersonTask.ResJO resJO) {
        // On failure the server's message is shown only when a result object came back; otherwise
        // nothing is displayed.
        if (resJO.result != null) {
          ToastUtils.show(mActivity, resJO.result.message);
        }
      }

      @Override
      public void onError(Throwable t) {
        ToastUtils.show(mActivity, "加人失败");
      }
    });
  }


  void requestData(){
    // Contacts are read off the UI thread. onPost shows whatever was collected, and says so when
    // reading failed (e non-null).
    new NetAsyncTask(mActivity, true) {
      @Override
      protected void doInBack() throws Exception {
        getPhoneContacts();
      }

      @Override
      protected void onPost(Exception e) {
        if (e != null) {
          ToastUtils.show(mActivity, "读取通讯录失败");
        }
        notifyData(contactsListInfos);
      }
    }.execute();
  }

  private void getPhoneContacts() {
    ContentResolver resolver = mActivity.getContentResolver();

    // 获取手机联系人
    Cursor phoneCursor = resolver.query(Phone.CONTENT_URI,PHONES_PROJECTION, null, null, "sort_key");

    if (phoneCursor != null) {
      while (phoneCursor.moveToNext()) {

        //得到手机号码
        String phoneNumber = phoneCursor.getString(PHONES_NUMBER_INDEX);
        //当手机号码为空的或者为空字段 跳过当前循环
        if (TextUtils.isEmpty(phoneNumber))
          continue;

        //得到联系人名称
        String contactName = phoneCursor.getString(PHONES_DISPLAY_NAME_INDEX);

        //得到联系人ID
        Long contactid = phoneCursor.getLong(PHONES_CONTACT_ID_INDEX);



        // Only the name and the raw number are copied; the photo id in the projection is not used.
        AddContactsListInfo contactsListInfo = new AddContactsListInfo();
        contactsListInfo.name = contactName;
        contactsListInfo.phone = phoneNumber;
        contactsListInfos.add(contactsListInfo);
      }

      // Closed only when the query returned a cursor; a null cursor leaves the list unchanged, so
      // the screen shows nothing new.
      phoneCursor.close();
    }
  }

  void notifyData(List<AddContactsListInfo> resultList){
    // replaceAll receives the activity's own list, so the adapter shows exactly what has been read
    // so far.
    mDataQuickAdapter.replaceAll(resultList);
    mDataQuickAdapter.notifyDataSetChanged();
  }

}

/*
 * Shows a chat screen in which every list row holds both a sent-message section and a
 * received-message section, and only one is made visible per message. onCreate binds the views and
 * then calls init. init creates the adapter before requestData fills it with two fixed messages
 * through notifyData, which replaces the adapter contents.
 */
package com.belravel.parenteducation.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.ChatInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天
 */
public class ChatActivity extends BaseActivity {


    /**
     * Created once in initAdapter; notifyData replaces its rows.
     */
    QuickAdapter<ChatInfo> chatInfoQuickAdapter;

    @Bind(R.id.chat_list_view)
    ListView chatListView;

    @Bind(R.id.content_input)
    EditText contentInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("聊天");
        init();
    }

    void init(){
        initAdapter();
        // The adapter is set before data is requested, since notifyData uses it directly.
        requestData();
    }

    /**
     * init adapter
     */
    void initAdapter() {
        if (chatInfoQuickAdapter == null) {
            chatInfoQuickAdapter = new QuickAdapter<ChatInfo>(mActivity, R.layout.chat_my_item) {

                @Override
                protected void convert(BaseAdapterHelper helper, ChatInfo item) {
                    // A sender id of "1" shows the message on the own side; any other id,
                    // including null, shows it on the other side. Both sections are set every time
                    // because row views are reused.
                    if ("1".equals(item.getFromUid())) {
                        helper.setVisible(R.id.chat_my_layout, true);
                        helper.setVisible(R.id.chat_other_layout, false);
                        helper.setText(R.id.my_msg_text, item.getMessage());
                    } else {
                        helper.setVisible(R.id.chat_my_layout, false);
                        helper.setVisible(R.id.chat_other_layout, true);
                        helper.setText(R.id.other_msg_text, item.getMessage());
                    }

                }
            };
        }
        chatListView.setAdapter(chatInfoQuickAdapter);
    }

    void requestData(){
        // A fixed list: one message from sender "1" and a reply from sender "2", so both row
        // sections appear.
        List<ChatInfo> resultList = new ArrayList<>();

        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setMessage("还在吗");
        chatInfo.setFromUid("1");
        resultList.add(chatInfo);

        ChatInfo chatInfo2 = new ChatInfo();
        chatInfo2.setMessage("在");
        chatInfo2.setFromUid("2");
        resultList.add(chatInfo2);

        notifyData(resultList);
    }

    void notifyData(List<ChatInfo> data){
        chatInfoQuickAdapter.replaceAll(data);
        chatInfoQuickAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.send_btn)
    void doSend() {

    }
}

// Stand-in for the LeanChat lib's ChatActivity: shows the messages of the conversation named by the "convid"
// extra and sends typed text into the in-process IM store. (Its layout lc_chat lives in stubs/res, merged
// into the app's R.)
package com.avoscloud.leanchatlib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.avoscloud.leanchatlib.controller.ConversationHelper;
import com.avoscloud.leanchatlib.controller.MessageHelper;
import com.avoscloud.leanchatlib.utils.LogUtils;
import com.avoscloud.leanchatlib.R;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ChatActivity extends Activity {
    protected AVIMConversation conversation;
    protected View addLocationBtn;

    private ChatActivityEventListener eventListener;
    private ListView messageListView;
    private EditText textEdit;
    private QuickAdapter<AVIMMessage> messageAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lc_chat);
        if (this instanceof ChatActivityEventListener) {
            eventListener = (ChatActivityEventListener) this;
        }
        conversation = ChatManager.getInstance().lookUpConversationById(getIntent().getStringExtra("convid"));
        ((TextView) findViewById(R.id.lc_chat_title)).setText(ConversationHelper.nameOfConversation(conversation));
        textEdit = (EditText) findViewById(R.id.lc_text_edit);
        addLocationBtn = findViewById(R.id.lc_location_btn);
        addLocationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eventListener != null) {
                    eventListener.onAddLocationButtonClicked(v);
                }
            }
        });
        findViewById(R.id.lc_send_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });

        final String selfId = ChatManager.getInstance().getSelfId();
        final SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
        messageAdapter = new QuickAdapter<AVIMMessage>(this, R.layout.lc_chat_item) {
            @Override
            protected void convert(BaseAdapterHelper helper, AVIMMessage item) {
                String from = item.getFrom().equals(selfId) ? "我"
                        : ConversationHelper.nameOfMember(conversation, item.getFrom());
                helper.setText(R.id.lc_from_text, from + "  " + format.format(new Date(item.getTimestamp())));
                CharSequence outline = MessageHelper.outlineOfMsg(item);
                helper.setText(R.id.lc_content_text, outline == null ? "" : outline.toString());
            }
        };
        messageListView = (ListView) findViewById(R.id.lc_message_list);
        messageListView.setAdapter(messageAdapter);
        messageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AVIMMessage message = messageAdapter.getItem(position);
                if (eventListener == null) {
                    return;
                }
                if (message instanceof AVIMImageMessage) {
                    eventListener.onImageMessageViewClicked((AVIMImageMessage) message, null);
                } else if (message instanceof AVIMLocationMessage) {
                    eventListener.onLocationMessageViewClicked((AVIMLocationMessage) message);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        showMessages();
    }

    protected void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    void sendText() {
        final String text = textEdit.getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        AVIMTextMessage message = new AVIMTextMessage();
        message.setText(text);
        conversation.sendMessage(message, new AVIMConversationCallback() {
            @Override
            public void done(AVIMException e) {
                if (e != null) {
                    LogUtils.logException(e);
                    return;
                }
                textEdit.setText("");
                showMessages();
                if (Boolean.TRUE.equals(conversation.getAttribute(ConversationHelper.ATTR_MASS_SEND))
                        && eventListener != null) {
                    eventListener.multipleSend(conversation, text);
                }
            }
        });
    }

    /** Shows every message, latest at the bottom, and marks the conversation read for the current user. */
    void showMessages() {
        messageAdapter.replaceAll(conversation.getMessages());
        messageListView.setSelection(messageAdapter.getCount() - 1);
        ChatManager.getInstance().getRoomsTable().clearUnread(conversation.getConversationId());
    }
}

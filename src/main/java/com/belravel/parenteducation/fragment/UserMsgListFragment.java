/*
 * Shows the chat rooms loaded by ConversationManager as a swipeable list and refreshes it each
 * time the fragment resumes. The view is bound in onCreateView, and the swipe menu and adapter are
 * set up once the activity exists. onResume starts a background load whose result replaces the
 * adapter's rows. A swipe exposes one delete item that removes the room from the local rooms table
 * and reloads; a tap opens either a school news page or a chat. The header buttons toggle the home
 * menu and start picking recipients for a new message.
 */
package com.belravel.parenteducation.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.avoscloud.chat.service.ConversationManager;
import com.avoscloud.chat.util.NetAsyncTask;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.avoscloud.leanchatlib.controller.ConversationHelper;
import com.avoscloud.leanchatlib.controller.MessageHelper;
import com.avoscloud.leanchatlib.model.ConversationType;
import com.avoscloud.leanchatlib.model.Room;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.parenteducation.HomeActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.activity.LeanChatActivity;
import com.belravel.parenteducation.sys.ActivityNav;
import com.belravel.parenteducation.util.ImageLoaderHelper;
import com.belravel.parenteducation.util.ViewUtils;
import com.readystatesoftware.viewbadger.BadgeView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UserMsgListFragment extends BaseFragment{

    /**
     * Filled by the generated binder in onCreateView, which runs before onActivityCreated, so init
     * always finds it set.
     */
    @Bind(R.id.data_list_view)
    SwipeMenuListView mDataListView;

    /**
     * Created on the first init only and kept across view recreation, so a new list view gets the
     * same adapter with its last rows.
     */
    QuickAdapter<Room> mDataQuickAdapter;
    /**
     * Written by the background load and read in its onPost; it keeps the previous list until a
     * load assigns a new one.
     */
    List<Room> rooms= null;


    public UserMsgListFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.msg_fr, container, false);
        // Binding has to come before init, since initMenuListView and initDataAdapter both use
        // mDataListView.
        ButterKnife.bind(this, rootView);
        setHeaderTitle(rootView, "消息");
        setHeaderRightBtn(rootView, "发消息");
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so the bound list view exists; init is repeated each time the
        // view is recreated.
        init();
    }

    void init(){
        initMenuListView();
        initDataAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so rooms changed while another screen was in front appear when
        // the user comes back.
        requestData();
    }

    void initMenuListView() {
        // Builds the same single swipe item for every row, a red-orange delete button 90 dp wide.
        // It becomes menu index 0, the only index the click listener handles.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        mActivity);
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(ViewUtils.dp2px(mActivity, 90));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(18);
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        mDataListView.setMenuCreator(creator);

        // set SwipeListener
        mDataListView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
                // swipe start
            }

            @Override
            public void onSwipeEnd(int position) {
                // swipe end
            }
        });

        mDataListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                boolean flag = false;
                // index is the item's place in the row's swipe menu; 0 is the delete item, the
                // only one created.
                switch (index) {
                    case 0:
                        // position indexes the adapter's current rows, so this is the room shown
                        // in the swiped row.
                        Room room = mDataQuickAdapter.getItem(position);
                        // Deletes only the local record of the room by conversation id;
                        // requestData then reloads, and the row disappears once that background
                        // load finishes.
                        ChatManager.getInstance().getRoomsTable()
                                .deleteRoom(room.getConversationId());
                        requestData();
                        break;
                }
                return flag;// false : close the menu; true : not close the menu
            }
        });
    }

    /**
     * Builds the row adapter on the first call only, but attaches it and the item click listener
     * to the current list view on every call.
     */
    void initDataAdapter(){
        if(mDataQuickAdapter == null){
            mDataQuickAdapter = new QuickAdapter<Room>(mActivity, R.layout.msg_list_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, Room item) {
                    // The conversation supplies the row's title and decides which avatar is shown.
                    AVIMConversation conversation = item.getConversation();
                    helper.setText(R.id.title_text, ConversationHelper.nameOfConversation(conversation));
                    // Content, time and unread badge come from the room's last message; a room
                    // without one shows them empty, since the row may have shown another room.
                    if (item.getLastMessage() != null) {
                        Date date = new Date(item.getLastMessage().getTimestamp());
                        // Formats in the device's default time zone; for example, a message sent
                        // at 14:07 on 5 March shows as 03-05 14:07.
                        SimpleDateFormat smp = new SimpleDateFormat("MM-dd HH:mm");
                        CharSequence msg = MessageHelper.outlineOfMsg(item.getLastMessage());
                        // String.valueOf on a null outline would give the text null, so a null
                        // outline leaves the content empty instead.
                        String showContent="";
                        if(msg!=null) {
                            showContent=String.valueOf(msg);
                        }
                        helper.setText(R.id.content_text, showContent);

                        helper.setText(R.id.time_text, smp.format(date));
                        BadgeView unreadBv = helper.getView(R.id.unread_badge);
                        // A count of 3 shows a badge reading 3; zero or less hides it, since a
                        // reused row may still show an earlier badge.
                        if (item.getUnreadCount() > 0) {
                            unreadBv.setText(String.valueOf(item.getUnreadCount()));
                            unreadBv.show();
                        } else {
                            unreadBv.hide();
                        }
                    } else {
                        helper.setText(R.id.content_text, "");
                        helper.setText(R.id.time_text, "");
                        ((BadgeView) helper.getView(R.id.unread_badge)).hide();
                    }
                    final ImageView imageView = helper.getView(R.id.user_avatar_view);
                    // Group rooms get a fixed group icon, notice rooms the news icon, and other
                    // rooms load the other member's avatar by that member's id.
                    if (ConversationHelper.typeOfConversation(conversation) == ConversationType.Group) {
                        imageView.setImageResource(R.drawable.friend_default_ico_63);
                    } else {
                        if ("Information".equals(conversation.getAttribute("noticeType"))) {
                            imageView.setImageResource(R.drawable.news_notice_ico);
                        } else {
                            String otherId = ConversationHelper.otherIdOfConversation(conversation);
                            ImageLoaderHelper.displayImage(otherId, imageView);
                        }
                    }
                }
            };
        }
        // Set on each call, so a recreated list view shows the adapter's existing rows until
        // requestData replaces them.
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the adapter's current list, the same source the delete action uses.
                Room room = mDataQuickAdapter.getItem(position);
                AVIMConversation conversation = room.getConversation();
                // A notice whose last message is a text with attrs opens its school's news (a
                // missing "schId" reaches startSchoolNews as the text "null"); any other room,
                // a notice without such a message included, opens as a chat.
                if ("Information".equals(conversation.getAttribute("noticeType"))
                        && room.getLastMessage() instanceof AVIMTextMessage
                        && ((AVIMTextMessage) room.getLastMessage()).getAttrs() != null) {
                    AVIMTextMessage avimTextMessage = (AVIMTextMessage) room.getLastMessage();
                    ActivityNav.startSchoolNews(mActivity,String.valueOf(avimTextMessage.getAttrs().get("schId")));
                } else {
                    LeanChatActivity.chatByConversation(getActivity(), conversation);
                }
            }
        });
    }

    /**
     * Runs findAndCacheRooms off the main thread through NetAsyncTask and hands the list to
     * notifyData in onPost. onPost does not look at the exception; it refreshes whenever rooms is
     * non-null, which may still be the list from an earlier load.
     */
    void requestData(){
        (new NetAsyncTask(mActivity, false) {
            @Override
            protected void doInBack() throws Exception {
                rooms = ConversationManager.getInstance().findAndCacheRooms();
            }

            @Override
            protected void onPost(Exception e) {
                if (rooms != null) {
                    notifyData(rooms);
                }
            }
        }).execute();
    }

    void notifyData(List<Room> resultList){
        // replaceAll swaps in the whole loaded list, so deleted rooms drop out and row order
        // follows the loaded order.
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Requires the host activity to be HomeActivity; any other host fails the cast with a
     * ClassCastException.
     */
    @OnClick(R.id.header_menu_btn)
    void showHomeMenu(){
        ((HomeActivity)mActivity).toggleMenu();
    }

    /**
     * The request goes through the activity's startActivityForResult, so the result is delivered
     * to the host activity's onActivityResult, not to this fragment.
     */
    @OnClick(R.id.header_right_btn)
    void toSend(){
        ActivityNav.startChooseGroupAndColleague(mActivity);
    }
}

/*
 * Hosts the main screen: three fragments declared in the layout act as tabs that the radio buttons
 * switch between, and a left sliding menu holds a LeftMenuFragment. onCreate sets the layout and
 * binds views, then init finds the fragments, builds the menu and starts on the message tab. A
 * local broadcast receiver lives from init to onDestroy, the back key needs two presses within two
 * seconds to quit, and a lost chat connection reopens the chat client.
 */
package com.belravel.parenteducation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avoscloud.leanchatlib.controller.ChatManager;
import com.avoscloud.leanchatlib.utils.LogUtils;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.belravel.parenteducation.fragment.ApplyFragment;
import com.belravel.parenteducation.fragment.ContactFragment;
import com.belravel.parenteducation.fragment.LeftMenuFragment;
import com.belravel.parenteducation.fragment.UserMsgListFragment;
import com.belravel.parenteducation.push.PushEnum;
import com.belravel.parenteducation.sys.AppHelper;
import com.readystatesoftware.viewbadger.BadgeView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class HomeActivity extends BaseActivity implements ChatManager.ConnectionListener {
    @Bind(R.id.main_msg_btn)
    RadioButton mainMsgBtn;
    @Bind(R.id.msg_badge)
    BadgeView msgBadge;
    @Bind(R.id.main_contact_btn)
    RadioButton mainContactBtn;
    @Bind(R.id.contact_badge)
    BadgeView contactBadge;
    @Bind(R.id.main_apply_btn)
    RadioButton mainApplyBtn;
    UserMsgListFragment mUserMsgListFragment;
    ContactFragment mContactFragment;
    ApplyFragment mApplyFragment;
    SlidingMenu menu;
    boolean isShowLeftmenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_act);
        // 异步获得当前版本的信息
        UmengUpdateAgent.update(this);

        // 设置非wifi情况下是否提示下载更新,默认为true(可以提示)；
        // 设置成false,表示任何网络都会提示更新
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        // Binding must follow setContentView, and init must follow binding, because init uses the
        // badge fields and the fragments of this layout.
        ButterKnife.bind(this);
        init();
    }

    void init() {
        msgBadge.hide();
        contactBadge.hide();
        IntentFilter f = new IntentFilter();
        f.addAction("com.belravel.android.parenteducation.notification.BROADCAST_ACTION_GET_MESSAGE");
        // Registration and unregistration both go through the application context's
        // LocalBroadcastManager, so onDestroy reaches the same manager; f is copied into a new
        // filter with the same action.
        LocalBroadcastManager.getInstance(AppHelper.getInstance().getContext()).registerReceiver(mBroadcastReceiverListener, new IntentFilter(f));
        // These fragments come from the inflated layout, so they already exist here; the show
        // methods need all three to be non-null.
        mUserMsgListFragment = (UserMsgListFragment) getSupportFragmentManager().findFragmentById(R.id.msg_fragment);
        mContactFragment = (ContactFragment) getSupportFragmentManager().findFragmentById(R.id.contact_fragment);
        mApplyFragment = (ApplyFragment) getSupportFragmentManager().findFragmentById(R.id.apply_fragment);
        // 实例化滑动菜单对象
        menu = new SlidingMenu(mActivity);

        // 设置滑动菜单从左侧滑出
        menu.setMode(com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.LEFT);
        // 设置滑动接触模式
        menu.setTouchModeAbove(com.jeremyfeinstein.slidingmenu.lib.SlidingMenu.TOUCHMODE_MARGIN);
        // 设置滑动阴影的宽度
        menu.setShadowWidthRes(R.dimen.shadow_width);

        // 设置滑动菜单离屏的宽度
        menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);

        // TOUCHMODE_MARGIN set above opens the menu only by swiping from the screen edge; 0.35
        // sets how much the menu fades while it slides.
        menu.setFadeDegree(0.35f);
        // 设置滑动菜单的附加在activity上
        menu.attachToActivity(this,
                SlidingMenu.SLIDING_CONTENT);

        // 关联一个侧拉栏（为滑动菜单设置布局）
        menu.setMenu(R.layout.frame_menu);

        // 为侧拉栏添加fragment
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.menu, new LeftMenuFragment()).commit();

        // Starts on the message tab so only one fragment is visible after launch.
        showMsg();
    }

    public void toggleMenu() {
        if (menu.isMenuShowing()) {
            menu.showContent();
        } else {
            menu.showMenu();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init; without it the receiver would stay registered after
        // the activity is gone.
        LocalBroadcastManager.getInstance(AppHelper.getInstance().getContext()).unregisterReceiver(mBroadcastReceiverListener);
    }

    @OnClick(R.id.main_msg_btn)
    void toMsg() {
        showMsg();
    }

    @OnClick(R.id.main_contact_btn)
    void toContact() {
        showContact();
    }

    @OnClick(R.id.main_apply_btn)
    void toApply() {
        showApply();
    }

    /**
     * Each tab method commits one transaction that shows its fragment and hides the other two, so
     * exactly one of the three is visible after any of them runs.
     */
    public void showMsg() {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.show(mUserMsgListFragment);
        transaction.hide(mContactFragment);
        transaction.hide(mApplyFragment);
        transaction.commit();
    }

    public void showContact() {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.hide(mUserMsgListFragment);
        transaction.show(mContactFragment);
        transaction.hide(mApplyFragment);
        transaction.commit();
    }

    void showApply() {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.hide(mUserMsgListFragment);
        transaction.hide(mContactFragment);
        transaction.show(mApplyFragment);
        transaction.commit();
    }

    /**
     * Time of the last back press that showed the exit prompt; 0 means none yet, so the first
     * press always prompts.
     */
    private long mExitTime = 0;// 计时

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a first press at t=10000 gives 10000-0 > 2000, so the toast shows and
            // mExitTime becomes 10000; a second press at 11500 gives 1500, not over 2000, so the
            // activity finishes and the process exits. A press more than two seconds later prompts
            // again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT)
                        .show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Returning true consumes every back press, so the default back handling never runs
            // here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    void requestUnreadCount() {
    }

    @Override
    public void onConnectionChanged(boolean connect) {
        // Only a lost connection is handled: the chat manager is set up again with the stored user
        // id and the client reopened; an open failure is only logged.
        if (!connect) {
            ChatManager chatManager = ChatManager.getInstance();
            chatManager.setupManagerWithUserId(getAppHelper().getUserId());
            chatManager.openClient(new AVIMClientCallback() {
                @Override
                public void done(AVIMClient avimClient, AVIMException e) {
                    if (e != null) {
                        LogUtils.logException(e);
                    }
                }
            });
        }
    }

    /**
     * 広播接收者
     */
    private final BroadcastReceiver mBroadcastReceiverListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // valueOf throws when the module extra is missing or matches no PushEnum constant;
                // the catch turns that into a printed stack trace.
                PushEnum module = PushEnum.valueOf(intent.getStringExtra("module"));
                switch (module) {
                    case DOCUMENT:
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}

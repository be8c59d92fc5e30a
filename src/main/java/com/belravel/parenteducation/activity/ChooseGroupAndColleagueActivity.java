/*
 * Lets the user pick message receivers from two sources, the user's quns (each split into groups
 * of members) or colleague groups, and then opens a chat. init requests the qun list, the first
 * qun's members and the colleague list, and each response refills a list that an adapter shows.
 * Each pick of a qun, group or person builds ChooseReceiverInfo entries: classify 1 marks the qun
 * side and 2 the colleague side, and type gives the level within that side. Picked people collect
 * in chooseReceiverInfos while the grid shows one chip per pick, with mGroupReceivers linking each
 * group chip to its people. Removing a chip or clearing all resets the check flags through
 * showAddBtn, and toAdd opens a single or group chat.
 */
package com.belravel.parenteducation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.adapter.ChooseColleagueAdapter;
import com.belravel.parenteducation.adapter.ChooseQunMemberAdapter;
import com.belravel.parenteducation.bean.ChooseReceiverInfo;
import com.belravel.parenteducation.bean.ColleagueGroupInfo;
import com.belravel.parenteducation.bean.ColleagueInfo;
import com.belravel.parenteducation.bean.QunGroupInfo;
import com.belravel.parenteducation.bean.QunInfo;
import com.belravel.parenteducation.bean.QunMemberInfo;
import com.belravel.parenteducation.util.ChatUtil;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.util.ViewUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.ContactWebService;
import com.belravel.parenteducation.webapi.task.ColleagueListTask;
import com.belravel.parenteducation.webapi.task.QueryMyQunListTask;
import com.belravel.parenteducation.webapi.task.QueryQunMemberListTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 选择交流群和选择同事的activity
 * Notes:
 * 选择群的时候，可选项：
 * 1.群的列表
 * 2.群成员列表（某个特定群）
 * <p/>
 * 选择同事的时候，可选项：
 * 1.老师的分组列表
 * 2.老师列表（某个特定组）
 */
public class ChooseGroupAndColleagueActivity extends BaseActivity {

    /**
     * These are the two values sendType takes; toAdd passes the extra true argument to
     * ChatUtil.toGroupChat only for QUN_GROUP_SEND.
     */
    public static final String QUN_GROUP_SEND = "qunGroupSend";
    public static final String COLLEAGUE_GROUP_SEND = "colleagueGroupSend";

    /**
     * Set to QUN_GROUP_SEND in init and rewritten by the chooseTypeRg listener on every tab
     * change.
     */
    String sendType;//区别 群组发送和职工组发送

    /**
     * All bound fields are filled by ButterKnife.bind in onCreate and must not be touched before
     * that call.
     */
    @Bind(R.id.header_back_btn)
    ImageButton headerBackBtn;
    @Bind(R.id.header_title)
    TextView headerTitle;
    @Bind(R.id.header_right_btn)
    TextView headerRightBtn;
    @Bind(R.id.header_right_layout)
    LinearLayout headerRightLayout;
    /**
     * Grid of chips, one per pick, either a single person or a whole group, backed by
     * mChooseReceiverQuickAdapter.
     */
    @Bind(R.id.selected_member_list)
    GridView selectedMemberList;
    /**
     * Expandable list of the groups and members of the qun currently shown, backed by
     * mQunMemberDataAdapter over mQunMemberInfos.
     */
    @Bind(R.id.member_list_view)
    ExpandableListView memberListView;

    /**
     * One row per qun; clicking a row shows its members, and each row's add button picks the whole
     * qun.
     */
    @Bind(R.id.qun_data_list)
    ListView qunDataList;

    @Bind(R.id.qun_btn)
    RadioButton qunBtn;
    @Bind(R.id.colleague_btn)
    RadioButton colleagueBtn;

    /**
     * showQun and showColleague each show one of qunLayout and colleagueLayout and hide the other.
     */
    @Bind(R.id.qun_layout)
    LinearLayout qunLayout;
    /**
     * Expandable list of colleague groups, backed by mColleagueDataAdapter over mColleagueInfos.
     */
    @Bind(R.id.colleague_list_view)
    ExpandableListView colleagueListView;

    @Bind(R.id.colleague_layout)
    LinearLayout colleagueLayout;

    @Bind(R.id.choose_type_rg)
    RadioGroup chooseTypeRg;

    //    组成员列表适配器
    ChooseQunMemberAdapter mQunMemberDataAdapter;
    /**
     * Rows of quns. On a QunInfo, isSelected marks the row whose members are shown, drawn with a
     * white background, and isChecked marks a qun added as a chip, drawn without its add button.
     */
    QuickAdapter<QunInfo> mQunInfoQuickAdapter;
    ChooseColleagueAdapter mColleagueDataAdapter;

    //  已选择的联系人
    QuickAdapter<ChooseReceiverInfo> mChooseReceiverQuickAdapter;
    /**
     * The people to send to. Group picks never enter this list themselves, only their members do,
     * so its size is the count of individual receivers that toAdd checks.
     */
    ArrayList<ChooseReceiverInfo> chooseReceiverInfos = new ArrayList<ChooseReceiverInfo>();

    /**
     * The members that a group chip put into chooseReceiverInfos, key: the group chip
     */
    Map<ChooseReceiverInfo, List<ChooseReceiverInfo>> mGroupReceivers = new HashMap<ChooseReceiverInfo, List<ChooseReceiverInfo>>();

    /**
     * 分组的联系人，key:群id
     */
    Map<String, List<QunGroupInfo>> mQunOfMemberInfos = new HashMap<String, List<QunGroupInfo>>();

    /**
     * 群成员列表
     */
    List<QunGroupInfo> mQunMemberInfos = new ArrayList<QunGroupInfo>();

    /**
     * 老师的分组列表
     */
    List<ColleagueGroupInfo> mColleagueInfos = new ArrayList<ColleagueGroupInfo>();

    /**
     * The layout must be set before ButterKnife.bind, and bind must run before init, because init
     * uses the bound views at once.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_group_colleague);
        ButterKnife.bind(this);

        // The confirm text goes on the header's right button; a click on header_right_btn reaches
        // toAdd through the binding.
        setHeaderBackBtn();
        setHeaderTitle("选择接收人");
        setHeaderRightBtn("确定");

        init();
    }

    /**
     * Starts on the qun tab. The qun adapter is built before requestQunData can fill it, and the
     * chip adapter exists before the radio listener can call clearAll. initColleagueDataAdapter
     * also sends the colleague request.
     */
    void init() {
        // qunBtn is checked before the change listener is attached below, so this does not trigger
        // clearAll.
        qunBtn.setChecked(true);
        sendType = QUN_GROUP_SEND;

        initQunDataAdapter();
        requestQunData();
        initSelectedDataAdapter();
        initMemberDataAdapter();
        initColleagueDataAdapter();

        // Switching tabs drops every pick, so picks from the two sources are not kept together
        // across a switch.
        chooseTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any checked id other than qunBtn's, including -1 when the group's check is
                // cleared, counts as the colleague tab.
                if (checkedId == qunBtn.getId()) {
                    sendType = QUN_GROUP_SEND;
                } else {
                    sendType = COLLEAGUE_GROUP_SEND;
                }
                clearAll();
            }
        });
    }

    /**
     * The branch follows the count of individual receivers, not of chips. For example, one chip
     * for a colleague group of 3 gives size 3 and a group chat, a chip for a group of 1 gives size
     * 1 and a single chat with that person, and a chip for a group with no members adds nothing,
     * so the toast still shows.
     */
    @OnClick(R.id.header_right_btn)
    void toAdd() {
        if (chooseReceiverInfos.size() == 0) {
            ToastUtils.show(mActivity, "请选择接收人");
        } else if (chooseReceiverInfos.size() > 1) {//跳转到群聊
            // Only qun picks pass the extra true argument to toGroupChat.
            if (QUN_GROUP_SEND.equals(sendType)) {
                ChatUtil.toGroupChat(mActivity, chooseReceiverInfos, true);
            } else {
                ChatUtil.toGroupChat(mActivity, chooseReceiverInfos);
            }
        } else {
            ChatUtil.toSingleChat(mActivity, chooseReceiverInfos.get(0));
        }
    }

    /**
     * Only toggles visibility; the reset of picks on a tab change comes from the chooseTypeRg
     * listener.
     */
    @OnClick(R.id.qun_btn)
    void showQun() {
        ViewUtils.visible(qunLayout);
        ViewUtils.gone(colleagueLayout);
    }

    @OnClick(R.id.colleague_btn)
    void showColleague() {
        ViewUtils.gone(qunLayout);
        ViewUtils.visible(colleagueLayout);
    }

    /**
     * Each chip goes to showAddBtn before the adapter is emptied, because the chips are the only
     * record of which list entries to uncheck; clearing first would leave check marks on items no
     * longer picked.
     */
    @OnClick(R.id.clear_all_btn)
    void clearAll() {
        int len = mChooseReceiverQuickAdapter.getCount();
        for (int i = 0; i < len; i++) {
            ChooseReceiverInfo mChooseReceiverInfo = mChooseReceiverQuickAdapter.getItem(i);
            showAddBtn(mChooseReceiverInfo);
        }
        mChooseReceiverQuickAdapter.clear();
        chooseReceiverInfos.clear();
        // Dropping the group links keeps mGroupReceivers in step with the now empty chip grid.
        mGroupReceivers.clear();
    }

    //初始化已选择的联系人适配器
    void initSelectedDataAdapter() {
        // The adapter is created only once; a later call just sets the existing adapter and a new
        // click listener again.
        if (mChooseReceiverQuickAdapter == null) {
            mChooseReceiverQuickAdapter = new QuickAdapter<ChooseReceiverInfo>(mActivity,
                    R.layout.choose_grid_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, ChooseReceiverInfo item) {
                    helper.setText(R.id.name_text, item.name);
                }
            };
        }
        selectedMemberList.setAdapter(mChooseReceiverQuickAdapter);
        // Tapping a chip removes it, together with its members if it is a group chip, and then
        // unchecks the matching entries in the source lists.
        selectedMemberList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ChooseReceiverInfo mChooseReceiverInfo = mChooseReceiverQuickAdapter.getItem(i);
                removeReceiver(mChooseReceiverInfo);
                showAddBtn(mChooseReceiverInfo);
            }
        });
    }

    /**
     * Undoes the check flags set when the chip was added, choosing a branch by classify and type.
     * On the colleague side type 1 is a group and any other type a person; on the qun side type 1
     * is a whole qun, 2 a group and 3 a member. Lookups go by id and each branch stops at the
     * first match. For example, a chip with classify 1 and type 2 clears isChecked on the shown
     * group with that id and isCheck on each of its members.
     */
    void showAddBtn(final ChooseReceiverInfo mChooseReceiverInfo) {
        String selectedId = mChooseReceiverInfo.id;
        // Any classify other than 1 is handled as the colleague side.
        if (mChooseReceiverInfo.classify != 1) {//当位职工组
            if (mChooseReceiverInfo.type == 1) {//当为组
                int len = mColleagueInfos.size();
                for (int j = 0; j < len; j++) {//循环所有的职工组
                    ColleagueGroupInfo mColleagueGroupInfo = mColleagueInfos.get(j);
                    if (selectedId.equals(mColleagueGroupInfo.getGroupId())) {
                        mColleagueGroupInfo.setSelected(false);
                        for (ColleagueInfo mColleagueInfo : mColleagueGroupInfo.getColleagues()) {
                            mColleagueInfo.isSelected = false;
                        }
                        mColleagueDataAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            } else {
                // A person chip carries parentIndex, the position of its group in mColleagueInfos
                // when it was picked, so only that group is searched for the id.
                ColleagueGroupInfo mColleagueGroupInfo = mColleagueInfos.get(mChooseReceiverInfo.parentIndex);
                List<ColleagueInfo> colleagueInfos = mColleagueGroupInfo.getColleagues();
                int len = colleagueInfos.size();
                for (int j = 0; j < len; j++) {
                    ColleagueInfo colleagueInfo = colleagueInfos.get(j);
                    if (selectedId.equals(colleagueInfo.id)) {
                        colleagueInfo.isSelected = false;
                        mColleagueDataAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        } else {//当为群组
            if (mChooseReceiverInfo.type == 1) {
                // The qun is found among the adapter's rows by id, and its cached groups in
                // mQunOfMemberInfos are unchecked whether or not that qun is the one shown now.
                int len = mQunInfoQuickAdapter.getCount();
                for (int j = 0; j < len; j++) {
                    QunInfo mQunInfo = mQunInfoQuickAdapter.getItem(j);
                    if (selectedId.equals(mQunInfo.id)) {
                        mQunInfo.isChecked = false;
                        mQunInfoQuickAdapter.notifyDataSetChanged();
                        List<QunGroupInfo> qunGroupInfos = mQunOfMemberInfos.get(mQunInfo.id);
                        // If the qun's members were never cached, or the cached list is empty,
                        // there are no member flags to clear.
                        if (qunGroupInfos != null && qunGroupInfos.size() > 0) {
                            int ilen = qunGroupInfos.size();
                            for (int i = 0; i < ilen; i++) {
                                QunGroupInfo mQunGroupInfo = qunGroupInfos.get(i);
                                mQunGroupInfo.isChecked = false;
                                List<QunMemberInfo> qunMembers = mQunGroupInfo.listPerson;
                                if (qunMembers != null) {
                                    int klen = qunMembers.size();
                                    for (int k = 0; k < klen; k++) {
                                        QunMemberInfo mQunMemberInfo = qunMembers.get(k);
                                        mQunMemberInfo.isCheck = false;
                                    }
                                }
                            }
                            // The member list is refreshed only when cached groups existed, since
                            // nothing else it shows has changed.
                            mQunMemberDataAdapter.notifyDataSetChanged();
                        }
                        break;
                    }
                }
            } else if (mChooseReceiverInfo.type == 2) {
                // Only the groups now shown in mQunMemberInfos are searched, not the cached groups
                // of other quns.
                int len = mQunMemberInfos.size();
                for (int j = 0; j < len; j++) {//循环群的所有分组
                    QunGroupInfo mQunGroupInfo = mQunMemberInfos.get(j);
                    if (selectedId.equals(mQunGroupInfo.id)) {
                        mQunGroupInfo.isChecked = false;
                        for (QunMemberInfo mQunMemberInfo : mQunGroupInfo.listPerson) {
                            mQunMemberInfo.isCheck = false;
                        }
                        mQunMemberDataAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            } else if (mChooseReceiverInfo.type == 3) {
                // parentIndex is the group's position from when the member was picked and is read
                // against the list shown now.
                QunGroupInfo mQunGroupInfo = mQunMemberInfos.get(mChooseReceiverInfo.parentIndex);
                List<QunMemberInfo> qunMembers = mQunGroupInfo.listPerson;
                int len = qunMembers.size();
                for (int j = 0; j < len; j++) {
                    QunMemberInfo qunMemberInfo = qunMembers.get(j);
                    if (selectedId.equals(qunMemberInfo.personId)) {
                        qunMemberInfo.isCheck = false;
                        mQunMemberDataAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }

        }
    }

    /**
     * Builds the qun row adapter once and wires row clicks; the add button's logic lives inside
     * convert so that it can capture that row's QunInfo.
     */
    void initQunDataAdapter() {
        if (mQunInfoQuickAdapter == null) {
            mQunInfoQuickAdapter = new QuickAdapter<QunInfo>(mActivity, R.layout.choose_qun_name_item) {
                @Override
                protected void convert(BaseAdapterHelper helper, final QunInfo item) {
                    helper.setText(R.id.qun_name_text, item.name);
                    // The white background marks the row whose members fill memberListView; every
                    // other row is gray.
                    if (item.isSelected) {
                        helper.setBackgroundColor(R.id.group_layout, getResources().getColor(R.color.white));
                    } else {
                        helper.setBackgroundColor(R.id.group_layout, getResources().getColor(R.color.gray_f5));
                    }
                    final ImageView addBtn = helper.getView(R.id.add_btn);
                    // A qun already added as a chip has no add button, which keeps it from being
                    // added again from its row while the chip exists.
                    if (item.isChecked) {
                        ViewUtils.gone(addBtn);
                    } else {
                        ViewUtils.visible(addBtn);
                    }
                    // A new listener is set on each convert call, because the row view may be
                    // reused for a different QunInfo.
                    addBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(final View v) {
                            // Adding a whole qun checks every cached group and member. Each member
                            // is recorded with parentIndex set to its group's index in the cached
                            // list. Example: a qun with groups of 2 and 3 members yields one chip
                            // and 5 receivers. A qun whose members are not cached yet has them
                            // loaded first and is then added.
                            if (mQunOfMemberInfos.get(item.id) == null) {
                                // The listener keeps a reference to itself so that the response
                                // callback can rerun this same click once the members are cached.
                                final View.OnClickListener addQun = this;
                                ContactWebService.getInstance().queryQunMemberList(true, item.id,
                                        new MyAppServerTaskCallback<QueryQunMemberListTask.QueryParams, QueryQunMemberListTask.BodyJO, QueryQunMemberListTask.ResJO>() {
                                            @Override
                                            public void onSuccess(QueryQunMemberListTask.QueryParams queryParams, QueryQunMemberListTask.BodyJO bodyJO, QueryQunMemberListTask.ResJO resJO) {
                                                // The second null check keeps two overlapping
                                                // requests from caching and adding the qun twice; a
                                                // null result leaves nothing cached and adds
                                                // nothing.
                                                if (resJO.result != null && mQunOfMemberInfos.get(item.id) == null) {
                                                    mQunOfMemberInfos.put(item.id, resJO.result);//保存分组的成员
                                                    addQun.onClick(v);
                                                }
                                            }

                                            // On failure or error the click is dropped without any
                                            // message, and the user can tap again.
                                            @Override
                                            public void onFailure(QueryQunMemberListTask.QueryParams queryParams, QueryQunMemberListTask.BodyJO bodyJO, QueryQunMemberListTask.ResJO resJO) {

                                            }

                                            @Override
                                            public void onError(Throwable throwable) {

                                            }
                                        });
                                return;
                            }
                            // The row is checked even when the qun's cached group list is empty,
                            // and in that case no chip is added.
                            item.isChecked = true;
                            notifyDataSetChanged();
                            ChooseReceiverInfo mQunReceiverInfo = new ChooseReceiverInfo();
                            mQunReceiverInfo.id = item.id;
                            mQunReceiverInfo.classify = 1;
                            mQunReceiverInfo.type = 1;
                            mQunReceiverInfo.name = item.name;
                            List<QunGroupInfo> qunGroupInfos = mQunOfMemberInfos.get(item.id);
                            if (qunGroupInfos != null && qunGroupInfos.size() > 0) {
                                List<ChooseReceiverInfo> childReceivers = new ArrayList<ChooseReceiverInfo>();
                                int len = qunGroupInfos.size();
                                for (int i = 0; i < len; i++) {
                                    QunGroupInfo mQunGroupInfo = qunGroupInfos.get(i);
                                    mQunGroupInfo.isChecked = true;
                                    List<QunMemberInfo> qunMembers = mQunGroupInfo.listPerson;
                                    if (qunMembers != null) {
                                        int jlen = qunMembers.size();
                                        for (int j = 0; j < jlen; j++) {
                                            QunMemberInfo qunMemberInfo = qunMembers.get(j);
                                            ChooseReceiverInfo mChooseReceiverInfo = new ChooseReceiverInfo();
                                            mChooseReceiverInfo.id = qunMemberInfo.personId;
                                            mChooseReceiverInfo.classify = 1;
                                            mChooseReceiverInfo.type = 3;//群组下的成员
                                            mChooseReceiverInfo.name = qunMemberInfo.name;
                                            mChooseReceiverInfo.parentIndex = i;
                                            childReceivers.add(mChooseReceiverInfo);
                                            qunMemberInfo.isCheck = true;
                                        }
                                    }
                                }
                                addGroupReceiver(mQunReceiverInfo, childReceivers);
                                // The member flags were set on the cached QunGroupInfo objects;
                                // this refresh shows them when that qun is the one displayed,
                                // since mQunMemberInfos holds the same objects.
                                mQunMemberDataAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            };
        }
        qunDataList.setAdapter(mQunInfoQuickAdapter);
        // Cached groups are shown at once; otherwise requestMemberData fetches, shows and caches
        // them. A cached list that is empty is requested again.
        qunDataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String qunId = mQunInfoQuickAdapter.getItem(i).id;
                List<QunGroupInfo> qunGroupInfos = mQunOfMemberInfos.get(qunId);
                if (qunGroupInfos != null && qunGroupInfos.size() > 0) {
                    notifyMemeberData(qunGroupInfos);
                } else {//请求群成员列表
                    requestMemberData(qunId);
                }
                // The row is highlighted right away, before any request returns.
                checkGroup(i);
            }
        });
    }

    /**
     * Clears isSelected on every row and then sets it on checkIndex, so exactly one row is
     * highlighted afterwards; checkIndex must be a valid row.
     */
    void checkGroup(int checkIndex) {
        int len = mQunInfoQuickAdapter.getCount();
        for (int i = 0; i < len; i++) {
            mQunInfoQuickAdapter.getItem(i).isSelected = false;
        }
        mQunInfoQuickAdapter.getItem(checkIndex).isSelected = true;
        mQunInfoQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Fills the qun list and then preloads the first qun's members, which requestMemberData also
     * puts on screen, though this path does not highlight the first row. A null result, a failure
     * or an error changes nothing and shows no message.
     */
    void requestQunData() {
        ContactWebService.getInstance().queryMyQunList(true,
                new MyAppServerTaskCallback<QueryMyQunListTask.QueryParams, QueryMyQunListTask.BodyJO, QueryMyQunListTask.ResJO>() {
                    @Override
                    public void onSuccess(QueryMyQunListTask.QueryParams queryParams, QueryMyQunListTask.BodyJO bodyJO, QueryMyQunListTask.ResJO resJO) {
                        if (resJO.result != null) {
                            notifyQunData(resJO.result);
                            if (!resJO.result.isEmpty()) {
                                String qunId = resJO.result.get(0).id;
                                List<QunGroupInfo> qunGroupInfos = mQunOfMemberInfos.get(qunId);
                                if (qunGroupInfos == null || qunGroupInfos.size() <= 0) {//请求群成员列表
                                    requestMemberData(qunId);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(QueryMyQunListTask.QueryParams queryParams, QueryMyQunListTask.BodyJO bodyJO, QueryMyQunListTask.ResJO resJO) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * Called from the qun list response, and replaces every row at once.
     */
    void notifyQunData(List<QunInfo> resultList) {
        mQunInfoQuickAdapter.replaceAll(resultList);
        mQunInfoQuickAdapter.notifyDataSetChanged();
    }

    //初始化群成员的适配器
    void initMemberDataAdapter() {

        // The adapter receives mQunMemberInfos itself; notifyMemeberData refills that list in
        // place instead of assigning a new one, so the adapter keeps reading the current groups.
        mQunMemberDataAdapter = new ChooseQunMemberAdapter(mActivity, mQunMemberInfos, new ChooseQunMemberAdapter.ChooseListener() {

            @Override
            public void onChooseGroup(QunGroupInfo mQunGroupInfo, int groupPosition) {
                ChooseReceiverInfo mGroupReceiverInfo = new ChooseReceiverInfo();
                mGroupReceiverInfo.id = mQunGroupInfo.id;
                mGroupReceiverInfo.classify = 1;
                mGroupReceiverInfo.type = 2;//群的分组
                mGroupReceiverInfo.name = mQunGroupInfo.name;
                List<QunMemberInfo> qunMembers = mQunGroupInfo.listPerson;
                if (qunMembers != null) {
                    List<ChooseReceiverInfo> childReceivers = new ArrayList<ChooseReceiverInfo>();
                    int len = qunMembers.size();
                    for (int i = 0; i < len; i++) {
                        QunMemberInfo qunMemberInfo = qunMembers.get(i);
                        ChooseReceiverInfo mChooseReceiverInfo = new ChooseReceiverInfo();
                        mChooseReceiverInfo.id = qunMemberInfo.personId;
                        mChooseReceiverInfo.classify = 1;
                        mChooseReceiverInfo.type = 3;//群组下的成员
                        mChooseReceiverInfo.name = qunMemberInfo.name;
                        mChooseReceiverInfo.parentIndex = groupPosition;
                        childReceivers.add(mChooseReceiverInfo);
                        qunMemberInfo.isCheck = true;
                    }
                    addGroupReceiver(mGroupReceiverInfo, childReceivers);
                    mQunMemberDataAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onChooseChild(QunMemberInfo memberInfo, int groupPosition) {
                ChooseReceiverInfo receiverInfo = new ChooseReceiverInfo();
                receiverInfo.id = memberInfo.personId;
                receiverInfo.classify = 1;
                receiverInfo.type = 3;
                receiverInfo.name = memberInfo.name;
                receiverInfo.parentIndex = groupPosition;
                addReceiver(receiverInfo);
            }
        });


        memberListView.setAdapter(mQunMemberDataAdapter);
    }

    /**
     * The same object goes into both lists, so removeReceiver can take it out of both with one
     * argument.
     */
    void addReceiver(ChooseReceiverInfo mChooseReceiverInfo) {
        chooseReceiverInfos.add(mChooseReceiverInfo);
        mChooseReceiverQuickAdapter.add(mChooseReceiverInfo);
        mChooseReceiverQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Only the children go into the receiver list, and only the parent goes into the chip grid; the
     * chip keeps its children so that removing it removes them.
     */
    void addGroupReceiver(ChooseReceiverInfo mChooseReceiverInfo, List<ChooseReceiverInfo> receiverInfos) {
        // For example, a group chip with 3 children adds 3 entries to chooseReceiverInfos and 1 to
        // the grid.
        chooseReceiverInfos.addAll(receiverInfos);
        mGroupReceivers.put(mChooseReceiverInfo, receiverInfos);
        mChooseReceiverQuickAdapter.add(mChooseReceiverInfo);
        mChooseReceiverQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Handles both chip kinds. For a single pick the first call removes it from
     * chooseReceiverInfos and mGroupReceivers has no entry for it; for a group chip the first call
     * finds nothing and the linked children are removed instead. remove takes out the first equal
     * entry, while removeAll takes out every entry equal to any child.
     */
    void removeReceiver(ChooseReceiverInfo mChooseReceiverInfo) {
        chooseReceiverInfos.remove(mChooseReceiverInfo);
        List<ChooseReceiverInfo> groupReceivers = mGroupReceivers.remove(mChooseReceiverInfo);
        if (groupReceivers != null) {
            chooseReceiverInfos.removeAll(groupReceivers);
        }
        mChooseReceiverQuickAdapter.remove(mChooseReceiverInfo);
        mChooseReceiverQuickAdapter.notifyDataSetChanged();
    }

    /**
     * On success the members are shown first and then cached under qunId, even if another row was
     * clicked in the meantime. Failures and errors are ignored.
     */
    void requestMemberData(final String qunId) {
        ContactWebService.getInstance().queryQunMemberList(true, qunId,
                new MyAppServerTaskCallback<QueryQunMemberListTask.QueryParams, QueryQunMemberListTask.BodyJO, QueryQunMemberListTask.ResJO>() {
                    @Override
                    public void onSuccess(QueryQunMemberListTask.QueryParams queryParams, QueryQunMemberListTask.BodyJO bodyJO, QueryQunMemberListTask.ResJO resJO) {
                        notifyMemeberData(resJO.result);
                        mQunOfMemberInfos.put(qunId, resJO.result);//保存分组的成员
                    }

                    @Override
                    public void onFailure(QueryQunMemberListTask.QueryParams queryParams, QueryQunMemberListTask.BodyJO bodyJO, QueryQunMemberListTask.ResJO resJO) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * addAll copies references, so these are the same QunGroupInfo objects that are stored in
     * mQunOfMemberInfos, and a flag set through either list shows in both.
     */
    void notifyMemeberData(List<QunGroupInfo> addressBookList) {
        mQunMemberInfos.clear();
        mQunMemberInfos.addAll(addressBookList);
        mQunMemberDataAdapter.notifyDataSetChanged();
    }

    //初始化同事的集合
    void initColleagueDataAdapter() {
        // Like the member adapter, this one gets mColleagueInfos itself, which notifyColleagueData
        // refills in place.
        mColleagueDataAdapter = new ChooseColleagueAdapter(mActivity, mColleagueInfos, new ChooseColleagueAdapter.ChooseListener() {

            @Override
            public void onChooseGroup(ColleagueGroupInfo colleagueGroupInfo, int groupPosition) {
                ChooseReceiverInfo groupReceiverInfo = new ChooseReceiverInfo();
                groupReceiverInfo.id = colleagueGroupInfo.getGroupId();
                groupReceiverInfo.classify = 2;
                groupReceiverInfo.type = 1;//组
                groupReceiverInfo.name = colleagueGroupInfo.getGroupName();
                List<ColleagueInfo> colleagues = colleagueGroupInfo.getColleagues();
                if (colleagues != null) {
                    List<ChooseReceiverInfo> childReceivers = new ArrayList<ChooseReceiverInfo>();
                    int len = colleagues.size();
                    for (int i = 0; i < len; i++) {
                        ColleagueInfo colleagueInfo = colleagues.get(i);
                        ChooseReceiverInfo mChooseReceiverInfo = new ChooseReceiverInfo();
                        mChooseReceiverInfo.id = colleagueInfo.id;
                        mChooseReceiverInfo.classify = 2;
                        mChooseReceiverInfo.type = 2;//人
                        mChooseReceiverInfo.name = colleagueInfo.name;
                        mChooseReceiverInfo.parentIndex = groupPosition;
                        childReceivers.add(mChooseReceiverInfo);
                        colleagueInfo.isSelected = true;
                    }
                    addGroupReceiver(groupReceiverInfo, childReceivers);
                    mColleagueDataAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onChooseChild(ColleagueInfo colleagueInfo, int groupPosition) {
                ChooseReceiverInfo receiverInfo = new ChooseReceiverInfo();
                receiverInfo.id = colleagueInfo.id;
                receiverInfo.classify = 2;
                receiverInfo.type = 2;
                receiverInfo.name = colleagueInfo.name;
                receiverInfo.parentIndex = groupPosition;
                addReceiver(receiverInfo);
            }
        });


        colleagueListView.setAdapter(mColleagueDataAdapter);
        // The colleague request goes out during init, before the colleague tab is first opened.
        requestColleagueData();
    }

    /**
     * Reads the groups from result.data; failures and errors leave the list as it was.
     */
    void requestColleagueData() {
        ContactWebService.getInstance().queryColleagueList(true,
                new MyAppServerTaskCallback<ColleagueListTask.QueryParams, ColleagueListTask.BodyJO, ColleagueListTask.ResJO>() {
                    @Override
                    public void onSuccess(ColleagueListTask.QueryParams queryParams, ColleagueListTask.BodyJO bodyJO, ColleagueListTask.ResJO resJO) {
                        notifyColleagueData(resJO.result.data);
                    }

                    @Override
                    public void onFailure(ColleagueListTask.QueryParams queryParams, ColleagueListTask.BodyJO bodyJO, ColleagueListTask.ResJO resJO) {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * Called from the colleague response; the adapter is notified only after the list has been
     * refilled.
     */
    void notifyColleagueData(List<ColleagueGroupInfo> addressBookList) {
        mColleagueInfos.clear();
        mColleagueInfos.addAll(addressBookList);
        mColleagueDataAdapter.notifyDataSetChanged();
    }

}

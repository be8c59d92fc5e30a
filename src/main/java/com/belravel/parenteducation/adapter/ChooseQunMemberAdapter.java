/*
 * Supplies an ExpandableListView with qun groups as parents and their members as children. Fields
 * are read directly: listPerson holds the children, isChecked is the group flag and isCheck is the
 * member flag. The add button shows only while the flag is false. A tap sets the flag, reports
 * through ChooseListener and refreshes every row. The caller's list is held as given, so the flags
 * are set on the caller's objects.
 */
package com.belravel.parenteducation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.QunGroupInfo;
import com.belravel.parenteducation.bean.QunMemberInfo;
import com.belravel.parenteducation.util.ViewUtils;

import java.util.List;

/**
 * 选择群成员：群的分组为父项，成员为子项。未选中的分组和成员显示“添加”，点击后标记为已选并通知 listener。
 */
public class ChooseQunMemberAdapter extends BaseExpandableListAdapter {

    public interface ChooseListener {
        void onChooseGroup(QunGroupInfo qunGroupInfo, int groupPosition);

        void onChooseChild(QunMemberInfo memberInfo, int groupPosition);
    }

    private final Context mContext;
    private final List<QunGroupInfo> mGroups;
    private final ChooseListener mListener;

    public ChooseQunMemberAdapter(Context context, List<QunGroupInfo> groups, ChooseListener listener) {
        mContext = context;
        mGroups = groups;
        mListener = listener;
    }

    @Override
    public int getGroupCount() {
        return mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null listPerson counts as zero children, so getChild is never asked for a child of
        // that group.
        List<QunMemberInfo> members = mGroups.get(groupPosition).listPerson;
        return members == null ? 0 : members.size();
    }

    @Override
    public QunGroupInfo getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public QunMemberInfo getChild(int groupPosition, int childPosition) {
        // This is reached only for indexes below getChildrenCount, so listPerson is non-null here.
        return mGroups.get(groupPosition).listPerson.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Rows are recycled, so the name, button visibility and listener are all set again on
        // every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choose_qun_member_group, parent, false);
        }
        final QunGroupInfo group = getGroup(groupPosition);
        ((TextView) convertView.findViewById(R.id.group_name_text)).setText(group.name);
        View addBtn = convertView.findViewById(R.id.add_btn);
        if (group.isChecked) {
            ViewUtils.gone(addBtn);
        } else {
            ViewUtils.visible(addBtn);
        }
        // Only the group's own flag is set. The members' isCheck flags are left as they are, so
        // their buttons stay visible after the group is added.
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                group.isChecked = true;
                mListener.onChooseGroup(group, groupPosition);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choose_qun_member_child, parent, false);
        }
        final QunMemberInfo member = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.name_text)).setText(member.name);
        View addBtn = convertView.findViewById(R.id.add_btn);
        if (member.isCheck) {
            ViewUtils.gone(addBtn);
        } else {
            ViewUtils.visible(addBtn);
        }
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the callback, and the callback receives the parent's
                // position, not the member's index within listPerson.
                member.isCheck = true;
                mListener.onChooseChild(member, groupPosition);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive item clicks.
        return true;
    }
}

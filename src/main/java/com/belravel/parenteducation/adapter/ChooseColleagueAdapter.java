/*
 * Supplies an ExpandableListView with colleague groups as parents and their colleagues as
 * children, each row carrying an add button. The selection state lives on the data objects. The
 * adapter reads the flag to hide or show the button, and a tap sets the flag, reports to the
 * ChooseListener, then calls notifyDataSetChanged so the visible rows redraw. The constructor
 * keeps the caller's list itself, so the flags set here end up on the caller's own objects.
 */
package com.belravel.parenteducation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.ColleagueGroupInfo;
import com.belravel.parenteducation.bean.ColleagueInfo;
import com.belravel.parenteducation.util.ViewUtils;

import java.util.List;

/**
 * 选择同事：分组为父项，同事为子项。未选中的组和同事显示“添加”，点击后标记为已选并通知 listener。
 */
public class ChooseColleagueAdapter extends BaseExpandableListAdapter {

    /**
     * Both callbacks run after the flag is set to true, so an implementation receives an item that
     * is already marked selected.
     */
    public interface ChooseListener {
        void onChooseGroup(ColleagueGroupInfo colleagueGroupInfo, int groupPosition);

        void onChooseChild(ColleagueInfo colleagueInfo, int groupPosition);
    }

    private final Context mContext;
    private final List<ColleagueGroupInfo> mGroups;
    private final ChooseListener mListener;

    public ChooseColleagueAdapter(Context context, List<ColleagueGroupInfo> groups, ChooseListener listener) {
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
        // A group whose colleague list is null counts as having zero children.
        List<ColleagueInfo> colleagues = mGroups.get(groupPosition).getColleagues();
        return colleagues == null ? 0 : colleagues.size();
    }

    @Override
    public ColleagueGroupInfo getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public ColleagueInfo getChild(int groupPosition, int childPosition) {
        // There is no null check here. The list asks only for indexes below getChildrenCount,
        // which is 0 when the colleague list is null.
        return mGroups.get(groupPosition).getColleagues().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, so they change when items move. hasStableIds returning false
        // tells the list view not to rely on them.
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
        // Rows are recycled. A row is inflated only when none is offered, and the text, button
        // visibility and listener are all set again below, so a reused row never keeps another
        // group's state.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choose_colleague_group, parent, false);
        }
        final ColleagueGroupInfo group = getGroup(groupPosition);
        ((TextView) convertView.findViewById(R.id.group_name_text)).setText(group.getGroupName());
        View addBtn = convertView.findViewById(R.id.add_btn);
        if (group.isSelected()) {
            ViewUtils.gone(addBtn);
        } else {
            ViewUtils.visible(addBtn);
        }
        // Selection only goes one way: nothing in this adapter clears the flag once a tap sets it.
        // groupPosition is captured final, so the callback reports the position the row had when
        // it was drawn.
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                group.setSelected(true);
                mListener.onChooseGroup(group, groupPosition);
                // The refresh hides the tapped button. It runs after the listener, so data changes
                // the listener makes appear in the same redraw.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choose_colleague_child, parent, false);
        }
        final ColleagueInfo colleague = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.name_text)).setText(colleague.name);
        View addBtn = convertView.findViewById(R.id.add_btn);
        if (colleague.isSelected) {
            ViewUtils.gone(addBtn);
        } else {
            ViewUtils.visible(addBtn);
        }
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A child tap reports the parent's groupPosition, not the child's index within its
                // group.
                colleague.isSelected = true;
                mListener.onChooseChild(colleague, groupPosition);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows take item clicks as well as their add-button taps.
        return true;
    }
}

/*
 * Backs a flat list of contact members. Each row shows the member's name and a checkbox that
 * mirrors the member's isSelected flag. Tapping anywhere on an unselected row sets the flag,
 * signals a data change and passes the member to the ChooseListener.
 */
package com.belravel.parenteducation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.ContactMemberInfo;

import java.util.List;

/**
 * 选择成员：勾选框显示 isSelected；点击未选中的一行将其选中并通知 listener。取消选择由调用方清除 isSelected。
 */
public class ChooseMemberAdapter extends BaseAdapter {

    public interface ChooseListener {
        void onChoose(ContactMemberInfo memberInfo);
    }

    private final Context mContext;
    private final List<ContactMemberInfo> mMembers;
    private final ChooseListener mListener;

    public ChooseMemberAdapter(Context context, List<ContactMemberInfo> members, ChooseListener listener) {
        mContext = context;
        mMembers = members;
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mMembers.size();
    }

    @Override
    public ContactMemberInfo getItem(int position) {
        return mMembers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choose_member, parent, false);
        }
        final ContactMemberInfo member = getItem(position);
        ((TextView) convertView.findViewById(R.id.name_text)).setText(member.name);
        ((CheckBox) convertView.findViewById(R.id.check_box)).setChecked(member.isSelected);
        // The listener is replaced on every bind because rows are recycled. The captured member
        // keeps each click tied to the row's current item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a row that is already selected does nothing, so the listener hears
                // about each member at most once until the flag is reset.
                if (!member.isSelected) {
                    member.isSelected = true;
                    // Here the data change is signalled before the callback, the reverse of the
                    // order used in the two expandable choose adapters.
                    notifyDataSetChanged();
                    mListener.onChoose(member);
                }
            }
        });
        return convertView;
    }
}

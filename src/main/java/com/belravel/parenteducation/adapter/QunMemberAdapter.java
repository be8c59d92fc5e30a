/*
 * Shows a read-only list of qun members, one name per row. The list is held by reference, so
 * getCount follows its current size. A caller that changes the list must call notifyDataSetChanged
 * for the rows to update.
 */
package com.belravel.parenteducation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.QunMemberInfo;

import java.util.List;

/**
 * 群成员列表：每行一个成员的名字
 */
public class QunMemberAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<QunMemberInfo> mMembers;

    public QunMemberAdapter(Context context, List<QunMemberInfo> members) {
        mContext = context;
        mMembers = members;
    }

    @Override
    public int getCount() {
        return mMembers.size();
    }

    @Override
    public QunMemberInfo getItem(int position) {
        return mMembers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled one is offered. The name is set on every call,
        // so a reused row shows the current member.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_qun_member, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.name_text)).setText(getItem(position).name);
        return convertView;
    }
}

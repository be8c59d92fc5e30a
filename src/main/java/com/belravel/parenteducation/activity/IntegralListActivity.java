package com.belravel.parenteducation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.IntegralListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists point-related entries. The content is built locally, with no request.
 */
public class IntegralListActivity extends BaseActivity {

    @Bind(R.id.data_list_view)
    ListView                      mDataListView;
    QuickAdapter<IntegralListInfo> mDataQuickAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_list);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("积分商城");
        init();
    }

    void init() {
        // The adapter must exist before requestData runs, since notifyData writes straight into
        // it.
        initDataAdapter();
        requestData();
    }

    void initDataAdapter() {
        if(mDataQuickAdapter == null){
            mDataQuickAdapter = new QuickAdapter<IntegralListInfo>(mActivity, R.layout.item_integral_list) {
                @Override
                protected void convert(BaseAdapterHelper helper, IntegralListInfo item) {
                    helper.setText(R.id.content_text, item.integrallistIntro);
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);

        // Item clicks are accepted but do nothing.
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            }
        });
    }

    /**
     * Three fixed entries, shown in insertion order.
     */
    void requestData() {
        List<IntegralListInfo> resultList = new ArrayList<IntegralListInfo>();

        IntegralListInfo integralListInfo1 = new IntegralListInfo();
        integralListInfo1.integrallistIntro = "视频收益";
        resultList.add(integralListInfo1);

        IntegralListInfo integralListInfo2 = new IntegralListInfo();
        integralListInfo2.integrallistIntro = "兑换增值服务";
        resultList.add(integralListInfo2);

        IntegralListInfo integralListInfo3 = new IntegralListInfo();
        integralListInfo3.integrallistIntro = "1.5L金龙鱼食用油";
        resultList.add(integralListInfo3);

        notifyData(resultList);
    }

    void notifyData(List<IntegralListInfo> resultList) {
        // replaceAll swaps out the whole contents, so calling this again does not duplicate
        // entries.
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

}

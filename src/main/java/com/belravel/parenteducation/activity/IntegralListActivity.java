/*
 * init builds the list adapter before starting the request, so the success callback can hand the
 * result straight to notifyData. Each row shows only the record's intro text, and rows do nothing
 * when tapped. A failure shows a toast and an error is silent.
 */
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
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.IntegralStoreService;
import com.belravel.parenteducation.webapi.task.IntegralListTask;

import java.util.List;

/**
 * Lists the user's points records from IntegralStoreService.integralList.
 */
public class IntegralListActivity extends BaseActivity {

    @Bind(R.id.data_list_view)
    ListView                      mDataListView;
    /**
     * Created once by initDataAdapter and reused; its contents are replaced wholesale on each
     * successful load.
     */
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

    /**
     * The adapter must exist before requestData, because onSuccess calls notifyData, which uses
     * mDataQuickAdapter.
     */
    void init() {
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

        // The listener body is empty, so tapping a record has no effect.
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            }
        });
    }

    void requestData() {
        IntegralStoreService.getInstance().integralList(true, new MyAppServerTaskCallback<IntegralListTask.QueryParams, IntegralListTask.BodyJO, IntegralListTask.ResJO>() {
            @Override
            public void onSuccess(IntegralListTask.QueryParams queryParams, IntegralListTask.BodyJO bodyJO, IntegralListTask.ResJO resJO) {
                // The whole adapter content becomes resJO.integralListInfos; earlier rows are not
                // kept.
                notifyData(resJO.integralListInfos);
            }

            @Override
            public void onFailure(IntegralListTask.QueryParams queryParams, IntegralListTask.BodyJO bodyJO, IntegralListTask.ResJO resJO) {
                ToastUtils.show(mActivity, "获取数据失败");
            }

            // Errors show nothing to the user, unlike onFailure.
            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    /**
     * replaceAll swaps the adapter's items for resultList, and notifyDataSetChanged makes the list
     * redraw.
     */
    void notifyData(List<IntegralListInfo> resultList) {
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

}

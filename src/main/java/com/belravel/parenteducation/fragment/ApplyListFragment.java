/*
 * Shows a list of items fetched from ApplyService in a ListView. Once the views are bound,
 * onActivityCreated creates the adapter if needed, attaches it to the list and sends one request.
 * A successful response replaces the adapter's whole contents with the result list. A failure or
 * an error only shows a toast and leaves the list as it was. For each row the adapter's convert
 * sets the title, a price with a per-month suffix and the introduction, then picks a local icon.
 */
package com.belravel.parenteducation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.ApplyListInfo;
import com.belravel.parenteducation.util.MyTextUtils;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.ApplyService;
import com.belravel.parenteducation.webapi.task.ApplyListTask;

import java.util.List;

public class ApplyListFragment extends BaseFragment {

    @Bind(R.id.data_list_view)
    ListView mDataListView;

    /**
     * Built only when null, so one instance serves for the life of this fragment object. It is
     * reattached to the list view each time initDataAdapter runs.
     */
    QuickAdapter<ApplyListInfo> mDataQuickAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_apply_list, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    /**
     * The adapter must exist before requestData, because notifyData calls replaceAll on
     * mDataQuickAdapter and would hit a null field otherwise.
     */
    void init() {
        initDataAdapter();
        requestData();

    }

    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<ApplyListInfo>(mActivity, R.layout.item_apply_list) {
                @Override
                protected void convert(BaseAdapterHelper helper, ApplyListInfo item) {
                    helper.setText(R.id.title_text, item.mProductname);
                    // mPrice is joined by string concatenation, so a price of 30 shows as "30/月".
                    helper.setText(R.id.price_text, item.mPrice+"/月");
                    helper.setText(R.id.content_text, item.mIntroduction);

                    // The icon is picked from local drawables by list position
                    ImageView imageView = helper.getView(R.id.img_apply_list_img);
                    // mProductimg only decides whether an icon is set, else the default one; its
                    // value is never loaded.
                    if (MyTextUtils.isNotBlank(item.mProductimg)) {
                        // Rows 0, 1 and 2 each get their own drawable, and every later row shares
                        // the fourth. For example, row 5 gets ic_apply_mdly.
                        switch (helper.getPosition()) {
                            case 0:
                                imageView.setImageResource(R.drawable.ic_apply_meass);
                                break;
                            case 1:
                                imageView.setImageResource(R.drawable.ic_apply_pingan);
                                break;
                            case 2:
                                imageView.setImageResource(R.drawable.ic_apply_cjfx);
                                break;
                            default:
                                imageView.setImageResource(R.drawable.ic_apply_mdly);
                                break;

                        }
                    } else {
                        // Setting the default explicitly matters because ListView reuses row
                        // views, and a reused row would otherwise keep the icon of the row it last
                        // showed.
                        imageView.setImageResource(R.drawable.ic_default);
                    }

                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });

    }

    void requestData() {
        ApplyService.getInstance().applyList(
                true,
                new MyAppServerTaskCallback<ApplyListTask.QueryParams, ApplyListTask.BodyJO, ApplyListTask.ResJO>() {
                    @Override
                    public void onSuccess(ApplyListTask.QueryParams queryParams, ApplyListTask.BodyJO bodyJO, ApplyListTask.ResJO resJO) {
                        // resJO.result goes straight to notifyData, so whatever the server returns
                        // becomes the entire list.
                        notifyData(resJO.result);

                    }

                    @Override
                    public void onFailure(ApplyListTask.QueryParams queryParams, ApplyListTask.BodyJO bodyJO, ApplyListTask.ResJO resJO) {
                        // A server-side failure and a thrown error end the same way, with the same
                        // toast.
                        ToastUtils.show(mActivity, "获取数据失败");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtils.show(mActivity, "获取数据失败");
                    }
                }
        );

    }

    void notifyData(List<ApplyListInfo> resultList) {
        // replaceAll clears the adapter's data and adds every item of resultList.
        // notifyDataSetChanged then has the ListView redraw from that data.
        mDataQuickAdapter.replaceAll(resultList);

        mDataQuickAdapter.notifyDataSetChanged();
    }


}

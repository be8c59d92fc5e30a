/*
 * Shows the store's items with the user's score, and enables an exchange button only on items the
 * score can pay for. init builds the adapter, starts the request and shows the score, which is
 * still 0.0 until the reply arrives. onSuccess then stores the score, shows it and loads the
 * items. convert compares myIntegral with each item's cost every time a row is bound, so rows
 * drawn after the reply use the new score. The header's right button opens the points record list.
 */
package com.belravel.parenteducation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.bean.IntegralStoreInfo;
import com.belravel.parenteducation.sys.ActivityNav;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.IntegralStoreService;
import com.belravel.parenteducation.webapi.task.IntegralStoreTask;

import java.util.List;

public class IntegralStoreActivity extends BaseActivity {

    @Bind(R.id.data_list_view)
    ListView                      mDataListView;
    @Bind(R.id.myIntegral)
    TextView                      myIntegralTV;
    QuickAdapter<IntegralStoreInfo> mDataQuickAdapter;

    /**
     * The user's score, read from the reply's "score" attribute; it stays 0.0 until then, so a row
     * bound earlier would treat every positive cost as unaffordable.
     */
    double myIntegral;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_store);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("积分商城");
        init();
    }

    void init() {
        initDataAdapter();
        requestData();
        myIntegralTV.setText(String.valueOf(myIntegral));
    }

    void initDataAdapter() {
        if(mDataQuickAdapter == null){
            mDataQuickAdapter = new QuickAdapter<IntegralStoreInfo>(mActivity, R.layout.item_integral_store) {
                @Override
                protected void convert(BaseAdapterHelper helper,final IntegralStoreInfo item) {
                    helper.setText(R.id.title_text, "名称：" + item.integralstoreTitle);
                    helper.setText(R.id.integral_text, "积分：" + item.integralstoreIntegral);
                    // The cost is parsed from the text after ':'. For example, with a score of
                    // 120.0 against "x:150" (cost 150), the button is greyed and loses any listener
                    // a recycled row view had; an affordable item gets the blue back.
                    if (myIntegral < Integer.parseInt(item.integralstoreIntegral.substring(item.integralstoreIntegral.indexOf(":") + 1, item.integralstoreIntegral.length()))) {
                        helper.getView(R.id.btn_exchange).setBackgroundResource(R.color.gray);
                        helper.getView(R.id.btn_exchange).setOnClickListener(null);
                    } else {
                        helper.getView(R.id.btn_exchange).setBackgroundResource(R.color.blue_1e88e5);
                        helper.getView(R.id.btn_exchange).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ActivityNav.startIntegralExchange(mActivity, item);
                            }
                        });

                    }
                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);

        // Rows themselves ignore taps; only the exchange button inside an affordable row acts.
        mDataListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            }
        });
    }

    void requestData() {
      IntegralStoreService.getInstance().integralStoreList(true, new MyAppServerTaskCallback<IntegralStoreTask.QueryParams, IntegralStoreTask.BodyJO, IntegralStoreTask.ResJO>() {
          @Override
          public void onSuccess(IntegralStoreTask.QueryParams queryParams, IntegralStoreTask.BodyJO bodyJO, IntegralStoreTask.ResJO resJO) {
              // Casting an Object to double unboxes a Double, so the attribute must be a Double:
              // another number type throws ClassCastException and a missing key throws
              // NullPointerException.
              myIntegral = (double)resJO.attr.get("score");
              // the score arrives after init() has already shown the initial value
              myIntegralTV.setText(String.valueOf(myIntegral));
              // notifyData redraws every row, so each button is checked again against the new
              // score.
              notifyData(resJO.result);
          }

          @Override
          public void onFailure(IntegralStoreTask.QueryParams queryParams, IntegralStoreTask.BodyJO bodyJO, IntegralStoreTask.ResJO resJO) {
              ToastUtils.show(mActivity,"获取数据失败");
          }

          @Override
          public void onError(Throwable throwable) {
              ToastUtils.show(mActivity,"获取数据失败");
          }
      });
    }

    /**
     * Replaces all items with the reply's result list and redraws them.
     */
    void notifyData(List<IntegralStoreInfo> resultList) {
        mDataQuickAdapter.replaceAll(resultList);
        mDataQuickAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btnRight)
    void toIntegralList(){
        ActivityNav.startIntegralList(mActivity);
    }

}

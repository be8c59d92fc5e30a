/*
 * Builds the VIP purchase screen: a phone number selects the children linked to it, a chosen child
 * selects the products offered, and the user marks products and quantities before paying.
 * requestData passes its result to notifyData, which adds one radio button per child. Checking a
 * button stores childId and calls chanpin, whose result replaces the adapter rows. Binding each
 * row wraps its product in a Data appended to listData, and the row's buttons and checkbox change
 * that Data and call refreshTotalPrice. toPay then reads listData, childId, the phone field and
 * the total label to fill toBuyInfo and opens BuyToPayActivity.
 */
package com.belravel.parenteducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.belravel.parenteducation.bean.ToBuyInfo;
import com.belravel.parenteducation.bean.ToBuyInfoProducts;
import com.belravel.parenteducation.bean.UserBuyListInfo;
import com.belravel.parenteducation.util.ImageLoaderHelper;
import com.belravel.parenteducation.util.MyTextUtils;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.ApplyService;
import com.belravel.parenteducation.webapi.task.ProductInquireTask;
import com.belravel.parenteducation.webapi.task.UserBuyVIPTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买VIP定制
 */
public class BuyVipActivity extends BaseActivity {
    @Bind(R.id.data_list_view)
    ListView mDataListView;
    @Bind(R.id.total_price)
    TextView totalPriceTxt;
    @Bind(R.id.radiogroup)
    RadioGroup rg;
    @Bind(R.id.phone_edit)
    EditText phone_edit;

    /**
     * Rows are the products offered for the selected child; the adapter is created once in
     * initDataAdapter and reused afterwards.
     */
    QuickAdapter<UserBuyListInfo> mDataQuickAdapter;

    /**
     * Purchase state for the products shown; refreshTotalPrice and toPay use only the entries with
     * ischecked set. It is cleared on each new phone lookup and on each child switch.
     */
    List<Data> listData = new ArrayList<>();

    //提交数据
    ToBuyInfo toBuyInfo = new ToBuyInfo();
    String user;
    /**
     * childId is the child whose products are loaded; money_total is copied from the total label
     * in toPay.
     */
    String childId, money_total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_vip);
        ButterKnife.bind(this);

        setHeaderBackBtn();
        setHeaderTitle("购买VIP定制");
        // The text is set before the watcher is added, so prefilling does not trigger a lookup;
        // the init call at the end of onCreate does the first one.
        phone_edit.setText(getAppHelper().getUserPhone());
        phone_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit drops the child buttons, and they are rebuilt only when the text is
                // exactly 11 characters. For example, typing the 11th digit reloads them, while
                // deleting one leaves the group empty.
                rg.removeAllViews();
                if (editable.toString().length() == 11) {
                    init(editable.toString());
                }
            }
        });
        // The adapter must exist before any request returns, since chanpin's callback calls
        // replaceAll on it.
        initDataAdapter();
        init(getAppHelper().getUserPhone());
    }

    void init(String user) {
        requestData(user);
    }

    /**
     * 创建data adapter
     */
    void initDataAdapter() {
        if (mDataQuickAdapter == null) {
            mDataQuickAdapter = new QuickAdapter<UserBuyListInfo>(mActivity, R.layout.item_buy_vip) {
                @Override
                protected void convert(final BaseAdapterHelper helper, UserBuyListInfo userBuyListInfo) {

                    // A new Data, with quantity 1 and unchecked, is made and appended to listData
                    // each time this row is bound.
                    final Data data = new Data(userBuyListInfo);
                    listData.add(data);

                    helper.setText(R.id.title_text, userBuyListInfo.productname);
                    helper.setText(R.id.price_text, userBuyListInfo.showPrice + "");

                    ImageView iv = helper.getView(R.id.imageView);
                    ImageLoaderHelper.displayImage(userBuyListInfo.picture, iv);

                    CheckBox checkBox = helper.getView(R.id.checkbox);
                    // This runs before the listener is replaced below, so on a reused row view the
                    // listener from the earlier bind receives this change.
                    checkBox.setChecked(false);
                    helper.getView(R.id.btnLeft).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Quantity never falls below 1: 3 becomes 2, and 1 stays 1. The total
                            // is recomputed even when nothing changed.
                            if (data.number > 1) {
                                data.number--;
                            }
                            helper.setText(R.id.buy_apply_number, String.valueOf(data.number));
                            refreshTotalPrice();
                        }
                    });
                    helper.getView(R.id.btnRight).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // There is no upper bound on quantity.
                            data.number++;
                            helper.setText(R.id.buy_apply_number, String.valueOf(data.number));
                            refreshTotalPrice();
                        }
                    });

                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            // Only checked rows count toward the total and the order.
                            data.ischecked = b;
                            refreshTotalPrice();
                        }
                    });


                }
            };
        }
        mDataListView.setAdapter(mDataQuickAdapter);
    }

    void requestData(String mobile) {
        listData.clear();
        ApplyService.getInstance().userBuyListForStudent(true,mobile, new MyAppServerTaskCallback<UserBuyVIPTask.QueryParams, UserBuyVIPTask.BodyJO, UserBuyVIPTask.ResJO>() {
            @Override
            public void onSuccess(UserBuyVIPTask.QueryParams queryParams, UserBuyVIPTask.BodyJO bodyJO, UserBuyVIPTask.ResJO resJO) {
                // Child buttons are built from the result; the product list is filled later, once
                // a child is checked.
                notifyData(resJO.result);
            }

            @Override
            public void onFailure(UserBuyVIPTask.QueryParams queryParams, UserBuyVIPTask.BodyJO bodyJO, UserBuyVIPTask.ResJO resJO) {
                // On failure or error only a toast is shown, and the radio group stays empty.
                ToastUtils.show(mActivity,"获取数据失败");
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.show(mActivity,"获取数据失败");
            }
        });
    }
    void chanpin(String id) {
        ApplyService.getInstance().ProductInquireTask(true, id, new MyAppServerTaskCallback<ProductInquireTask.QueryParams, ProductInquireTask.BodyJO, ProductInquireTask.ResJO>() {
            @Override
            public void onSuccess(ProductInquireTask.QueryParams queryParams, ProductInquireTask.BodyJO bodyJO, ProductInquireTask.ResJO resJO) {
                // Replacing the rows makes the list rebind them, which refills listData through
                // convert.
                mDataQuickAdapter.replaceAll(resJO.result);
                mDataQuickAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(ProductInquireTask.QueryParams queryParams, ProductInquireTask.BodyJO bodyJO, ProductInquireTask.ResJO resJO) {
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    void notifyData(List<UserBuyVIPTask.ResJO.Result> data) {
        for (int i = 0; i < data.size(); i++) {
            RadioButton rb = (RadioButton) LayoutInflater.from(this).inflate(R.layout.radiobutton, null);
            rb.setText("  " + data.get(i).stuName);
            final List<UserBuyListInfo> fruits = data.get(i).products;
            final String child = data.get(i).id;
            rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Only the newly checked button acts; the button being unchecked also fires
                    // but is ignored. listData is cleared so entries for the previous child's
                    // products are not summed or ordered.
                    if (b) {
                        listData.clear();
                        childId = child;
                        chanpin(childId);
                    }
                }
            });
            rg.addView(rb);
        }
        // Preselects the first child so its products load without a tap. With an empty result no
        // button is added and no products are requested.
        if (rg.getChildCount() > 0) {
            ((RadioButton) rg.getChildAt(0)).setChecked(true);
            childId = data.get(0).id;
            chanpin(childId);
        }
    }

    @OnClick(R.id.btn_pay)
    void toPay() {
        toBuyInfo.uid = getAppHelper().getUserId();
        user = phone_edit.getText().toString();
        // money_total takes the whole label text, e.g. "总计 ： 75.5 元", not a bare number.
        money_total = totalPriceTxt.getText().toString();

        // Each check below shows the same toast and returns before anything is opened.
        if (MyTextUtils.isBlank(user)){
            ToastUtils.show(mActivity,"操作错误，请重新选择");
            return;
        }

        toBuyInfo.childId = childId;
        if (MyTextUtils.isBlank(childId)){
            ToastUtils.show(mActivity,"操作错误，请重新选择");
            return;
        }
        toBuyInfo.money_total = money_total;
        if (MyTextUtils.isBlank(money_total)){
            ToastUtils.show(mActivity,"操作错误，请重新选择");
            return;
        }

        List<ToBuyInfoProducts> expros = new ArrayList<>();
        // Each checked Data becomes one product line: shopTime holds the quantity and orgPrice the
        // unit price, both as strings, and proId holds the product id.
        for (Data data : listData) {
            if (data.ischecked) {
                ToBuyInfoProducts toBuyInfoProducts = new ToBuyInfoProducts();
                toBuyInfoProducts.shopTime = String.valueOf(data.number);
                toBuyInfoProducts.orgPrice = String.valueOf(data.pricea);
                toBuyInfoProducts.proId = data.buyVipInfo.id;
                expros.add(toBuyInfoProducts);
            }
        }
        toBuyInfo.expros = expros;

        // BuyToPayActivity opens only if at least one product is checked; otherwise a toast asks
        // for a selection.
        if (expros.size() > 0) {
            Intent intent = new Intent();
            intent.setClass(mActivity, BuyToPayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("toBuyInfo", toBuyInfo);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            ToastUtils.show(mActivity, "请选择购买产品");
        }
    }

    /**
     * Sums quantity times unit price over the checked entries of listData and shows the result in
     * the total label. For example, two checked rows of 2 × 30.0 and 1 × 15.5 give 75.5, shown as
     * 总计 ： 75.5 元. A whole total prints with .0, e.g. 60.0, and with nothing checked the label
     * shows 0.0.
     */
    public void refreshTotalPrice() {

        double totalPrice = 0;
        for (Data data : listData) {
            if (data.ischecked) {
                totalPrice += data.number * data.pricea;
            }
        }

        totalPriceTxt.setText("总计 ： " + String.valueOf(totalPrice) + " 元");
    }

    /**
     * Holds one row's purchase choice: a quantity starting at 1, whether the row is checked, and
     * the unit price copied from price when the row is created. The row label shows showPrice, but
     * the total and the order use this copied price.
     */
    public class Data {
        int number = 1;
        UserBuyListInfo buyVipInfo;
        double pricea;
        boolean ischecked;

        public Data(UserBuyListInfo mbuyVipInfo) {
            buyVipInfo = mbuyVipInfo;
            pricea = mbuyVipInfo.price;
            ischecked = false;
        }
    }
}

/*
 * Lets the user choose a quantity of one store item and submit an exchange with a delivery
 * address. init reads the item id, title and unit cost from intent extras; the cost extra is a
 * string whose number follows the first ':'. The quantity is held both in number and in the
 * exchangeNumber text. The plus and minus buttons write number into the text, and typing updates
 * number through the watcher; both paths keep the total at number times cost. exchange sends the
 * text and reports the outcome with a toast.
 */
package com.belravel.parenteducation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belravel.parenteducation.BaseActivity;
import com.belravel.parenteducation.R;
import com.belravel.parenteducation.util.ToastUtils;
import com.belravel.parenteducation.webapi.callback.MyAppServerTaskCallback;
import com.belravel.parenteducation.webapi.service.IntegralStoreService;
import com.belravel.parenteducation.webapi.task.IntegralExchangeTask;

public class IntegralExchangeActivity extends BaseActivity {

    @Bind(R.id.exchange_number)
    EditText exchangeNumber;
    @Bind(R.id.total_integral)
    TextView totalIntegralTV;
    @Bind(R.id.integralstoreTitle)
    TextView integralstoreTitleTV;
    @Bind(R.id.address)
    EditText integralExcangeAddress;

    /**
     * Current quantity; it starts at 1, which is why init shows the unit cost itself as the first
     * total.
     */
    int number = 1;
    int integral;
    String integralId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_exchange);
        ButterKnife.bind(this);
        setHeaderBackBtn();
        setHeaderTitle("兑换界面");
        init();
    }

    void init() {
        Intent intent = getIntent();
        integralId = intent.getExtras().getString("integralId");
        integralstoreTitleTV.setText(intent.getExtras().getString("integralstoreTitle"));
        // Uses everything after the first ':' as the unit cost, e.g. "x:150" gives 150. With no
        // ':', indexOf returns -1 and the whole string is parsed. A non-numeric tail throws
        // NumberFormatException.
        integral = Integer.parseInt(intent.getExtras().getString("integralstoreIntegral").
                substring(intent.getExtras().getString("integralstoreIntegral").indexOf(":") + 1, intent.getExtras().getString("integralstoreIntegral").length()));
        totalIntegralTV.setText(String.valueOf(integral));
        // A typed quantity counts as the buttons' one: number and the total follow the text.
        exchangeNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty or non-numeric text returns early, leaving number and the total at their
                // last values.
                try {
                    number = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    return;
                }
                totalIntegralTV.setText(String.valueOf(number * integral));
            }
        });

    }

    @OnClick(R.id.btnRight)
    void addNumber() {
        number += 1;
        // setText also fires the watcher, which parses the same value back into number.
        exchangeNumber.setText(String.valueOf(number));
        int totalIntegral = number * integral;
        totalIntegralTV.setText(String.valueOf(totalIntegral));
    }

    @OnClick(R.id.btnLeft)
    void subtractNumber() {
        // The buttons keep number at 1 or more; e.g. at 1 a tap leaves 1 and rewrites the text.
        if (number > 1) {
            number -= 1;
        }
        exchangeNumber.setText(String.valueOf(number));
        int totalIntegral = number * integral;
        totalIntegralTV.setText(String.valueOf(totalIntegral));
    }

    @OnClick(R.id.btn_exchange)
    void exchange() {
        // The quantity sent is the text in exchangeNumber: typed, or written by both buttons from
        // number.
        IntegralStoreService.getInstance().integralExchange(true, integralExcangeAddress.getText().toString(), integralId, exchangeNumber.getText().toString(), new MyAppServerTaskCallback<IntegralExchangeTask.QueryParams, IntegralExchangeTask.BodyJO, IntegralExchangeTask.ResJO>() {
            @Override
            public void onSuccess(IntegralExchangeTask.QueryParams queryParams, IntegralExchangeTask.BodyJO bodyJO, IntegralExchangeTask.ResJO resJO) {
                // Only a result code of 0 counts as success; any other code, onFailure and onError
                // all show the failure toast.
                if(resJO.getResultCode() == 0){
                    ToastUtils.show(mActivity,"兑换成功");
                }else {
                    ToastUtils.show(mActivity,"兑换失败");
                }
            }

            @Override
            public void onFailure(IntegralExchangeTask.QueryParams queryParams, IntegralExchangeTask.BodyJO bodyJO, IntegralExchangeTask.ResJO resJO) {
                ToastUtils.show(mActivity,"兑换失败");
            }

            @Override
            public void onError(Throwable throwable) {
                ToastUtils.show(mActivity,"兑换失败");
            }
        });
    }

}

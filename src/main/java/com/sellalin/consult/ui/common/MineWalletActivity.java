/*
 * Shows the remaining paid duration. initView sets the title, shows a loading dialog and asks the
 * repository for a PayLength. Both callback paths dismiss the dialog first. After that, onError
 * shows a toast and onValue writes recharge_surplus_length into the text view.
 */
package com.sellalin.consult.ui.common;

import android.os.Bundle;
import android.widget.TextView;

import com.sellalin.consult.R;
import com.sellalin.consult.data.model.PayLength;
import com.sellalin.consult.presenter.base.ConsultRepository;
import com.sellalin.consult.callback.ValueCallback2;
import com.sellalin.consult.ui.base.BaseTitleActivity;
import com.sellalin.consult.util.ToastUtil;

import java.util.Locale;

public class MineWalletActivity extends BaseTitleActivity<ConsultRepository> {

    @Override
    public int getContentView() {
        return R.layout.activity_mine_wallet;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.mine_wallet));

        showLoadingDialog();
        mPresenter.loadPayLength(new ValueCallback2<PayLength>() {
            @Override
            public void onError(String msg) {
                // Both callbacks dismiss the dialog, so it never stays up after the request ends.
                dismissLoadingDialog();

                ToastUtil.show(MineWalletActivity.this, msg);
            }

            @Override
            public void onValue(PayLength payLength) {
                dismissLoadingDialog();

                TextView tvRemain = (TextView) findViewById(R.id.tv_pay_duration_remain);
                // %d prints a plain integer, so 120 becomes "120". %d throws if the field is not
                // an integer type.
                tvRemain.setText(String.format(Locale.CHINA, "%d", payLength.recharge_surplus_length));
            }
        });
    }

    @Override
    public boolean hasTitle() {
        return true;
    }
}

/*
 * Online consultation screen. It lists customer contacts and opens a one-to-one chat session
 * either with the tapped contact or, through the free-consult button, with one fixed account. Both
 * paths check Account.getAccountId() first and show the no-account prompt when it is empty.
 * setupList wires the adapter, layout, divider and tap listener, then loads customers through
 * ChatPresenter.
 */
package com.sellalin.consult.ui.common;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalin.consult.R;
import com.sellalin.consult.data.model.Customer;
import com.sellalin.consult.presenter.ChatPresenter;
import com.sellalin.consult.callback.ListCallback;
import com.sellalin.consult.ui.adapter.CustomerAdapter;
import com.sellalin.consult.ui.base.BaseTitleActivity;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.view.DividerDecoration;

import demo.Account;
import demo.session.SessionHelper;

import java.util.List;

public class OnlineActivity extends BaseTitleActivity<ChatPresenter> {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_consult_time)
    TextView tvConsultTime;

    private CustomerAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.activity_online;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.online_quiz));
        // The consult-time text is fixed from resources, not loaded.
        tvConsultTime.setText(getString(R.string.free_consult_time));

        setupList();
    }

    @OnClick(R.id.btn_free_consult)
    public void freeConsult(View v) {
        // A null or empty account id shows the prompt instead of opening a session.
        if (!TextUtils.isEmpty(Account.getAccountId())) {
            // The session target is a fixed account id, not one taken from the list.
            SessionHelper.startP2PSession(this, "helpdesk@mail.example");
        } else {
            ToastUtil.show(this, getString(R.string.prompt_no_account));
        }
    }

    private void setupList() {
        // The adapter field is assigned here and read by the tap listener and by loadCustomers, so
        // setupList must run before either.
        adapter = new CustomerAdapter(this, R.layout.item_contact);
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration(this, 0));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads OnlineActivity.this.adapter because the listener's adapter parameter
                // shadows the field.
                final Customer customer = (Customer) OnlineActivity.this.adapter.getData().get(position);

                if (!TextUtils.isEmpty(Account.getAccountId())) {
                    // The chat target is the tapped customer's username.
                    SessionHelper.startP2PSession(OnlineActivity.this, customer.username);
                } else {
                    ToastUtil.show(OnlineActivity.this, getString(R.string.prompt_no_account));
                }
            }
        });

        loadCustomers();
    }

    private void loadCustomers() {
        mPresenter.loadCustomers(new ListCallback<Customer>() {
            @Override
            public void onList(List<Customer> list) {
                // The result is passed straight through with no null or empty check, unlike
                // LearnContentFragment, so an empty result clears the list.
                adapter.setNewData(list);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(OnlineActivity.this, msg);
            }
        });
    }
}

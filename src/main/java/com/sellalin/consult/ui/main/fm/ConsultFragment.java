/*
 * Shows evaluators their customer list and opens a one-to-one chat with a tapped customer.
 * initView sets the header texts, builds the list with CustomerAdapter, and only then asks the
 * presenter for customers. The callback replaces the adapter's data, or shows the error as a
 * toast. The row tap and the free-consult button both need a non-empty account id before they call
 * SessionHelper.
 */
package com.sellalin.consult.ui.main.fm;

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
import com.sellalin.consult.callback.ListCallback;
import com.sellalin.consult.data.model.Customer;
import com.sellalin.consult.presenter.HomePresenter;
import com.sellalin.consult.ui.adapter.CustomerAdapter;
import com.sellalin.consult.ui.base.BaseFragment;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.view.DividerDecoration;

import demo.Account;
import demo.session.SessionHelper;

import java.util.List;

/**
 * Consult tab of evaluators: the customers to chat with, as in OnlineActivity, plus a free-consult
 * button that opens a chat with the fixed help desk account.
 */
public class ConsultFragment extends BaseFragment<HomePresenter> {
    public static final String TAG = "ConsultFragment";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_consult_time)
    TextView tvConsultTime;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private CustomerAdapter adapter;

    public static ConsultFragment newInstance() {
        return new ConsultFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_consult;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both header texts come from the same string resources as the customer-side consult tab.
        tvTitle.setText(getString(R.string.online_quiz));
        tvConsultTime.setText(getString(R.string.free_consult_time));

        // The adapter must exist before loadCustomers below, since the list callback writes into
        // it.
        adapter = new CustomerAdapter(getContext(), R.layout.item_contact);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerDecoration(getContext(), 0));
        // Clicks are reported with the row position in the adapter's data list.
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The adapter holds Customer rows, and customer.username names the chat partner.
                Customer customer = (Customer) adapter.getData().get(position);
                // A chat needs an account id, like the free-consult button.
                if (!TextUtils.isEmpty(Account.getAccountId())) {
                    SessionHelper.startP2PSession(getActivity(), customer.username);
                } else {
                    ToastUtil.show(getActivity(), getString(R.string.prompt_no_account));
                }
            }
        });

        // setNewData replaces the whole list; on error the current rows stay and only the message
        // is shown.
        presenter.loadCustomers(new ListCallback<Customer>() {
            @Override
            public void onList(List<Customer> list) {
                adapter.setNewData(list);
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(getActivity(), msg);
            }
        });
    }

    /**
     * Bound through ConsultFragment_ViewBinding with a debounced listener; the account check runs
     * on every tap.
     */
    @OnClick(R.id.btn_free_consult)
    public void freeConsult(View v) {
        if (!TextUtils.isEmpty(Account.getAccountId())) {
            SessionHelper.startP2PSession(getActivity(), "helpdesk@mail.example");
        } else {
            ToastUtil.show(getActivity(), getString(R.string.prompt_no_account));
        }
    }
}

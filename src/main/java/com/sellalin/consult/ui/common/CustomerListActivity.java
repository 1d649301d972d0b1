/*
 * Lets the user pick a customer from a plain, unpaged list that is loaded once while the screen is
 * set up. A tap returns the customer's id and name with RESULT_OK and finishes the screen; a load
 * error only shows a toast and leaves the list empty.
 */
package com.sellalin.consult.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.consult.R;
import com.sellalin.consult.data.model.Customer;
import com.sellalin.consult.callback.ListCallback;
import com.sellalin.consult.presenter.SessionPresenter;
import com.sellalin.consult.ui.adapter.CustomerAdapter;
import com.sellalin.consult.ui.base.BaseTitleActivity;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.view.DividerDecoration;

import java.util.List;

public class CustomerListActivity extends BaseTitleActivity<SessionPresenter> {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Created in initView before loadCustomers, so the load callback always has an adapter to
     * fill.
     */
    CustomerAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.activity_customer_list;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.select_customer));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CustomerAdapter(this, R.layout.item_contact);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener's adapter parameter hides the field, so the item is read from the
                // adapter that was clicked.
                Customer customer = (Customer) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("KEY_CUSTOMER_ID", customer.id);
                intent.putExtra("KEY_CUSTOMER_NAME", customer.name);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.addItemDecoration(new DividerDecoration(this, 0));
        // The list loads only here; there is no pull-to-refresh or reload.
        loadCustomers();
    }

    private void loadCustomers() {
        mPresenter.loadCustomers(new ListCallback<Customer>() {
            @Override
            public void onList(List<Customer> result) {
                // setNewData replaces the whole list with the result.
                adapter.setNewData(result);
            }

            @Override
            public void onError(String error) {
                ToastUtil.showErrorToast(CustomerListActivity.this, error);
            }
        });
    }
}

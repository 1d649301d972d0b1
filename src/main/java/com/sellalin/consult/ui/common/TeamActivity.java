/*
 * Pages through evaluators, optionally filtered by a field label and a way label. Each label is
 * picked from its own dropdown list, and both lists are filled asynchronously from LabelUtil.
 * Whenever any dropdown is open, the shared dim layer vLayer is visible. Picking a label stores
 * it, closes the dropdown and calls refreshData, which reaches loadData with the current labels.
 * The "all" option clears both filters. Row buttons open a reservation screen or a chat, and the
 * free-consult button opens a chat with a fixed helpdesk address.
 */
package com.sellalin.consult.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.consult.R;
import com.sellalin.consult.presenter.SettingsPresenter;
import com.sellalin.consult.data.model.Evaluator;
import com.sellalin.consult.data.model.Label;
import com.sellalin.consult.ui.adapter.EntityAdapter;
import com.sellalin.consult.ui.adapter.EvaluatorAdapter;
import com.sellalin.consult.ui.adapter.LabelAdapter;
import com.sellalin.consult.ui.base.BasePullRefreshTitleActivity;
import com.sellalin.consult.util.DensityUtil;
import com.sellalin.consult.util.LabelUtil;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.view.LineDecoration;

import demo.Account;
import demo.session.SessionHelper;

import java.util.List;

public class TeamActivity extends BasePullRefreshTitleActivity<Evaluator, SettingsPresenter> {

    @BindView(R.id.iv_all) ImageView ivAll;
    @BindView(R.id.iv_field) ImageView ivField;
    @BindView(R.id.iv_way) ImageView ivWay;
    @BindView(R.id.rv_all) FrameLayout rvAll;
    @BindView(R.id.rv_field) RecyclerView rvField;
    @BindView(R.id.rv_way) RecyclerView rvWay;
    @BindView(R.id.tv_field) TextView tvField;
    @BindView(R.id.tv_way) TextView tvWay;

    @BindView(R.id.tv_consult_time) TextView tvConsultTime;

    /**
     * The visibility of this layer is the only record of whether a dropdown is open. Back presses
     * and taps on the title check it.
     */
    @BindView(R.id.v_layer) View vLayer;
    /**
     * A null label means that filter is not applied when data is loaded.
     */
    private Label fieldLabel;
    private Label wayLabel;

    private LabelAdapter fieldAdapter;
    private LabelAdapter wayAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_team;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        setTitle(getString(R.string.pro_team));
        tvConsultTime.setText(getString(R.string.free_consult_time));

        rvField.setLayoutManager(new LinearLayoutManager(this));
        rvField.addItemDecoration(new LineDecoration(this, 0.5f, ContextCompat.getColor(this, R.color.divider), 10, 10));
        fieldAdapter = new LabelAdapter(new LabelAdapter.LabelSelectListener() {

            @Override
            public void onLabelSelected(Label label) {
                // The chosen label is stored before refreshData, so the reload from the first page
                // already uses it.
                fieldLabel = label;
                tvField.setText(label.label);
                ivField.setImageResource(R.drawable.ic_drop_down);
                rvField.setVisibility(View.INVISIBLE);
                vLayer.setVisibility(View.INVISIBLE);
                refreshData();
            }
        });

        rvField.setAdapter(fieldAdapter);

        rvWay.setLayoutManager(new LinearLayoutManager(this));
        rvWay.addItemDecoration(new LineDecoration(this, 0.5f, ContextCompat.getColor(this, R.color.divider), 10, 10));
        wayAdapter = new LabelAdapter(new LabelAdapter.LabelSelectListener() {

            @Override
            public void onLabelSelected(Label label) {
                wayLabel = label;
                tvWay.setText(label.label);
                ivWay.setImageResource(R.drawable.ic_drop_down);
                rvWay.setVisibility(View.INVISIBLE);
                vLayer.setVisibility(View.INVISIBLE);
                refreshData();
            }
        });
        rvWay.setAdapter(wayAdapter);

        super.initView(savedInstanceState);

        LabelUtil.loadFieldLabels(mPresenter, new LabelUtil.LabelCallback() {

            @Override
            public void onLoaded(List<Label> labels) {
                // The height is capped from the label count before the labels are handed to the
                // adapter.
                limitListHeight(rvField, labels.size());
                fieldAdapter.setLabels(labels);
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(TeamActivity.this, message);
            }
        });

        LabelUtil.loadWayLabels(mPresenter, new LabelUtil.LabelCallback() {

            @Override
            public void onLoaded(List<Label> labels) {
                limitListHeight(rvWay, labels.size());
                wayAdapter.setLabels(labels);
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(TeamActivity.this, message);
            }
        });

        // Tapping the title bar or the dim layer closes every dropdown. With none open, the tap
        // does nothing.
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (vLayer.getVisibility() == View.VISIBLE) {
                    hidePopups();
                }
            }
        };
        vTitleLayout.setOnClickListener(listener);
        vLayer.setOnClickListener(listener);

        // The back arrow goes through onBackPressed, so an open dropdown is closed first instead
        // of the screen being left.
        vLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes open dropdowns. A later one finishes the activity.
        if (vLayer.getVisibility() == View.VISIBLE) {
            hidePopups();
        } else {
            finish();
        }
    }

    @Override
    protected EntityAdapter<Evaluator> createAdapter() {
        EvaluatorAdapter adapter = new EvaluatorAdapter(R.layout.item_pro_team);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Evaluator evaluator = (Evaluator) adapter.getData().get(position);
                // The two row buttons are told apart by view id. A tap on any other child view is
                // ignored.
                if (view.getId() == R.id.tv_reservation) {
                    Intent intent = new Intent(TeamActivity.this, ReservationActivity.class);
                    // The evaluator travels under "KEY_EVALUATOR_DATA", so ReservationActivity has
                    // to read the same key.
                    intent.putExtra("KEY_EVALUATOR_DATA", evaluator);
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_consult) {
                    if (!TextUtils.isEmpty(Account.getAccount())) {
                        SessionHelper.startSession(TeamActivity.this, evaluator.username);
                    } else {
                        ToastUtil.show(TeamActivity.this, getString(R.string.prompt_no_account));
                    }
                }
            }
        });

        return adapter;
    }

    @Override
    protected void loadData(boolean refresh, int page, int pageSize) {
        // Unselected filters are sent as null, so no selection requests every evaluator.
        String aptitude_type = wayLabel != null ? wayLabel.value : null;
        String skilled_field = fieldLabel != null ? fieldLabel.value : null;
        mPresenter.loadEvaluators(aptitude_type, skilled_field, page, pageSize, getCallback(refresh));
    }

    @OnClick(R.id.tv_free_consult)
    public void freeConsult(View view) {
        if (!TextUtils.isEmpty(Account.getAccount())) {
            // The free consultation always goes to this one fixed account, and needs a logged-in
            // account like the row chat.
            SessionHelper.startSession(TeamActivity.this, "helpdesk@mail.example");
        } else {
            ToastUtil.show(TeamActivity.this, getString(R.string.prompt_no_account));
        }
    }

    @OnClick(R.id.ly_all)
    public void onAllPopup(View view) {
        ivAll.setImageResource(R.drawable.ic_drop_up);
        rvAll.setVisibility(View.VISIBLE);
        vLayer.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_all)
    public void onAll(View view) {
        // Both filters are cleared and the placeholder texts restored before reloading, so the
        // list returns to the unfiltered set.
        fieldLabel = null;
        wayLabel = null;
        tvWay.setText(R.string.way);
        tvField.setText(R.string.field);
        ivAll.setImageResource(R.drawable.ic_drop_down);
        rvAll.setVisibility(View.INVISIBLE);
        vLayer.setVisibility(View.INVISIBLE);

        refreshData();
    }

    @OnClick(R.id.ly_field)
    public void onField(View view) {
        // While labels have not loaded, or loading failed, the adapter is empty and the tap is
        // ignored, so an empty dropdown never opens.
        if (fieldAdapter.getItemCount() == 0) {
            return;
        }
        ivField.setImageResource(R.drawable.ic_drop_up);
        rvField.setVisibility(View.VISIBLE);
        vLayer.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ly_way)
    public void onWay(View view) {
        if (wayAdapter.getItemCount() == 0) {
            return;
        }
        ivWay.setImageResource(R.drawable.ic_drop_up);
        rvWay.setVisibility(View.VISIBLE);
        vLayer.setVisibility(View.VISIBLE);
    }

    /**
     * Every dropdown and arrow is reset, whichever one was open.
     */
    private void hidePopups() {
        ivAll.setImageResource(R.drawable.ic_drop_down);
        ivWay.setImageResource(R.drawable.ic_drop_down);
        ivField.setImageResource(R.drawable.ic_drop_down);
        rvAll.setVisibility(View.INVISIBLE);
        rvWay.setVisibility(View.INVISIBLE);
        rvField.setVisibility(View.INVISIBLE);
        vLayer.setVisibility(View.INVISIBLE);
    }

    /**
     * Lists of six labels or fewer keep their layout height. Longer lists are capped to six 42dp
     * rows plus five 0.5dp dividers. If dp2px gives 84 and 1 pixels, the height becomes 84 × 6 + 5
     * × 1 = 509 pixels.
     */
    private void limitListHeight(RecyclerView recyclerView, int size) {
        int pixel = DensityUtil.dp2px(this, 42f);
        int divider = DensityUtil.dp2px(this, 0.5f);
        int count = 6;
        if (size <= count) {
            return;
        }
        ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
        lp.height = pixel * count + (count - 1) * divider;
        recyclerView.setLayoutParams(lp);
    }
}

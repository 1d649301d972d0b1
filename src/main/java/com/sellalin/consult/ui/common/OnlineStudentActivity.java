/*
 * Shows a pull-to-refresh list of evaluators that can be filtered by two label drop-downs, "field"
 * and "way", with a separate panel that clears both filters. Each list item can open a reservation
 * screen or a chat session with that evaluator. The chosen labels live in selectedField and
 * selectedWay, and loadData reads them when it builds each request. Picking a label stores it,
 * closes its drop-down and calls refreshData. vLayer is the dim overlay shared by all drop-downs,
 * and its visibility is the only record that one is open. Back presses and taps on the title bar
 * or the overlay check that visibility and close every drop-down instead of leaving the screen.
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
import com.sellalin.consult.data.model.Evaluator;
import com.sellalin.consult.data.model.Label;
import com.sellalin.consult.presenter.SettingsPresenter;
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

public class OnlineStudentActivity extends BasePullRefreshTitleActivity<Evaluator, SettingsPresenter> {

    @BindView(R.id.tv_consult_time)
    TextView tvConsultTime;

    @BindView(R.id.iv_all)
    ImageView ivAll;

    @BindView(R.id.iv_field)
    ImageView ivField;

    @BindView(R.id.iv_way)
    ImageView ivWay;

    @BindView(R.id.tv_field)
    TextView tvField;

    @BindView(R.id.tv_way)
    TextView tvWay;

    /**
     * Although it is typed as a FrameLayout, this is the reset panel, and the binding routes its
     * clicks to onAll.
     */
    @BindView(R.id.rv_all)
    FrameLayout rvAll;

    @BindView(R.id.rv_field)
    RecyclerView rvField;

    @BindView(R.id.rv_way)
    RecyclerView rvWay;

    @BindView(R.id.v_layer)
    View vLayer;

    // 领域
    private LabelAdapter fieldAdapter;

    /**
     * This holds the "way" options; fieldAdapter above holds the "field" options, and each has its
     * own select listener.
     */
    private LabelAdapter wayAdapter;

    /**
     * A null value means no field filter, and loadData then passes null for that filter; onAll
     * sets it back to null.
     */
    private Label selectedField;

    private Label selectedWay;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.online_quiz));

        tvConsultTime.setText(getString(R.string.free_consult_time));

        rvField.setLayoutManager(new LinearLayoutManager(this));
        rvField.addItemDecoration(new LineDecoration(this, 0.5f, ContextCompat.getColor(this, R.color.divider),
                10, 10));
        // Choosing a label stores it, shows its text in the header, resets the arrow, hides both
        // the list and the overlay, and then reloads the list with the new filter.
        fieldAdapter = new LabelAdapter(new LabelAdapter.LabelSelectListener() {
            @Override
            public void onLabelSelected(Label label) {
                selectedField = label;
                tvField.setText(label.label);
                ivField.setImageResource(R.drawable.ic_drop_down);
                rvField.setVisibility(View.INVISIBLE);
                vLayer.setVisibility(View.INVISIBLE);

                refreshData();
            }
        });
        rvField.setAdapter(fieldAdapter);

        rvWay.setLayoutManager(new LinearLayoutManager(this));
        rvWay.addItemDecoration(new LineDecoration(this, 0.5f, ContextCompat.getColor(this, R.color.divider),
                10, 10));
        wayAdapter = new LabelAdapter(new LabelAdapter.LabelSelectListener() {
            @Override
            public void onLabelSelected(Label label) {
                selectedWay = label;
                tvWay.setText(label.label);
                ivWay.setImageResource(R.drawable.ic_drop_down);
                rvWay.setVisibility(View.INVISIBLE);
                vLayer.setVisibility(View.INVISIBLE);
                refreshData();
            }
        });
        rvWay.setAdapter(wayAdapter);

        super.initView(savedInstanceState);

        // Labels arrive through a callback. On success the list height is capped before the labels
        // are set. On error only a toast is shown and the adapter stays empty, so onField refuses
        // to open it.
        LabelUtil.loadFieldLabels(mPresenter, new LabelUtil.LabelCallback() {

            @Override
            public void onLoaded(List<Label> labels) {
                limitListHeight(rvField, labels.size());
                fieldAdapter.setLabels(labels);
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(OnlineStudentActivity.this, message);
            }
        });

        // This works the same way for the "way" labels; an empty result likewise keeps onWay from
        // opening the list.
        LabelUtil.loadWayLabels(mPresenter, new LabelUtil.LabelCallback() {
            @Override
            public void onLoaded(List<Label> labels) {
                limitListHeight(rvWay, labels.size());
                wayAdapter.setLabels(labels);
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(OnlineStudentActivity.this, message);
            }
        });

        // Tapping the title bar or the dim layer closes an open drop-down
        View.OnClickListener l = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps only act while the overlay is visible, meaning a drop-down is open;
                // otherwise a tap on the title bar does nothing here.
                if (vLayer.getVisibility() == View.VISIBLE) {
                    loadMore();
                }
            }
        };
        vTitleLayout.setOnClickListener(l);
        vLayer.setOnClickListener(l);

        // The back arrow goes through onBackPressed, so an open drop-down is closed before the
        // screen is left.
        vLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The first back press closes any open drop-down, and only a press with no drop-down open
        // finishes the activity.
        if (vLayer.getVisibility() == View.VISIBLE) {
            loadMore();
        } else {
            finish();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_team;
    }

    @Override
    protected EntityAdapter<Evaluator> createAdapter() {
        EvaluatorAdapter adapter = new EvaluatorAdapter(R.layout.item_pro_team);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The evaluator is read from the adapter's current data at the tapped position, so
                // it always matches the row that was tapped.
                Evaluator data = (Evaluator) adapter.getData().get(position);
                if (view.getId() == R.id.tv_reservation) {
                    Intent intent = new Intent(OnlineStudentActivity.this, ReservationActivity.class);
                    // The whole Evaluator goes into the Intent under this key for
                    // ReservationActivity to read.
                    intent.putExtra("KEY_EVALUATOR_DATA", data);
                    startActivity(intent);
                } else if (view.getId() == R.id.tv_consult) {
                    // Chat needs a non-empty account; the session is opened with the evaluator's
                    // username.
                    if (!TextUtils.isEmpty(Account.getAccount())) {
                        SessionHelper.startSession(OnlineStudentActivity.this, data.username);
                    } else {
                        ToastUtil.show(OnlineStudentActivity.this, getString(R.string.prompt_no_account));
                    }
                }
            }
        });
        return adapter;
    }

    @Override
    protected void loadData(final boolean up, int page, int limit) {
        // Unselected filters are sent as null. For example, with only a field chosen the call is
        // loadEvaluators(null, fieldValue, page, limit, ...). The up flag only chooses the
        // callback.
        String way = null;
        String field = null;
        if (selectedWay != null) {
            way = selectedWay.value;
        }
        if (selectedField != null) {
            field = selectedField.value;
        }
        mPresenter.loadEvaluators(way, field, page, limit, getCallback(up));
    }

    @OnClick(R.id.btn_free_consult)
    public void freeConsult(View v) {
        // Free consultation opens a session with one fixed account and needs the same non-empty
        // account check as item chat.
        if (!TextUtils.isEmpty(Account.getAccount())) {
            SessionHelper.startSession(this, "advisor@mail.example");
        } else {
            ToastUtil.show(this, getString(R.string.prompt_no_account));
        }
    }

    @OnClick(R.id.fl_all)
    public void onAllPopup(View v) {
        // Unlike onField and onWay, the reset panel opens without any emptiness check.
        ivAll.setImageResource(R.drawable.ic_drop_up);
        rvAll.setVisibility(View.VISIBLE);
        vLayer.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.rv_all)
    public void onAll(View v) {
        // Both filters are cleared together, and the headers go back to their default string
        // resources before the reload.
        selectedField = null;
        selectedWay = null;

        tvWay.setText(R.string.way);
        tvField.setText(R.string.field);
        ivAll.setImageResource(R.drawable.ic_drop_down);
        rvAll.setVisibility(View.INVISIBLE);
        vLayer.setVisibility(View.INVISIBLE);

        refreshData();
    }

    @OnClick(R.id.fl_field)
    public void onField(View v) {
        // While labels are unloaded or failed to load, the adapter is empty and a tap does
        // nothing, so the overlay never shows over an empty list.
        if (fieldAdapter.getItemCount() == 0) {
            return;
        }
        ivField.setImageResource(R.drawable.ic_drop_up);
        rvField.setVisibility(View.VISIBLE);
        vLayer.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.fl_way)
    public void onWay(View v) {
        if (wayAdapter.getItemCount() == 0) {
            return;
        }
        ivWay.setImageResource(R.drawable.ic_drop_up);
        rvWay.setVisibility(View.VISIBLE);
        vLayer.setVisibility(View.VISIBLE);
    }

    /**
     * Closes every drop-down and the overlay at once, whichever one was open, and resets all three
     * arrows. It loads no data.
     */
    private void loadMore() {
        ivAll.setImageResource(R.drawable.ic_drop_down);
        ivWay.setImageResource(R.drawable.ic_drop_down);
        ivField.setImageResource(R.drawable.ic_drop_down);
        rvAll.setVisibility(View.INVISIBLE);
        rvWay.setVisibility(View.INVISIBLE);
        rvField.setVisibility(View.INVISIBLE);
        vLayer.setVisibility(View.INVISIBLE);
    }

    // Caps the list at six rows
    private void limitListHeight(RecyclerView recyclerView, int size) {
        // Lists with more than six labels get a fixed height of six rows plus five dividers. For
        // example, if dp2px gives 84 and 1, the height is 84*6 + 1*5 = 509 px. Shorter lists keep
        // their layout height.
        int itemH = DensityUtil.dp2px(this, 42);
        int lineH = DensityUtil.dp2px(this, 0.5f);
        if (size > 6) {
            ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
            layoutParams.height = itemH * 6 + lineH * (6 - 1);
            recyclerView.setLayoutParams(layoutParams);
        }
    }

}

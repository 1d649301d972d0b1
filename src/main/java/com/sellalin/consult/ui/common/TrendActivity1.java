/*
 * Shows a paged, pull-to-refresh list of community trends, using TrendPreviewAdapter with the
 * item_trend1 row layout. Pages come from the presenter through loadData. Publishing from the
 * camera icon uses request code 1, and a successful return reloads the list. Row children can
 * like, comment, open the action popup, or open TrendDetailActivity1; there is no separate
 * picture-tap case here. Delete and shield remove the row whose index was stored in
 * selectedPosition when its arrow was tapped.
 */
package com.sellalin.consult.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.consult.R;
import com.sellalin.consult.callback.ResultCallback;
import com.sellalin.consult.presenter.TrendService;
import com.sellalin.consult.data.model.Trend;
import com.sellalin.consult.ui.adapter.EntityAdapter;
import com.sellalin.consult.ui.adapter.TrendPreviewAdapter;
import com.sellalin.consult.ui.base.BasePullRefreshTitleActivity;
import com.sellalin.consult.ui.base.BaseTitleActivity;
import com.sellalin.consult.util.DensityUtil;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.view.popup.ActionPopup;
import com.sellalin.consult.view.dialog.ConfirmMessageDialog;
import com.sellalin.consult.view.dialog.MessageInputDialog;

public class TrendActivity1 extends BasePullRefreshTitleActivity<Trend, TrendService> {

    @Override
    public int getDividerColor() {
        // Dividers use the page background colour, so the gaps between rows blend into the page.
        return ContextCompat.getColor(this, R.color.page_background);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.community_trend));
        // Request code 1 ties this launch to the check in onActivityResult.
        setRightIcon(R.mipmap.btn_cam, new BaseTitleActivity.OnRightClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TrendActivity1.this, TrendPublishActivity.class);
                TrendActivity1.this.startActivityForResult(intent, 1);
            }
        });
        super.initView(savedInstanceState);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a publish that returns RESULT_OK reloads the list; a cancel leaves the current rows
        // in place.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            refreshData();
        }

    }

    /**
     * 子类创建适配器
     */
    @Override
    protected EntityAdapter<Trend> createAdapter() {
        // The typed field gives the handlers access to updateLikeCount, updateMessageCount and
        // removeItem, while the base class only sees an EntityAdapter.
        adapter = new TrendPreviewAdapter(getRecyclerView(), R.layout.item_trend1);
        adapter.setOnItemChildClickListener(this::onItemChildClick);

        return adapter;
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the typed field rather than the listener's adapter parameter; position indexes its
        // data list directly.
        Trend trend = (Trend)(this.adapter.getData().get(position));

        switch (view.getId()){
            case R.id.tv_msg:
                // The comment is sent only after the dialog returns the entered text.
                MessageInputDialog
                        .newInstance(msg ->{
                            sendComment(trend, position, msg);
                        })
                        .show(getSupportFragmentManager(), MessageInputDialog.TAG);
                break;
            case R.id.tv_like:
                // A like is type 1 with a null message. On success counts_liked goes up by one,
                // for example 7 to 8, and only that row is redrawn. The toast shows either way.
                mPresenter.saveTrendResult(mPresenter.getUserId(), null, trend.id, 1, new ResultCallback() {
                    @Override
                    public void onResult(boolean success, String message) {
                        ToastUtil.show(TrendActivity1.this, message);
                        if(success) {
                            trend.counts_liked++ ;
                            TrendActivity1.this.adapter.updateLikeCount(position, trend);
                        }
                    }
                });
                break;
            case R.id.iv_arrow:
                // Kept so the later delete or shield callback knows which row to remove; those
                // callbacks reset it to -1.
                selectedPosition = position;
                showActionMenu(view, trend);
                break;
            case R.id.root:
                // Tapping anywhere on the row opens TrendDetailActivity1 with the full trend under
                // KEY_TREND.
                Intent intent = new Intent(TrendActivity1.this, TrendDetailActivity1.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("KEY_TREND", trend);
                TrendActivity1.this.startActivity(intent);
                break;
        }
    }

    private void sendComment(Trend trend, int position, String msg) {
        // A comment is type 2 carrying the entered text; the result goes to onCommentResult along
        // with the row it came from.
        mPresenter.saveTrendResult(mPresenter.getUserId(), msg, trend.id, 2,
                (success, message) -> onCommentResult(msg, trend, position, success, message));
    }

    /**
     * On success counts_message goes up by one and only that row is redrawn, so 0 comments become
     * 1. The toast shows either way.
     */
    private void onCommentResult(String msg, Trend trend, int position, boolean success, String message) {
        ToastUtil.show(this, message);
        if(success) {
            trend.counts_message++;
            adapter.updateMessageCount(position, trend);
        }
    }

    @Override
    public float getDividerWidth() {
        return 10;
    }


    @Override
    protected void loadData(boolean isPullDown, int pageNum, int pageCount) {

        // Loads with the presenter's user id and an empty string; getCallback(isPullDown) hands
        // the page back to the base class, tagged with how the load started.
        mPresenter.loadTrends(mPresenter.getUserId(), "", pageNum, pageCount, getCallback(isPullDown));

    }

    /**
     * Set in createAdapter and used by every handler that updates or removes a row.
     */
    private TrendPreviewAdapter adapter;


    private void showActionMenu(View anchor, Trend trend) {
        // One popup and one listener serve all rows; each show call supplies the trend the actions
        // should use.
        if(actionPopup == null) {
            actionPopup = new ActionPopup<>(this, new ActionPopup.ActionListener<Trend>() {

                @Override
                public void onDelete(Trend data) {
                    delete(data);
                }

                @Override
                public void onAccuse(Trend data) {
                    accusation(data);
                }

                @Override
                public void onShield(Trend data) {
                    shield(data);
                }

                @Override
                public void onCopy(Trend data) {

                }

                @Override
                public void onCollect(Trend data) {
                    // Collects with the trend id, its content (or a fixed label when the content
                    // is empty) and the constant "1"; the result appears only as a toast.
                    mPresenter.bookConsult(
                            data.id,
                            TextUtils.isEmpty(data.content)? "社区动态":data.content,
                            "1",
                            new ResultCallback() {
                                @Override
                                public void onResult(boolean success, String message) {
                                    ToastUtil.show(TrendActivity1.this, message);
                                }
                            });

                }
            });
        }

        // Positioned at the tapped arrow with an offset of minus 25 dp converted to pixels.
        actionPopup.show(anchor, trend, -DensityUtil.dp2px(this, 25));
    }

    /**
     * -1 marks that no row is selected.
     */
    private int selectedPosition = -1;
    
    // 删除
    public void delete(final Trend trend) {
        ConfirmMessageDialog.newInstance("是否删除该动态？", new ConfirmMessageDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirmed deletes call markTrendRead. The row at selectedPosition is removed
                // only on success, and the selection is cleared afterwards in every case.
                mPresenter.markTrendRead(trend.id, new ResultCallback() {
                    @Override
                    public void onResult(boolean success, String message) {
                        if(success){
                            adapter.removeItem(selectedPosition);
                        }
                        ToastUtil.show(TrendActivity1.this, message);
                        selectedPosition = -1;
                    }
                });
            }
        }).show(getSupportFragmentManager(), "delete confirm");
    }
    
    
    //屏蔽
    public void shield(final Trend trend) {
        ConfirmMessageDialog.newInstance("是否屏蔽该动态？", new ConfirmMessageDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirmed shields call deleteTrend; removal and the reset follow the same
                // pattern as in delete.
                mPresenter.deleteTrend(trend.id, new ResultCallback() {
                    @Override
                    public void onResult(boolean success, String message) {
                        if(success){
                            adapter.removeItem(selectedPosition);
                        }
                        ToastUtil.show(TrendActivity1.this, message);
                        selectedPosition = -1;
                    }
                });
            }
        }).show(getSupportFragmentManager(), "shield confirm");
    }
    
    
    
    // 举报
    public void accusation(final Trend trend) {
        ConfirmMessageDialog.newInstance("是否举报该动态？", new ConfirmMessageDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Reporting only shows the server message and clears the selection; no row is
                // removed.
                mPresenter.confirmTrend(trend.id, new ResultCallback() {
                    @Override
                    public void onResult(boolean success, String message) {
                        ToastUtil.show(TrendActivity1.this, message);
                        selectedPosition = -1;
                    }
                });
            }
        }).show(getSupportFragmentManager(), "accusation confirm");
    }


    /**
     * Built on the first arrow tap and reused after that.
     */
    private ActionPopup<Trend> actionPopup;
}

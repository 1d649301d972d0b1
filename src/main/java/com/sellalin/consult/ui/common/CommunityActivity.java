/*
 * Shows the community feed of posts with pull-to-refresh paging and turns taps on each card into
 * presenter calls. Taps go through handleItemChildClick. The card opens the detail screen with the
 * whole post. The like and comment buttons send submitMajor with type 1 or 2 and raise the local
 * count on success. The arrow opens one shared ActionPopup whose actions use confirm dialogs.
 * selectedPosition carries the arrow's row from the tap to the popup callbacks, which remove that
 * row on success and then reset it to -1. The title bar's edit icon opens the share screen.
 */
package com.sellalin.consult.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.consult.R;
import com.sellalin.consult.data.model.Major;
import com.sellalin.consult.presenter.MajorPresenter;
import com.sellalin.consult.callback.ResultCallback;
import com.sellalin.consult.ui.adapter.EntityAdapter;
import com.sellalin.consult.ui.adapter.MajorAdapter;
import com.sellalin.consult.ui.base.BasePullRefreshTitleActivity;
import com.sellalin.consult.util.DensityUtil;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.view.dialog.ConfirmMessageDialog;
import com.sellalin.consult.view.dialog.MessageInputDialog;
import com.sellalin.consult.view.popup.ActionPopup;

/**
 * desc：心理社区
 */
public class CommunityActivity extends BasePullRefreshTitleActivity<Major, MajorPresenter> {

    /**
     * Built on the first arrow tap and reused afterwards; each show call binds it to the Major of
     * the tapped row.
     */
    private ActionPopup<Major> actionPopup;
    private MajorAdapter majorAdapter;

    /**
     * Row whose arrow opened the popup, or -1 when there is none. It is set before the popup shows
     * and read by the delete and shield callbacks to pick the row to remove.
     */
    private int selectedPosition = -1;

    @Override
    public int getDividerColor() {
        // Dividers in the page background color, 10 units wide, separate the cards with
        // background-colored gaps.
        return ContextCompat.getColor(this, R.color.page_background);
    }

    @Override
    public float getDividerWidth() {
        return 10.0F;
    }

    @Override
    protected EntityAdapter<Major> createAdapter() {
        // Kept in a field as well as returned, so the click handlers and request callbacks can
        // update single rows directly.
        majorAdapter = new MajorAdapter(getRecyclerView(), R.layout.item_major);
        majorAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            handleItemChildClick(adapter, view, position);
        });
        return majorAdapter;
    }

    private void handleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Read from majorAdapter; the listener is registered on that same adapter, so it matches
        // the adapter argument.
        Major major = (Major) majorAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.root:
                Intent intent = new Intent(this, CommunityDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The whole Major goes as a Serializable, so the detail screen can build its
                // header without fetching the post first.
                intent.putExtra("KEY_MAJOR", major);
                startActivity(intent);
                break;
            case R.id.iv_arrow:
                selectedPosition = position;
                showActionPopup(view, major);
                break;
            case R.id.tv_like:
                // 点赞
                mPresenter.submitMajor(null, major.id, 1, new ResultCallback() {
                    @Override
                    public void onResult(boolean result, String message) {
                        ToastUtil.show(CommunityActivity.this, message);
                        if (result) {
                            major.counts_liked++;
                            majorAdapter.updateLikeCount(position, major);
                        }
                    }
                });
                break;
            case R.id.tv_msg:
                // The text typed into the dialog goes to sendComment together with this row's
                // Major and position.
                MessageInputDialog.newInstance(new MessageInputDialog.InputListener() {
                    @Override
                    public void sendMessage(String message) {
                        sendComment(major, position, message);
                    }
                }).show(getSupportFragmentManager(), MessageInputDialog.TAG);
                break;
            case R.id.tv_case_info:
                // The report screen opens only when the post has a case record; otherwise the tap
                // does nothing.
                if (major.case_info != null && major.case_info.record != null) {
                    Intent detailIntent = new Intent(CommunityActivity.this, ConsultReportDetailActivity.class);
                    detailIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // The detail screen's header link sends the same two extras, so the report
                    // screen is opened the same way from both places.
                    detailIntent.putExtra("KEY_CASE_INFO", true);
                    detailIntent.putExtra("KEY_TEMPLATE_CONTENT", major.case_info);
                    startActivity(detailIntent);
                }
                break;
        }
    }

    /**
     * Sends the comment as type 2. On success the message count rises by one locally, for example
     * from 4 to 5, and only that row is redrawn.
     */
    private void sendComment(Major major, int position, String message) {
        mPresenter.submitMajor(message, major.id, 2, new ResultCallback() {
            @Override
            public void onResult(boolean result, String msg) {
                ToastUtil.show(CommunityActivity.this, msg);
                if (result) {
                    major.counts_message += 1;
                    majorAdapter.updateMessageCount(position, major);
                }
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_with_pull_to_refresh;
    }

    @Override
    protected void loadData(boolean refresh, int page, int limit) {
        mPresenter.loadMajors("", page, limit, getCallback(refresh));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.community));
        // The edit icon, like the title, is set up before the base setup in super.initView.
        setRightIcon(R.mipmap.btn_edit, new OnRightClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CommunityActivity.this, CommunityShareActivity.class);
                startActivity(intent);
            }
        });

        super.initView(savedInstanceState);
    }

    /**
     * The popup is created once with a listener that maps each action to a confirm dialog or a
     * presenter call. It is then shown at the anchor with an offset of minus 25dp converted to
     * pixels.
     */
    private void showActionPopup(View anchor, Major major) {
        if (actionPopup == null) {
            actionPopup = new ActionPopup<>(this, new ActionPopup.ActionListener() {
                @Override
                public void onDelete(Object object) {
                    delete((Major) object);
                }

                @Override
                public void onAccuse(Object object) {
                    accuse((Major) object);
                }

                @Override
                public void onShield(Object object) {
                    shield((Major) object);
                }

                @Override
                public void onCancel(Object object) {
                    cancel((Major) object);
                }

                @Override
                public void onCollect(Object object) {
                    reply((Major) object);
                }

                public void delete(Major major) {
                    // 删除
                    ConfirmMessageDialog.newInstance("是否删除该动态？", new ConfirmMessageDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // On success the row at selectedPosition leaves the list. The toast
                            // and the reset run for both outcomes.
                            mPresenter.removeMajor(major.id, new ResultCallback() {
                                @Override
                                public void onResult(boolean success, String message) {
                                    if (success) {
                                        majorAdapter.removeAt(selectedPosition);
                                    }
                                    ToastUtil.show(CommunityActivity.this, message);
                                    // Cleared after every outcome; the next arrow tap sets it
                                    // again before the popup reappears.
                                    selectedPosition = -1;
                                }
                            });
                        }
                    }).show(getSupportFragmentManager(), "delete confirm");
                }

                public void accuse(Major major) {
                    // 举报
                    ConfirmMessageDialog.newInstance("是否举报该动态？", new ConfirmMessageDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Reporting only shows the server's message; the row stays in the
                            // list.
                            mPresenter.cancelMajor(major.id, new ResultCallback() {
                                @Override
                                public void onResult(boolean success, String message) {
                                    ToastUtil.show(CommunityActivity.this, message);
                                    selectedPosition = -1;
                                }
                            });
                        }
                    }).show(getSupportFragmentManager(), "accusation confirm");
                }

                public void shield(Major major) {
                    // 屏蔽
                    ConfirmMessageDialog.newInstance("是否屏蔽该动态？", new ConfirmMessageDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Shielding removes the row on success, just as delete does, so the
                            // post leaves the feed without a reload.
                            mPresenter.confirmMajor(major.id, new ResultCallback() {
                                @Override
                                public void onResult(boolean success, String message) {
                                    if (success) {
                                        majorAdapter.removeAt(selectedPosition);
                                    }
                                    ToastUtil.show(CommunityActivity.this, message);
                                    selectedPosition = -1;
                                }
                            });
                        }
                    }).show(getSupportFragmentManager(), "shield confirm");
                }

                public void cancel(Major major) {
                }

                public void reply(Major major) {
                    // The collect action calls bookConsult with the post's id, content and code
                    // "2", and only shows the returned message.
                    mPresenter.bookConsult(major.id, major.content, "2", new ResultCallback() {
                        @Override
                        public void onResult(boolean success, String message) {
                            ToastUtil.show(CommunityActivity.this, message);
                        }
                    });
                }
            });
        }
        // The single popup is reused; passing major here ties its actions to the row just tapped.
        actionPopup.show(anchor, major, -DensityUtil.dip2px(this, 25.0F));
    }
}

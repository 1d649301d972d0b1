/*
 * Shows one community post as a list header above its paged comments. The post arrives as a whole
 * Major in the intent or in saved state, or only as an id. With only an id, the presenter fetches
 * the detail and the header is built from it. Comments load through loadData, which uses the
 * Major's id once it is known and the bare id before that. onSaveInstanceState keeps both, so a
 * recreated screen skips the fetch when it already held a Major.
 */
package com.sellalin.consult.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellalin.consult.R;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.Major;
import com.sellalin.consult.data.model.MajorDetail;
import com.sellalin.consult.data.model.MajorMessage;
import com.sellalin.consult.presenter.MajorPresenter;
import com.sellalin.consult.callback.ValueCallback2;
import com.sellalin.consult.ui.adapter.EntityAdapter;
import com.sellalin.consult.ui.adapter.MajorMessageAdapter;
import com.sellalin.consult.ui.base.BasePullRefreshTitleActivity;
import com.sellalin.consult.util.GlideImageLoader;
import com.sellalin.consult.util.ToastUtil;

/**
 * desc：心理社区详情
 */
public class CommunityDetailActivity extends BasePullRefreshTitleActivity<MajorMessage, MajorPresenter> {
    /**
     * Id from KEY_MAJOR_ID, used when no full Major was passed; -1 when the extra is missing.
     */
    private long majorId;
    /**
     * Null until it is passed in or built from the fetched detail. loadData and the header's
     * report link read it.
     */
    private Major major;

    private MajorMessageAdapter messageAdapter;

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("KEY_MAJOR_ID", majorId);
        outState.putSerializable("KEY_MAJOR", major);
    }

    @Override
    protected EntityAdapter<MajorMessage> createAdapter() {
        messageAdapter = new MajorMessageAdapter(R.layout.item_major_message);
        // Shows the header together with the empty view, so the post stays visible even when it
        // has no comments.
        messageAdapter.setHeaderAndEmpty(true);
        return messageAdapter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        majorId = intent.getLongExtra("KEY_MAJOR_ID", -1);
        major = (Major) intent.getSerializableExtra("KEY_MAJOR");
        // Saved state replaces the intent values, so a recreated screen keeps the id and the Major
        // it had, including one built from a fetched detail.
        if (savedInstanceState != null) {
            majorId = savedInstanceState.getLong("KEY_MAJOR_ID");
            major = (Major) savedInstanceState.getSerializable("KEY_MAJOR");
        }

        setTitle(getString(R.string.major_detail));
        super.initView(savedInstanceState);

        if (major == null) {
            // Only the fields the header shows are copied into a new Major, with the id asked for
            // (the detail has none). case_info stays unset, so no report link is shown for it.
            mPresenter.loadMajorDetail(majorId, "1", new ValueCallback2<MajorDetail>() {
                @Override
                public void onValue(MajorDetail majorDetail) {
                    major = new Major();
                    major.id = majorId;
                    major.edit_time = majorDetail.edit_time;
                    major.creater_type = majorDetail.creater_type;
                    major.editor_id = majorDetail.editor_id;
                    major.remark = majorDetail.remark;
                    major.content = majorDetail.content;
                    major.creater_id = majorDetail.creater_id;
                    major.creater_name = majorDetail.creater_name;
                    major.creater_pic = majorDetail.creater_pic;
                    major.creater_real_name = majorDetail.creater_real_name;
                    bindHeader(major);

                    // The header is added late here, so the list is scrolled back to the top to
                    // bring it into view.
                    getRecyclerView().scrollToPosition(0);
                }

                @Override
                public void onError(String msg) {
                    // On failure only a toast is shown; the screen has no header, and comments
                    // still load by majorId.
                    ToastUtil.show(CommunityDetailActivity.this, msg);
                }
            });
        } else {
            bindHeader(major);
        }
    }

    /**
     * Inflates a new header on each call and sets it on the adapter. Each part is hidden or falls
     * back to a default when its field is empty.
     */
    private void bindHeader(Major major) {
        // 绑定头部
        View header = LayoutInflater.from(this).inflate(R.layout.layout_major_detail_header, null);

        // 头像
        ImageView imageView = (ImageView) header.findViewById(R.id.iv_head);
        // With an empty creater_pic the default icon is shown. Otherwise the path is joined to the
        // server's upload folder, so "a.jpg" becomes SERVER + "/uploadfile/a.jpg", and it is
        // loaded as a round image.
        if (TextUtils.isEmpty(major.creater_pic)) {
            imageView.setImageResource(R.mipmap.icon_photo);
        } else {
            GlideImageLoader.loadRoundImage(this, RetrofitClient.SERVER + "/uploadfile/" + major.creater_pic, imageView);
        }

        // 标签
        TextView tagView = (TextView) header.findViewById(R.id.tv_tag);
        // Hidden when empty, so no blank tag label takes up space.
        if (!TextUtils.isEmpty(major.creater_type)) {
            tagView.setVisibility(View.VISIBLE);
            tagView.setText(major.creater_type);
        } else {
            tagView.setVisibility(View.GONE);
        }

        // 文本内容
        TextView textView = (TextView) header.findViewById(R.id.tv_text);
        if (TextUtils.isEmpty(major.content)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(major.content);
        }

        // 名称
        TextView nameView = (TextView) header.findViewById(R.id.tv_name);
        // The real name is preferred, and the account name is shown when the real name is empty.
        if (!TextUtils.isEmpty(major.creater_real_name)) {
            nameView.setText(major.creater_real_name);
        } else {
            nameView.setText(major.creater_name);
        }

        // 报告
        TextView caseInfoView = (TextView) header.findViewById(R.id.tv_case_info);
        // Without a case record the report view keeps its layout text and gets no click listener.
        if (major.case_info != null && major.case_info.record != null) {
            caseInfoView.setText(major.case_info.record.template_name);
            caseInfoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent detailIntent = new Intent(CommunityDetailActivity.this, ConsultReportDetailActivity.class);
                    detailIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    detailIntent.putExtra("KEY_CASE_INFO", true);
                    // Reads the activity's field rather than the parameter; at bind time both
                    // point to the same Major.
                    detailIntent.putExtra("KEY_TEMPLATE_CONTENT", CommunityDetailActivity.this.major.case_info);
                    startActivity(detailIntent);
                }
            });
        }

        messageAdapter.setHeaderView(header);
    }

    @Override
    protected void loadData(boolean refresh, int page, int limit) {
        // Before the detail arrives, major is null and comments load by majorId. After that the
        // Major's id is used, which for a fetched detail is majorId.
        mPresenter.loadMajorMessages(major != null ? major.id : majorId, page, 10, getCallback(refresh));
    }
}

/*
 * Lets the user share a consult report to the community together with a text. The report comes
 * from the intent, or from ConsultReportListActivity opened in select mode with request code 1,
 * whose result replaces it. The share button in the title bar checks that a report and non-blank
 * text are present. It then posts them through the presenter behind a loading dialog and closes
 * the screen on success.
 */
package com.sellalin.consult.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.consult.R;
import com.sellalin.consult.data.model.Report;
import com.sellalin.consult.presenter.MajorPresenter;
import com.sellalin.consult.callback.ResultCallback;
import com.sellalin.consult.ui.base.BaseTitleActivity;
import com.sellalin.consult.util.ToastUtil;

/**
 * desc：分享心理案例
 */
public class CommunityShareActivity extends BaseTitleActivity<MajorPresenter> {

    @BindView(R.id.tv_report_name)
    TextView tvReportName;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Null until it is passed in KEY_REPORT_DATA or picked from the list; submitShare refuses to
     * post while it is null.
     */
    private Report report;

    @Override
    public int getContentView() {
        return R.layout.activity_community_share;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.case_share));
        setRightText(getString(R.string.share), new OnRightClickListener() {
            @Override
            public void onClick(View view) {
                submitShare();
            }
        });

        report = (Report) getIntent().getSerializableExtra("KEY_REPORT_DATA");
        if (report != null) {
            tvReportName.setText(report.template_name);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the one used in openReport; results for other codes are ignored here.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null) {
                report = (Report) data.getSerializableExtra("KEY_SELECTED_REPORT");
                tvReportName.setText(report.template_name);
            }
        }
    }

    @OnClick(R.id.tv_report_name)
    public void openReport(View view) {
        Intent intent = new Intent(CommunityShareActivity.this, ConsultReportListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The chosen report comes back under KEY_SELECTED_REPORT and is read in onActivityResult.
        intent.putExtra("KEY_IS_SELECT", true);
        startActivityForResult(intent, 1);
    }

    public void submitShare() {
        if (report == null) {
            ToastUtil.show(this, getString(R.string.prompt_select_consult_report));
            return;
        }
        // The text is trimmed, so input of only spaces counts as empty and is refused.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(this, getString(R.string.hint_input_content));
            return;
        }

        showLoadingDialog();
        mPresenter.updateMajor(content, report.id, new ResultCallback() {
            @Override
            public void onResult(boolean result, String message) {
                // The dialog is closed and the message shown for both outcomes. On failure the
                // screen stays open, so the text can be edited and sent again.
                dismissLoadingDialog();
                ToastUtil.show(CommunityShareActivity.this, message);

                if (result) {
                    finish();
                }
            }
        });
    }
}

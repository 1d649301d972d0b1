/*
 * Group header row, built once in the constructor from a template node. It inflates a static
 * layout, shows the node's title in the level-1 title style and hides the remark and comment
 * areas. A guardian checkbox appears only when the flag passed as showAnnotation is set, the
 * report's template type is "2", the level is 1 and the node's sort is non-zero. Toggling the
 * checkbox writes content_is_display_guardian, sets node status 2 and notifies the EditListener.
 */
package com.sellalin.consult.view.template;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellalin.consult.R;
import com.sellalin.consult.data.model.ReportDetail;
import com.sellalin.consult.data.model.TemplateContent;
import com.sellalin.consult.util.DensityUtil;

import java.util.List;

/**
 * 分组标题结点.
 * 显示分组标题，并带有"是否显示给家长"的复选框（仅可编辑的家长模板且层级为1时显示）。
 */
public class TplPackLayout extends RelativeLayout implements TemplateContentView {
    private TemplateContentView.EditListener editListener;
    private TemplateContent content;
    private TextView commentView;

    public TplPackLayout(Context context, ReportDetail reportDetail, TemplateContent content,
                         List<String> annotations, int level, boolean showAnnotation) {
        super(context);
        this.content = content;
        int paddingTop = DensityUtil.dp2px(context, 8.0F);
        int paddingBottom = DensityUtil.dp2px(context, 5.0F);
        setPadding(0, paddingTop, 0, paddingBottom);
        bindViews(reportDetail, annotations, level, showAnnotation);
    }

    public void setOnEditListener(TemplateContentView.EditListener listener) {
        editListener = listener;
    }

    private void bindViews(ReportDetail reportDetail, List<String> annotations, int level, boolean showAnnotation) {
        // Inflation attaches to this view itself, so the findViewById calls below search only this
        // row's subtree.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_tpl_pack_static, this, true);
        boolean isParentTpl = "2".equals(reportDetail.record.template_type);
        boolean showGuardianCb = showAnnotation && isParentTpl
                && level == 1 && content.content_sort != 0;
        findViewById(R.id.ll_display_to_guardian).setVisibility(showGuardianCb ? VISIBLE : GONE);
        if (showGuardianCb) {
            // A non-zero content_sort is already implied by showGuardianCb, so the checked state
            // reduces to content_is_display_guardian being "1".
            boolean checked = "1".equals(content.content_is_display_guardian)
                    && content.content_sort != 0;
            CheckBox cb = (CheckBox) findViewById(R.id.cb_display_to_guardian);
            cb.setChecked(checked);
            // The listener is attached after setChecked, so restoring the initial state does not
            // fire onContentToggled. Checked writes "1" and unchecked writes "2".
            cb.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    content.content_is_display_guardian = isChecked
                            ? "1" : "2";
                    content.setNodeStatus(2);
                    if (editListener != null) {
                        // The toggle is reported with level 0, not this row's level.
                        editListener.onContentToggled(TplPackLayout.this, 0, content);
                    }
                }
            });
        }

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(content.content_title);
        tvTitle.setTextAppearance(getContext(), R.style.TplLevel1Title);

        if ("1".equals(content.content_input_type)) {
        } else if ("2".equals(content.content_input_type)) {
        }
        findViewById(R.id.ll_remark).setVisibility(GONE);
        findViewById(R.id.ll_comment).setVisibility(GONE);
    }

    @Override
    public void bindContent(int level, TemplateContent tc) {
        // 手动调用bindViews
    }

    @Override
    public void setComment(String comment) {
        if (commentView != null) {
            commentView.setText(comment);
        }
    }
}

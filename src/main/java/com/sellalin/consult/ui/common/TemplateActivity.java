/*
 * Lists templates of a single type in a pull-to-refresh page. When a template is tapped, it opens
 * the matching report editor seeded with that template's id and then closes itself. initView reads
 * the template type from the launching intent. loadData pages through the presenter using that
 * type, and createAdapter builds the list adapter and registers the tap handler.
 */
package com.sellalin.consult.ui.common;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sellalin.consult.R;
import com.sellalin.consult.presenter.TemplateReportService;
import com.sellalin.consult.data.model.Template;
import com.sellalin.consult.ui.adapter.EntityAdapter;
import com.sellalin.consult.ui.adapter.TemplateAdapter;
import com.sellalin.consult.ui.base.BasePullRefreshTitleActivity;

public class TemplateActivity extends BasePullRefreshTitleActivity<Template, TemplateReportService> {

    // 模板的type类型
    private String templateType;

    @Override
    public void initView(Bundle extras) {
        setTitle(getString(R.string.create_template));
        // Set before super.initView runs the base setup. If the intent has no such extra, the
        // value is null and is passed on as-is to loadTemplates.
        templateType = getIntent().getStringExtra("KEY_TEMPLATE_TYPE");

        super.initView(extras);
    }

    @Override
    protected void loadData(boolean isRefresh, int position, int pageSize) {
        // isRefresh is used only to choose the callback that receives the loaded page.
        mPresenter.loadTemplates(templateType, position, pageSize, getCallback(isRefresh));
    }

    @Override
    protected EntityAdapter<Template> createAdapter() {
        TemplateAdapter templateAdapter = new TemplateAdapter(R.layout.item_template);

        addItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used as an index into the adapter's current data list.
                Template template = templateAdapter.getData().get(position);
                // Types other than "1" and "2" open no editor. For example, a template of type "3"
                // only closes this screen.
                switch (template.template_type) {
                    case "1":   // 评估报告模板
                        EvaluationReportEditActivity.startNewFromTemplate(TemplateActivity.this, template.id);
                        break;

                    case "2":   // 会诊报告模板
                        ConsultReportEditActivity.startNewTemplate(TemplateActivity.this, template.id);
                        break;
                }

                // Runs after every tap, so this list is not on the back stack when the editor
                // returns.
                TemplateActivity.this.finish();
            }

        });

        return templateAdapter;
    }

}

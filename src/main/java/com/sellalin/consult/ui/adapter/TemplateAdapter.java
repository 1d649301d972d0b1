/*
 * Binds Template items into rows showing the template name and its creation time as raw text.
 */
package com.sellalin.consult.ui.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.consult.R;
import com.sellalin.consult.data.model.Template;

public class TemplateAdapter extends EntityAdapter<Template> {

    public TemplateAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Template item) {
        helper.setText(R.id.tv_template_name, item.template_name);

        // creater_time is shown unformatted, exactly as received.
        helper.setText(R.id.tv_date, item.creater_time);
    }
}

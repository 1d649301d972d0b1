/*
 * A centered, tappable placeholder that inflates layout_tpl_add into itself and reports a tap to
 * the edit listener, together with its content and the position after the one it was built with.
 */
package com.sellalin.consult.view.template;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.sellalin.consult.R;
import com.sellalin.consult.data.model.TemplateContent;

public class TplAddLayout extends LinearLayout implements TemplateContentView {

    private TemplateContent content;
    private EditListener editListener;

    public TplAddLayout(Context context, TemplateContent content, final int position) {
        super(context);
        this.content = content;
        LayoutInflater.from(context).inflate(R.layout.layout_tpl_add, this, true);

        setGravity(Gravity.CENTER);
        setBackgroundColor(ContextCompat.getColor(context, R.color.page_background));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editListener != null) {
                    // Passes position + 1, so a view built with 3 reports 4. A tap does nothing
                    // while no listener is set.
                    editListener.onViewEdited(TplAddLayout.this, TplAddLayout.this, content, position + 1);
                }
            }
        });
    }

    public void setOnEditListener(EditListener editListener) {
        this.editListener = editListener;
    }

    /**
     * Comments and bound content do not affect this view, so both callbacks are no-ops.
     */
    @Override
    public void setComment(String comment) {
    }

    @Override
    public void bindContent(int type, TemplateContent lastChild) {

    }
}

/*
 * Binds the publish screen's text field and picture layout by view id on construction, after the
 * base title bindings. unbind clears them again.
 */
package com.sellalin.consult.ui.common;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.sellalin.consult.R;
import com.sellalin.consult.ui.base.BaseTitleActivity_ViewBinding;
import com.sellalin.consult.view.PicturesShowLayout;

/**
 * @see TrendPublishActivity
 */
public class TrendPublishActivity_ViewBinding extends BaseTitleActivity_ViewBinding {

    private TrendPublishActivity activity;

    @UiThread
    public TrendPublishActivity_ViewBinding(TrendPublishActivity target, View view) {
        super(target, view);
        this.activity = target;

        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has another
        // type, so the layout must contain both views.
        target.etText = Utils.findRequiredViewAsType(view, R.id.et_text, "field 'etText'", EditText.class);
        target.vPictures = Utils.findRequiredViewAsType(view, R.id.v_pictures, "field 'vPictures'", PicturesShowLayout.class);
    }

    @Override
    public void unbind() {
        TrendPublishActivity target = activity;
        // A second unbind finds activity already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;
        target.etText = null;
        target.vPictures = null;

        super.unbind();
    }

}

/*
 * Binds TrainDetailActivity's view fields and the two tab click handlers to the views in its
 * inflated layout, after the base class has bound its title views. Each required view is found by
 * id and stored on the activity. The two tab titles also get debounced listeners calling
 * onOverview and onContent. Those two views are kept here so that unbind, which must run exactly
 * once, can detach the listeners before clearing the activity's fields and handing off to the base
 * class.
 */
package com.sellalin.consult.ui.common;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.consult.R;
import com.sellalin.consult.ui.base.BaseTitleActivity_ViewBinding;
import com.tencent.smtt.sdk.WebView;

public class TrainDetailActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    /**
     * Held only to detect a second unbind; it is cleared at the start of unbind.
     */
    private TrainDetailActivity target;

    /**
     * The tab title views that carry listeners, kept so unbind can remove them.
     */
    private View viewOverview;
    private View viewContent;

    @UiThread
    public TrainDetailActivity_ViewBinding(final TrainDetailActivity target, View source) {
        // Base title views are bound before this class's fields.
        super(target, source);

        this.target = target;

        View view;
        target.tvTrainTitle = Utils.findRequiredViewAsType(source, R.id.tv_train_title, "field 'tvTrainTitle'", TextView.class);
        target.tvLecturer = Utils.findRequiredViewAsType(source, R.id.tv_lecturer, "field 'tvLecturer'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // The field is the WebView type imported from com.tencent.smtt.sdk, so the layout must
        // contain that view class for the type check to pass.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.lyContent = Utils.findRequiredViewAsType(source, R.id.ly_content, "field 'lyContent'", LinearLayout.class);
        // The tab title is looked up once and used both for the tvOverview field and for the
        // onOverview listener.
        view = Utils.findRequiredView(source, R.id.tv_overview, "field 'tvOverview' and method 'onOverview'");
        target.tvOverview = Utils.castView(view, R.id.tv_overview, "field 'tvOverview'", TextView.class);
        viewOverview = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onOverview(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'onContent'");
        target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", TextView.class);
        viewContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onContent(clickedView);
            }
        });
        // The focus bars need no cast because the fields are plain View.
        target.vFocusLeft = Utils.findRequiredView(source, R.id.v_focus_left, "field 'vFocusLeft'");
        target.vFocusRight = Utils.findRequiredView(source, R.id.v_focus_right, "field 'vFocusRight'");
    }

    @Override
    public void unbind() {
        TrainDetailActivity target = this.target;
        // A second unbind fails here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTrainTitle = null;
        target.tvLecturer = null;
        target.tvPrice = null;
        target.webView = null;
        target.lyContent = null;
        target.tvOverview = null;
        target.tvContent = null;
        target.vFocusLeft = null;
        target.vFocusRight = null;

        // The listeners are detached because each one captures the activity.
        viewOverview.setOnClickListener(null);
        viewOverview = null;
        viewContent.setOnClickListener(null);
        viewContent = null;

        // Base cleanup runs last, in the reverse of the constructor's order.
        super.unbind();
    }
}

/*
 * Connects MeFragment's view fields and click handlers to the views under a root view, and removes
 * them in unbind. The constructor writes five fields on the fragment. It also attaches a
 * ButterKnife DebouncingOnClickListener to ten views, each forwarding to the matching fragment
 * method. Those ten views are kept here so that unbind, allowed once per binding, can detach their
 * listeners before everything is nulled.
 */
package com.sellalin.consult.ui.main.fm;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sellalin.consult.R;

public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound. unbind nulls it, and a null here makes any later unbind throw.
     */
    private MeFragment target;

    /**
     * These fields exist only so that unbind can reach the clicked views again and detach their
     * listeners.
     */
    private View viewHeadIcon;

    private View viewWallet;

    private View viewCollection;

    private View viewSetting;

    private View viewVoucher;

    private View viewBill;

    private View viewConsult;

    private View viewReport;

    private View viewEvaluation;

    private View viewAbout;

    @UiThread
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        View view;
        // root is bound as a plain View with no cast, so any view type with that id is accepted.
        target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
        // iv_headicon is both the avatar field and the trigger for editHeader. One lookup serves
        // both, and the error text names both.
        view = Utils.findRequiredView(source, R.id.iv_headicon, "field 'ivHeadIcon' and method 'editHeader'");
        target.ivHeadIcon = Utils.castView(view, R.id.iv_headicon, "field 'ivHeadIcon'", ImageView.class);
        viewHeadIcon = view;
        // The anonymous listener captures the final target, which keeps the fragment reachable for
        // as long as the listener is attached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editHeader(v);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.vLayoutTitle = Utils.findRequiredViewAsType(source, R.id.v_layout_title, "field 'vLayoutTitle'", ViewGroup.class);
        // The remaining lookups are click-only. Each still throws if its id is missing from the
        // layout, and no field is written on the fragment for them.
        view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onWallet'");
        viewWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWallet(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_collection, "method 'collection'");
        viewCollection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.collection(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_setting, "method 'toSetting'");
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toSetting(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_voucher, "method 'voucher'");
        viewVoucher = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.voucher(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bill, "method 'bill'");
        viewBill = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bill(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_consult, "method 'consult'");
        viewConsult = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.consult(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_report, "method 'report'");
        viewReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.report(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_evaluation, "method 'evaluation'");
        viewEvaluation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.evaluation(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about, "method 'onAbout'");
        viewAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAbout(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MeFragment target = this.target;
        // Throws on a second call, because the target was already cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.ivHeadIcon = null;
        target.tvUserName = null;
        target.tvTitle = null;
        target.vLayoutTitle = null;

        // Removing each listener drops its captured fragment reference. Nulling the stored view
        // then releases it from this binding.
        viewHeadIcon.setOnClickListener(null);
        viewHeadIcon = null;
        viewWallet.setOnClickListener(null);
        viewWallet = null;
        viewCollection.setOnClickListener(null);
        viewCollection = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewVoucher.setOnClickListener(null);
        viewVoucher = null;
        viewBill.setOnClickListener(null);
        viewBill = null;
        viewConsult.setOnClickListener(null);
        viewConsult = null;
        viewReport.setOnClickListener(null);
        viewReport = null;
        viewEvaluation.setOnClickListener(null);
        viewEvaluation = null;
        viewAbout.setOnClickListener(null);
        viewAbout = null;
    }
}

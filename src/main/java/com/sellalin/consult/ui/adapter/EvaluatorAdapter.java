/*
 * Binds Evaluator items into rows showing a head image, a name and a title line. convert falls
 * back to a bundled photo icon when pic_url is empty, and otherwise loads a rounded image from the
 * server's uploadfile path. Clicks on the reservation button, the consult button and the whole row
 * are routed through BaseQuickAdapter's child-click mechanism.
 */
package com.sellalin.consult.ui.adapter;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sellalin.consult.R;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.Evaluator;
import com.sellalin.consult.util.GlideImageLoader;

public class EvaluatorAdapter extends EntityAdapter<Evaluator> {

    public EvaluatorAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Evaluator item) {
        ImageView headView = helper.getView(R.id.iv_head_icon);
        if (TextUtils.isEmpty(item.pic_url)) {
            headView.setImageResource(R.mipmap.icon_photo);
        } else {
            GlideImageLoader.loadRoundImage(helper.itemView.getContext(), RetrofitClient.SERVER + "/uploadfile/" + item.pic_url, headView);
        }
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_title, item.remark);
        // All three ids are registered on every bind, so the owner's child-click listener must
        // distinguish them by view id.
        helper.addOnClickListener(R.id.tv_reservation)
                .addOnClickListener(R.id.tv_consult)
                .addOnClickListener(R.id.item_pro_team_root);
    }
}

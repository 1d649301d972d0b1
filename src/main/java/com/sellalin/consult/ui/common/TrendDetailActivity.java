/*
 * Shows one trend as a list header above a paged list of its messages. The trend and its id come
 * from the intent extras or, after recreation, from the saved state. When no trend object is
 * available, the presenter fetches its detail and the header is built from that. loadData pages
 * messages by the trend's id. Tapping the header picture opens a preview of all of the trend's
 * pictures.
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
import com.sellalin.consult.callback.ValueCallback2;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.presenter.TrendService;
import com.sellalin.consult.data.model.Trend;
import com.sellalin.consult.data.model.TrendDetail;
import com.sellalin.consult.data.model.TrendMessage;
import com.sellalin.consult.ui.adapter.EntityAdapter;
import com.sellalin.consult.ui.adapter.TrendMessageAdapter;
import com.sellalin.consult.ui.base.BasePullRefreshTitleActivity;
import com.sellalin.consult.util.GlideImageLoader;
import com.sellalin.consult.util.ToastUtil;

import java.util.ArrayList;

public class TrendDetailActivity extends BasePullRefreshTitleActivity<TrendMessage, TrendService> {

    /**
     * Defaults to -1 when the intent has no KEY_TREND_ID; loadData uses it only while trend is
     * null.
     */
    private long trendId;
    private Trend trend;


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saving both fields lets a recreated screen rebuild the header from the stored trend
        // instead of fetching it again.
        outState.putLong("KEY_TREND_ID", trendId);
        outState.putSerializable("KEY_TREND", trend);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        trendId = intent.getLongExtra("KEY_TREND_ID", -1);
        trend = (Trend) intent.getSerializableExtra("KEY_TREND");

        // Saved state overrides the intent, since it includes any trend fetched after launch.
        if(savedInstanceState != null){
            trendId = savedInstanceState.getLong("KEY_TREND_ID");
            trend = (Trend) savedInstanceState.getSerializable("KEY_TREND");
        }

        setTitle(getString(R.string.trend_detail));
        // showTrendHeader writes into messageAdapter, which createAdapter assigns, so the header
        // is built only after this base setup.
        super.initView(savedInstanceState);

        if(trend == null) {
            // The rebuilt Trend copies only the fields listed below, so its other fields keep
            // their defaults.
            mPresenter.loadTrendDetail(trendId, 1L, new ValueCallback2<TrendDetail>() {
                @Override
                public void onValue(TrendDetail data) {
                    trend = new Trend();
                    trend.id = trendId;
                    trend.edit_time = data.edit_time;
                    trend.filePath = data.filePath;
                    trend.creater_type = data.creater_type;
                    trend.editor_id = data.editor_id;
                    trend.remark = data.remark;
                    trend.content = data.content;
                    trend.creater_id = data.creater_id;
                    trend.creater_name = data.creater_name;
                    trend.creater_pic = data.creater_pic;
                    trend.creater_real_name = data.creater_real_name;
                    showTrendHeader(trend);

                    // Scrolls to the top so the header added after loading is in view.
                    getRecyclerView().scrollToPosition(0);
                }

                @Override
                public void onError(String error) {
                    ToastUtil.show(TrendDetailActivity.this, error);
                }
            });
        } else {
            showTrendHeader(trend);
        }
    }

    /**
     * 子类创建适配器
     */
    @Override
    protected EntityAdapter<TrendMessage> createAdapter() {
        messageAdapter = new TrendMessageAdapter(R.layout.item_trend_message);
        // Keeps the header shown even when there are no messages.
        messageAdapter.setHeaderAndEmpty(true);

        return messageAdapter;
    }


    private void showTrendHeader(Trend trend) {
        // Inflated with no parent; each call creates a new header view and sets it on the adapter.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_trend_detail_header, null);

        ImageView imageView = (ImageView) headerView.findViewById(R.id.iv_head);
        if(TextUtils.isEmpty(trend.creater_pic)){
            imageView.setImageResource(R.mipmap.icon_photo);
        } else {
            GlideImageLoader.loadRoundImage(this, RetrofitClient.SERVER + "/uploadfile/" + trend.creater_pic, imageView);
        }

        TextView tv = (TextView) headerView.findViewById(R.id.tv_tag);
        if(!TextUtils.isEmpty(trend.creater_type)){
            tv.setVisibility(View.VISIBLE);
            tv.setText(trend.creater_type);
        } else {
            tv.setVisibility(View.GONE);
        }

        tv = (TextView) headerView.findViewById(R.id.tv_text);
        if(TextUtils.isEmpty(trend.content)){
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(trend.content);
        }

        tv = (TextView) headerView.findViewById(R.id.tv_name);
        // The real name is preferred, and creater_name is used when it is empty.
        if(!TextUtils.isEmpty(trend.creater_real_name)){
            tv.setText(trend.creater_real_name);
        } else {
            tv.setText(trend.creater_name);
        }

        imageView = (ImageView) headerView.findViewById(R.id.iv_picture);
        // Only the first comma-separated file is drawn: "a.jpg,b.jpg" shows a.jpg here, while the
        // preview opened by a tap gets both.
        if(trend.filePath != null && trend.filePath.length() > 0) {
            imageView.setVisibility(View.VISIBLE);
            GlideImageLoader.loadImageNoCrop(this,RetrofitClient.SERVER + "/uploadfile/"  + trend.filePath.split(",")[0], imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field rather than the parameter; both paths in initView set the field
                // to the trend passed here.
                showPictures(TrendDetailActivity.this.trend);
            }
        });

        messageAdapter.setHeaderView(headerView);
    }


    @Override
    protected void loadData(boolean isPullDown, int pageNum, int pageCount) {
        // Uses trendId until trend is set. Pages always hold 10 messages, whatever pageCount is.
        mPresenter.loadTrendMessages((trend==null?trendId:trend.id),pageNum, 10, getCallback(isPullDown));
    }

    private TrendMessageAdapter messageAdapter;


    public void showPictures(Trend trend) {
        Intent intent = new Intent(TrendDetailActivity.this, PicturePreviewActivity.class);

        // Each comma-separated name becomes SERVER + "/uploadfile/" + name, keeping the same order
        // as in filePath.
        String[] paths = trend.filePath.split(",");
        ArrayList<String> files = new ArrayList<>();
        for(String str :paths){
            files.add(RetrofitClient.SERVER + "/uploadfile/" +str);
        }
        intent.putExtra("orign_files", files);

        TrendDetailActivity.this.startActivity(intent);
    }

    @Override
    public boolean hasTitle() {
        return true;
    }
}

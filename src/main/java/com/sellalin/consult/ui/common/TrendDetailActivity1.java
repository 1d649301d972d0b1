/*
 * Shows one trend as a list header above its paged messages. initView takes the trend id and an
 * optional ready Trend from the launching intent, and saved state can replace both. With a Trend
 * in hand it builds the header at once; otherwise it fetches the detail, rebuilds a Trend from it
 * and then builds the header. showTrendHeader inflates a new header on each call and hands it to
 * adapter3, which only createAdapter sets, so the adapter must exist before any header is shown.
 * loadData pages the messages by the trend's id.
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
import com.sellalin.consult.ui.adapter.TrendMessageAdapter;
import com.sellalin.consult.ui.adapter.EntityAdapter;
import com.sellalin.consult.ui.base.BasePullRefreshTitleActivity;
import com.sellalin.consult.util.GlideImageLoader;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.view.ImageGalleryView;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情
 */
public class TrendDetailActivity1 extends BasePullRefreshTitleActivity<TrendMessage, TrendService> {

    /**
     * Defaults to -1 when the intent carries no id. It is used for the detail request and, until
     * trend is set, for message paging.
     */
    private long trendId;
    /**
     * Null when only an id was passed, and filled by the detail callback. It is saved in
     * onSaveInstanceState, so a restored screen reuses it instead of fetching again.
     */
    private Trend trend;

    private TrendMessageAdapter adapter3;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("KEY_TREND_ID", trendId);
        outState.putSerializable("KEY_TREND", trend);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        trendId = intent.getLongExtra("KEY_TREND_ID", -1L);
        trend = (Trend) intent.getSerializableExtra("KEY_TREND");

        // Saved state wins over the intent, so after recreation a fetched Trend is kept even if
        // the intent held none.
        if (savedInstanceState != null) {
            trendId = savedInstanceState.getLong("KEY_TREND_ID");
            trend = (Trend) savedInstanceState.getSerializable("KEY_TREND");
        }

        setTitle(getString(R.string.trend_detail));

        super.initView(savedInstanceState);
        // Without a passed Trend, the header waits for the detail request. On error only a toast
        // is shown, and the list gets no header.
        if (trend == null) {
            // 获取动态详情
            mPresenter.loadTrendDetail(trendId, 1L, new ValueCallback2<TrendDetail>() {
                @Override
                public void onValue(TrendDetail value) {
                    // Only the fields listed here are copied from the detail, and the id asked
                    // for (the detail has none). Any other Trend field keeps its default value.
                    trend = new Trend();
                    trend.id = trendId;
                    trend.edit_time=value.edit_time;
                    trend.filePath=value.filePath;
                    trend.creater_type=value.creater_type;
                    trend.editor_id=value.editor_id;
                    trend.remark=value.remark;
                    trend.content=value.content;
                    trend.creater_id=value.creater_id;
                    trend.creater_name=value.creater_name;
                    trend.creater_pic=value.creater_pic;
                    trend.creater_real_name=value.creater_real_name;
                    showTrendHeader(trend);
                    // 滚动到列表顶部
                    getRecyclerView().scrollToPosition(0);
                }

                @Override
                public void onError(String desc) {
                    ToastUtil.showShort(TrendDetailActivity1.this, desc);
                }
            });
        } else {
            showTrendHeader(trend);
        }
    }

    @Override
    protected EntityAdapter<TrendMessage> createAdapter() {
         adapter3= new TrendMessageAdapter(R.layout.item_trend_message);
        adapter3.setHeaderAndEmpty(true);

        return adapter3;
    }

    private void showTrendHeader(Trend trend) {
        // A fresh header is inflated on every call with no parent, and setHeaderView at the end
        // replaces the one shown.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_trend_detail_header1, null);
        ImageView ivAvatar = (ImageView) headerView.findViewById(R.id.iv_head);
        // An empty creater_pic shows the bundled placeholder. Otherwise the name is joined to
        // SERVER plus /uploadfile/ and loaded as a round image.
        if (TextUtils.isEmpty(trend.creater_pic)) {
            ivAvatar.setImageResource(R.mipmap.icon_photo);
        } else {
            GlideImageLoader.loadRoundImage(this, RetrofitClient.SERVER + "/uploadfile/"+trend.creater_pic, ivAvatar);
        }

        // 类型
        TextView tvType = (TextView) headerView.findViewById(R.id.tv_tag);
        if (!TextUtils.isEmpty(trend.creater_type)) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(trend.creater_type);
        } else {
            tvType.setVisibility(View.GONE);
        }

        // 文字内容
        TextView tvText = (TextView) headerView.findViewById(R.id.tv_text);
        if (TextUtils.isEmpty(trend.content)) {
            tvText.setVisibility(View.GONE);
        } else {
            tvText.setVisibility(View.VISIBLE);
            tvText.setText(trend.content);
        }

        // 昵称
        TextView tvName = (TextView) headerView.findViewById(R.id.tv_name);
        // The real name is preferred. When it is empty the plain name is shown, even if that is
        // empty too.
        if (!TextUtils.isEmpty(trend.creater_real_name)) {
            tvName.setText(trend.creater_real_name);
        } else {
            tvName.setText(trend.creater_name);
        }

        // 图片
        ImageGalleryView iv_picture = (ImageGalleryView) headerView.findViewById(R.id.iv_picture);
        // filePath holds comma-separated file names. For example, "a.jpg,b.png" gives two URLs,
        // SERVER + "/uploadfile/a.jpg" and SERVER + "/uploadfile/b.png". String.split drops
        // trailing empty pieces, so "a.jpg," gives one.
        if (trend.filePath != null && trend.filePath.length() > 0) {
            iv_picture.setVisibility(View.VISIBLE);
            String[] paths = trend.filePath.split(",");
            List<String> filePaths = new ArrayList<>();
            for (int i = 0; i < paths.length; i++) {
                String filePath = RetrofitClient.SERVER + "/uploadfile/" + paths[i];
                filePaths.add(filePath);
            }
            iv_picture.setImages(filePaths);
        } else {
            iv_picture.setVisibility(View.GONE);
        }
        // The listener is set even when the gallery is hidden. The cast to ArrayList needs the
        // list handed back to be an ArrayList at runtime.
        iv_picture.setOnPreviewListener(new ImageGalleryView.OnPreviewListener() {
            @Override
            public void onPreview(List<String> list, int index) {
                Intent intent = new Intent(TrendDetailActivity1.this, PicturePreviewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putStringArrayListExtra("orign_files", (ArrayList<String>) list);
                intent.putExtra("file_index", index);
                startActivity(intent);
            }
        });
        adapter3.setHeaderView(headerView);
    }

    @Override
    protected void loadData(boolean refresh, int page, int pageSize) {
        // Uses the Trend's id once one exists, and falls back to the id from the intent or saved
        // state.
        mPresenter.loadTrendMessages(trend != null ? trend.id : trendId, page, 10,
                getCallback(refresh));
    }

    @Override
    public boolean hasTitle() {
        return true;
    }
}

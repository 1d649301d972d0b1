/*
 * Shows a zoomable TouchImageView with a round progress indicator over it, and loads the picture
 * from a URL with Glide. The image starts hidden under the centred progress bar. When Glide
 * reports success or failure, the image is shown and the progress bar is hidden. On failure a
 * bundled default picture appears in its place. Callers can reach both children through the
 * getters, for example to update progress.
 */
package com.sellalin.consult.view.gallery.touchview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sellalin.consult.R;
import com.sellalin.consult.view.gallery.RoundProgressBar;
import com.netease.nim.rtskit.common.util.ScreenUtil;

/**
 * 封装好url显示逻辑的
 */
public class UrlTouchImageView extends RelativeLayout {
    protected TouchImageView imageView;
    protected RoundProgressBar progressBar;
    protected Context context;
    protected String url;

    public UrlTouchImageView(Context ctx) {
        super(ctx);
        this.context = ctx;
        initViews();
    }

    /**
     * 获取内置的图片View
     */
    public TouchImageView getImageView() {
        return imageView;
    }

    /**
     * 获取内置的进度条
     */
    public RoundProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * The image fills the layout and stays GONE until a load finishes. The 80 dp progress bar is
     * added second, so it draws on top at the centre, and its range is 0 to 100.
     */
    protected void initViews(){
        this.setClickable(true);
        imageView = new TouchImageView(context);
        imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.addView(imageView);
        imageView.setVisibility(GONE);

        progressBar = new RoundProgressBar(context);
        LayoutParams layoutParams = new LayoutParams(
                ScreenUtil.dip2px(80),
                ScreenUtil.dip2px(80));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressBar.setLayoutParams(layoutParams);
        progressBar.setMax(100);
        this.addView(progressBar);
    }

    public String getUrl(){
        return url;
    }

    public void setUrl(String url){
        // A null or empty URL returns early, and so does the URL already set, so a repeated call
        // starts no second download. The URL is stored before loading, so calling again with the
        // same URL after a failed load does not retry.
        if(TextUtils.isEmpty(url) || url.equals(this.url))
            return;
        this.url = url;
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        showBitmap(bitmap, transition);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // A failed download shows the default image and ends the progress.
                        showBitmap(null, null);
                    }

                    // Both callbacks use this, and a null bitmap means the load failed. The
                    // default resource then uses CENTER scaling, which shows it unscaled. A real
                    // bitmap uses MATRIX scaling, which leaves placement to the image view's own
                    // matrix.
                    public void showBitmap(final @NonNull Bitmap bitmap, final @Nullable Transition<? super Bitmap> transition) {
                        if (bitmap == null){
                            imageView.setScaleType(ImageView.ScaleType.CENTER);
                            Bitmap defImage = BitmapFactory.decodeResource(getResources(), R.mipmap.pic_default);
                            imageView.setImageBitmap(defImage);
                        } else {
                            imageView.setScaleType(ImageView.ScaleType.MATRIX);
                            imageView.setImageBitmap(bitmap);
                        }
                        imageView.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Goes straight to the inner image view; the next finished load replaces it with MATRIX or
     * CENTER.
     */
    public void setScaleType(ImageView.ScaleType scaleType){
        imageView.setScaleType(scaleType);
    }
}

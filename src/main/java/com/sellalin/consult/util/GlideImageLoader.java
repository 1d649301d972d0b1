/*
 * Loads images into ImageViews with Glide, both as the banner library's ImageLoader and through
 * static helpers. option1 shows a placeholder and uses automatic disk caching; option2 adds center
 * cropping, and each helper picks one of the two shared option sets.
 */
package com.sellalin.consult.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.sellalin.consult.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    private static RequestOptions option1 = new RequestOptions()
            .placeholder(R.mipmap.pic_default)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

    private static RequestOptions option2 = new RequestOptions()
            .placeholder(R.mipmap.pic_default)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // Only String paths are loaded; any other path type leaves the view untouched, and FIT_XY
        // stretches the result to the view's bounds.
        if (path != null && path instanceof String) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context)
                    .load(path)
                    .apply(option1)
                    .into(imageView);
        }
    }

    /**
     * Center-cropped; ImageAdapter uses this for server images.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(option2)
                .into(imageView);
    }

    public static void loadImageNoCrop(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .apply(option1)
                .into(imageView);
    }

    /**
     * Uses option1, so the resource is not cropped.
     */
    public static void loadImage(Context context, int resId, ImageView imageView) {
        Glide.with(context)
                .load(Integer.valueOf(resId))
                .apply(option1)
                .into(imageView);
    }

    /**
     * This variant always applies option2 and so center-crops.
     */
    public static void loadImage(Context context, int resId, ImageView imageView, boolean centerCrop) {
        Glide.with(context)
                .load(Integer.valueOf(resId))
                .apply(option2)
                .into(imageView);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView) {
        // Built fresh on each call and without the placeholder the shared options carry.
        RequestOptions roundOption = new RequestOptions()
                .centerCrop()
                .transform(new RoundTransformation());
        Glide.with(context)
                .load(url)
                .apply(roundOption)
                .into(imageView);
    }
}

// Stand-in for the Youth Banner 1.4 library (not served): only the members this app calls.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: a ViewPager with one ImageView per image (drawn by the ImageLoader), dots at the
 * bottom, and auto-play every BannerConfig.TIME ms while attached.
 */
public class Banner extends FrameLayout {
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private boolean started;

    /**
     * This stub keeps auto-playing while the user touches or drags a page, while the library's
     * Banner stops auto-play on touch down and starts it again on release.
     */
    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                // After the last page this stub jumps back to page 0 with a visible backwards
                // scroll, while the library's Banner, with looping on, pads the pager with extra
                // pages so the carousel wraps around without that jump.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size(), true);
            }
            postDelayed(this, BannerConfig.TIME);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attrs are only passed on to FrameLayout: this stub reads none of the banner's own
        // XML attributes, such as its delay or indicator settings, which the library's Banner
        // takes from the layout.
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.setMargins(dp(10), dp(10), dp(10), dp(10));
        addView(indicator, indicatorParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * setIndicatorGravity: BannerConfig.LEFT, CENTER or RIGHT.
     */
    public Banner setIndicatorGravity(int type) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        switch (type) {
            case BannerConfig.LEFT:
                params.gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case BannerConfig.RIGHT:
                params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;
            default:
                params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
        }
        indicator.setLayoutParams(params);
        return this;
    }

    /**
     * setOnBannerListener: gets the position of a tapped page.
     */
    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * setImages: the image paths handed to the ImageLoader; shown on the next start.
     */
    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    /**
     * start: builds the pages from the images and starts auto-play.
     */
    public Banner start() {
        viewPager.setAdapter(new BannerAdapter());
        indicator.removeAllViews();
        for (int i = 0; images.size() > 1 && i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(6), dp(6));
            dotParams.setMargins(dp(3), 0, dp(3), 0);
            indicator.addView(dot, dotParams);
        }
        updateIndicator(0);
        started = true;
        removeCallbacks(autoPlay);
        postDelayed(autoPlay, BannerConfig.TIME);
        return this;
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
            indicator.getChildAt(i).setBackgroundDrawable(dot);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            removeCallbacks(autoPlay);
            postDelayed(autoPlay, BannerConfig.TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = imageLoader != null
                    ? imageLoader.createImageView(container.getContext())
                    : new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (imageLoader != null) {
                imageLoader.displayImage(container.getContext(), images.get(position), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

/*
 * Shows a swipeable preview of images given as a list of strings in the "orign_files" extra,
 * opening at "file_index", which defaults to 0. A DotIndicatorView gets one dot per image and
 * follows the selected page through a page-change listener. Each page is a FileTouchImageView
 * tagged with its string, so getItemPosition can map a page view back to its index.
 */
package com.sellalin.consult.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sellalin.consult.R;
import com.sellalin.consult.ui.base.BaseTitleActivity;
import com.sellalin.consult.view.DotIndicatorView;
import com.sellalin.consult.view.gallery.adapter.FileImagePagerAdapter;
import com.sellalin.consult.view.gallery.touchview.FileTouchImageView;
import com.sellalin.consult.view.gallery.touchview.GalleryViewPager;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览
 */
public class PicturePreviewActivity extends BaseTitleActivity {

    @BindView(R.id.vPager_selected_image) public GalleryViewPager mViewPager;

    @BindView(R.id.layDotPanel) DotIndicatorView layDotPanel;

    private int currentIndex;
    private Intent intent;
    private ArrayList<String> originFiles;
    private ImagePagerAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.activity_picture_preview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.picture_preview));
        intent = getIntent();
        // This extra must be present, because addAll below throws NullPointerException on a null
        // list.
        originFiles = intent.getStringArrayListExtra("orign_files");
        currentIndex = intent.getIntExtra("file_index", 0);

        // The adapter gets its own copy, while originFiles stays the list that addDots counts.
        ArrayList<String> files = new ArrayList<>();
        files.addAll(originFiles);
        adapter = new ImagePagerAdapter(this, files);
        mViewPager.setAdapter(adapter);
        // ViewPager clamps an out-of-range index to the available pages.
        mViewPager.setCurrentItem(currentIndex);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only page selection matters here, so the scroll callbacks stay empty.
                layDotPanel.setCurrent(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        addDots();
    }

    private void addDots() {
        layDotPanel.clearDots();
        int size = originFiles.size();
        for (int i = 0; i < size; i++) {
            // Each dot is a 6dp square with 2dp side margins and the same drawable; the current
            // one is set afterwards by setCurrent.
            View inflate = new View(this);
            LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ScreenUtil.dip2px(6),
                    ScreenUtil.dip2px(6));
            ll.setMargins(ScreenUtil.dip2px(2), 0, ScreenUtil.dip2px(2), 0);
            inflate.setLayoutParams(ll);
            inflate.setBackgroundResource(R.drawable.dot_f);
            layDotPanel.addDot(inflate);
        }

        layDotPanel.setCurrent(currentIndex);
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    private class ImagePagerAdapter extends FileImagePagerAdapter {
        public ImagePagerAdapter(Context context, List<String> urls) {
            super(context, urls);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page view is inserted at index 0 of the container and tagged with its string
            // for getItemPosition.
            FileTouchImageView imageView = new FileTouchImageView(context);
            imageView.setUrl(urls.get(position));
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setTag(urls.get(position));
            container.addView(imageView, 0);
            return imageView;
        }

        @Override
        public int getItemPosition(Object object) {
            View v = (View) object;
            Object tag = v.getTag();
            // This is a linear search, and the first match wins, so duplicate strings map to the
            // earliest index. An unknown tag returns POSITION_NONE, which tells ViewPager to
            // remove that page.
            for (int i = 0, size = urls.size(); i < size; i++) {
                if (tag.equals(urls.get(i))) {
                    return i;
                }
            }
            return POSITION_NONE;
        }
    }
}

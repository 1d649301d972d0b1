package com.sellalin.consult.view.gallery.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages over picture paths or URLs, one page per entry. Subclasses build the page view in
 * instantiateItem and add it to the container; it is removed again when the page is destroyed.
 */
public class FileImagePagerAdapter extends PagerAdapter {
    protected Context context;
    protected List<String> urls;

    public FileImagePagerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

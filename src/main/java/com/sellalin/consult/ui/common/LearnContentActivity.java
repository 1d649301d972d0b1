/*
 * Shows three tabbed pages of learning material, one LearnFragment per psychology category, on top
 * of BaseTabActivity. The getters supply the tab strip, pager, titles and fragments. Titles and
 * fragments pair up by index, so category 1 sits under the first title. initView colours the
 * status bar, sets the heading, and closes the screen with a toast if initTab reports failure.
 */
package com.sellalin.consult.ui.common;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.consult.R;
import com.sellalin.consult.app.App;
import com.sellalin.consult.ui.base.BaseTabActivity;
import com.sellalin.consult.util.SystemBarUtil;
import com.sellalin.consult.util.ViewUtil;
import com.flyco.tablayout.CommonTabLayout;

import java.util.ArrayList;

public class LearnContentActivity extends BaseTabActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Resolved through App.getInstance() when the activity object is constructed, before onCreate.
     * The order must match getFragments: index 0 goes with type 1, and so on.
     */
    private String[] titles = new String[]{App.getInstance().getString(R.string.child_psychology), App.getInstance().getString(R.string.adolescent_psychology),
            App.getInstance().getString(R.string.adult_psychology)};

    @Override
    protected CommonTabLayout getTabLayout() {
        // Searches the window's decor view instead of using a bound field. It can only find the
        // strip once the getContentView layout has been inflated.
        return (CommonTabLayout) ViewUtil.findView(getWindow().getDecorView(), R.id.ly_tab);
    }

    @Override
    protected String[] getTitles() {
        return titles;
    }

    @Override
    protected ViewPager getViewPager() {
        return (ViewPager) ViewUtil.findView(getWindow().getDecorView(), R.id.vp);
    }

    @Override
    protected ArrayList<Fragment> getFragments() {
        // Each call builds fresh fragments, with types 1, 2 and 3 matching titles 0, 1 and 2.
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(LearnFragment.newInstance(1));
        list.add(LearnFragment.newInstance(2));
        list.add(LearnFragment.newInstance(3));

        return list;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_learn_content;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        SystemBarUtil.setStatusBarColor(this, getRootView(), true, false, ContextCompat.getColor(this, R.color.dark));
        tvTitle.setText(getString(R.string.learning_resource));

        // On failure the activity shows a toast and finishes, so the tabs are never used in a
        // half-built state.
        if (!initTab()) {
            Toast.makeText(this, "initTab出错", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @OnClick(R.id.ly_left_close)
    public void close(View v) {
        finish();
    }
}

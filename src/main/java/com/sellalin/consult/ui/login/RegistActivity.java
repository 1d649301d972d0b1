/*
 * Registration screen with two RegistFragment tabs in a ViewPager under a tab bar, set up through
 * the base tab activity. If tab setup fails, it shows a toast and finishes. The close icon is
 * bound by ButterKnife through @OnClick and finishes the activity.
 */
package com.sellalin.consult.ui.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.Toast;

import butterknife.OnClick;

import com.sellalin.consult.R;
import com.sellalin.consult.app.App;
import com.sellalin.consult.ui.base.BaseTabActivity;
import com.sellalin.consult.ui.login.fm.RegistFragment;
import com.sellalin.consult.util.SystemBarUtil;
import com.sellalin.consult.util.ViewUtil;
import com.flyco.tablayout.CommonTabLayout;

import java.util.ArrayList;

public class RegistActivity extends BaseTabActivity {

    /**
     * The order must match getFragments(): the first title goes with type 4, the second with type
     * 3.
     */
    private String[] tabTitles = new String[]{App.getInstance().getString(R.string.tab_title_regist_user), App.getInstance().getString(R.string.tab_title_regist_teach)};

    @Override
    public int getContentView() {
        return R.layout.activity_register;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        SystemBarUtil.setStatusBarTransparent(this, false, true);
        if (!initTab()) {
            Toast.makeText(this, "initTab出错", Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    protected CommonTabLayout getTabLayout() {
        return (CommonTabLayout) ViewUtil.findView(getWindow().getDecorView(), R.id.ly_tab);
    }

    @Override
    protected String[] getTitles() {
        return tabTitles;
    }

    @Override
    protected ViewPager getViewPager() {
        return (ViewPager) ViewUtil.findView(getWindow().getDecorView(), R.id.vp);
    }

    @Override
    protected ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(RegistFragment.newInstance(4));
        fragments.add(RegistFragment.newInstance(3));

        return fragments;
    }

    /**
     * RegistActivity_ViewBinding calls this from a debounced listener on iv_close, so the method
     * must stay public and keep this name.
     */
    @OnClick({R.id.iv_close})
    public void close() {
        finish();
    }
}

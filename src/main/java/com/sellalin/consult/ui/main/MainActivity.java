package com.sellalin.consult.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.sellalin.consult.R;
import com.sellalin.consult.presenter.HomePresenter;
import com.sellalin.consult.ui.base.BaseActivity;
import com.sellalin.consult.ui.login.LoginActivity;
import com.sellalin.consult.ui.main.fm.ConsultFragment;
import com.sellalin.consult.ui.main.fm.ConsultStudentFragment;
import com.sellalin.consult.ui.main.fm.DiscoverFragment;
import com.sellalin.consult.ui.main.fm.MainFragment;
import com.sellalin.consult.ui.main.fm.MeFragment;
import com.sellalin.consult.ui.main.fm.MeTeachFragment;

/**
 * Main screen after login: four tabs (home, consult, discover, me) switched by a bottom bar.
 * Evaluators get ConsultFragment (their customers) and MeTeachFragment; customers get
 * ConsultStudentFragment (find an evaluator) and MeFragment.
 */
public class MainActivity extends BaseActivity<HomePresenter> implements View.OnClickListener {
    /**
     * Present only when the screen is started to log out. The value tells whether to leave the app
     * (true) or go back to the login screen (false).
     */
    private static final String EXTRA_APP_QUIT = "APP_QUIT";

    private DispatchWindowInsertsLayout viewPager;
    private TextView[] tabViews;

    /**
     * CLEAR_TOP with SINGLE_TOP brings a running MainActivity to the front (onNewIntent) and closes
     * the screens above it. extras may be null.
     */
    public static void start(Context context, Intent extras) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    /**
     * Log out: MainActivity clears the stored login and, unless quit is true, opens the login
     * screen, then finishes.
     */
    public static void startWithQuit(Context context, boolean quit) {
        Intent extras = new Intent();
        extras.putExtra(EXTRA_APP_QUIT, quit);
        start(context, extras);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getIntent().hasExtra(EXTRA_APP_QUIT)) {
            logout(getIntent().getBooleanExtra(EXTRA_APP_QUIT, false));
            return;
        }
        tabViews = new TextView[]{
                (TextView) findViewById(R.id.tv_tab_home),
                (TextView) findViewById(R.id.tv_tab_consult),
                (TextView) findViewById(R.id.tv_tab_discover),
                (TextView) findViewById(R.id.tv_tab_me)};
        for (TextView tabView : tabViews) {
            tabView.setOnClickListener(this);
        }

        final boolean evaluator = mPresenter.isEvaluatorUser();
        viewPager = (DispatchWindowInsertsLayout) findViewById(R.id.vp_main);
        // All four pages stay alive, so switching tabs does not reload them.
        viewPager.setOffscreenPageLimit(tabViews.length - 1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return MainFragment.newInstance();
                    case 1:
                        return evaluator ? ConsultFragment.newInstance() : ConsultStudentFragment.newInstance();
                    case 2:
                        return DiscoverFragment.newInstance();
                    default:
                        return evaluator ? MeTeachFragment.newInstance() : MeFragment.newInstance();
                }
            }

            @Override
            public int getCount() {
                return tabViews.length;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(viewPager.getCurrentItem());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra(EXTRA_APP_QUIT)) {
            logout(intent.getBooleanExtra(EXTRA_APP_QUIT, false));
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabViews.length; i++) {
            if (tabViews[i] == v) {
                viewPager.setCurrentItem(i, false);
            }
        }
    }

    private void selectTab(int index) {
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.color_base : R.color.gray7));
        }
    }

    private void logout(boolean quit) {
        mPresenter.clearData();
        if (!quit) {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }
}

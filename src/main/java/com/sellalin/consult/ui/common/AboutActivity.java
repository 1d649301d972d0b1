/*
 * Static about screen: the base title activity inflates the about layout, and this class only sets
 * the title text and keeps the title bar shown.
 */
package com.sellalin.consult.ui.common;

import android.os.Bundle;

import com.sellalin.consult.R;
import com.sellalin.consult.ui.base.BaseTitleActivity;

/**
 * desc：关于我们
 */
public class AboutActivity extends BaseTitleActivity {
    @Override
    public int getContentView() {
        return R.layout.activity_about;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("公司简介");
    }

    @Override
    public boolean hasTitle() {
        return true;
    }
}

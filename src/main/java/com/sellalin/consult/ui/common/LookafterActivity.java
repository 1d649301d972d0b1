/*
 * Displays the activity_lookafter layout under the base title bar; initView does nothing, so
 * everything shown comes from the layout alone.
 */
package com.sellalin.consult.ui.common;

import android.os.Bundle;

import com.sellalin.consult.R;
import com.sellalin.consult.presenter.ExpertPresenter;
import com.sellalin.consult.ui.base.BaseTitleActivity;

public class LookafterActivity extends BaseTitleActivity<ExpertPresenter> {

    @Override
    public int getContentView() {
        return R.layout.activity_lookafter;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }
}

/*
 * Shows the health management menu as a list and opens the screen that matches the tapped entry.
 * Evaluator users get a menu that starts with an entry-info item. Other users get one that starts
 * with a profile item. The report, schedule and learning items are the same in both. The click
 * handler chooses the target screen by switching on the tapped entry's resId.
 */
package com.sellalin.consult.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.consult.R;
import com.sellalin.consult.presenter.ReservePresenter;
import com.sellalin.consult.app.App;
import com.sellalin.consult.ui.adapter.ChooseItemAdapter;
import com.sellalin.consult.ui.base.BaseTitleActivity;
import com.sellalin.consult.ui.common.item.ItemEntry;
import com.sellalin.consult.view.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康管理页
 */
public class HealthManageActivity extends BaseTitleActivity<ReservePresenter> {

    @Override
    public int getContentView() {
        return R.layout.activity_health_manage;
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle(getString(R.string.health_manage));

        ChooseItemAdapter menuAdapter;

        // Only the first menu item differs between the two user types.
        if (mPresenter.isEvaluatorUser()) {
            menuAdapter = new ChooseItemAdapter(R.layout.item_menu, buildEntryMenus());
        } else {
            menuAdapter = new ChooseItemAdapter(R.layout.item_menu, buildProfileMenus());
        }

        recyclerView.setAdapter(menuAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a divider between the menu rows.
        recyclerView.addItemDecoration(new DividerDecoration(this, 0));

        // A touch listener on the RecyclerView delivers item clicks, and the position indexes the
        // adapter's data list.
        recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                ItemEntry itemMenu = (ItemEntry) adapter.getData().get(position);

                Intent intent = null;
                // resId values 0 to 4 each open one screen. Any other value leaves intent null,
                // and the tap does nothing.
                switch (itemMenu.resId) {
                    case 0:
                        intent = new Intent(HealthManageActivity.this, EntryInfoActivity.class);
                        break;
                    case 1:
                        intent = new Intent(HealthManageActivity.this, ConsultReportListActivity.class);
                        break;
                    case 2:
                        intent = new Intent(HealthManageActivity.this, ScheduleActivity.class);
                        break;
                    case 3:
                        intent = new Intent(HealthManageActivity.this, LearnContentActivity.class);
                        break;
                    case 4:
                        intent = new Intent(HealthManageActivity.this, ProfileActivity.class);
                        break;
                }

                if (intent != null) {
                    // SINGLE_TOP reuses the target screen if it is already on top instead of
                    // stacking another copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 用户菜单
     */
    private List<ItemEntry> buildProfileMenus() {
        // The list order is the display order. The leading numbers 4, 1, 2 and 3 match the switch
        // cases in initView, so the first row opens ProfileActivity.
        List<ItemEntry> profileMenuList = new ArrayList<>();

        profileMenuList.add(new ItemEntry(4, R.mipmap.btn_fill, App.getInstance().getString(R.string.profile)));
        profileMenuList.add(new ItemEntry(1, R.mipmap.btn_report, App.getInstance().getString(R.string.consult_report)));
        profileMenuList.add(new ItemEntry(2, R.mipmap.btn_remind, App.getInstance().getString(R.string.schedule_reminder)));
        profileMenuList.add(new ItemEntry(3, R.mipmap.btn_learn, App.getInstance().getString(R.string.learning_resource)));

        return profileMenuList;
    }

    /**
     * 录入员菜单
     */
    private List<ItemEntry> buildEntryMenus() {
        // Same as the profile menu, except the first entry uses 0, which the click switch maps to
        // EntryInfoActivity.
        List<ItemEntry> menuList = new ArrayList<>();

        menuList.add(new ItemEntry(0, R.mipmap.btn_fill, App.getInstance().getString(R.string.entry_info)));
        menuList.add(new ItemEntry(1, R.mipmap.btn_report, App.getInstance().getString(R.string.consult_report)));
        menuList.add(new ItemEntry(2, R.mipmap.btn_remind, App.getInstance().getString(R.string.schedule_reminder)));
        menuList.add(new ItemEntry(3, R.mipmap.btn_learn, App.getInstance().getString(R.string.learning_resource)));

        return menuList;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }
}

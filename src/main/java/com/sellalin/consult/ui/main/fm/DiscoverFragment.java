/*
 * Shows the discover tab: a dark title bar with a list icon that opens a drop-down menu, and a
 * list whose header opens the training screen. The list's menu rows open the trend, case-share,
 * online and emergency screens. setupRecycler picks the menu from the presenter's user role. The
 * item-touch listener maps each row's resId back to a screen, checking the role again for the
 * online row. Both the bound views and the presenter must be ready before initView runs.
 */
package com.sellalin.consult.ui.main.fm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.consult.R;
import com.sellalin.consult.presenter.HomePresenter;
import com.sellalin.consult.app.App;
import com.sellalin.consult.ui.adapter.ChooseItemAdapter;
import com.sellalin.consult.ui.base.BaseFragment;
import com.sellalin.consult.ui.common.CommunityShareActivity;
import com.sellalin.consult.ui.common.EmergencyActivity;
import com.sellalin.consult.ui.common.OnlineActivity;
import com.sellalin.consult.ui.common.OnlineStudentActivity;
import com.sellalin.consult.ui.common.TrainActivity;
import com.sellalin.consult.ui.common.TrendActivity1;
import com.sellalin.consult.ui.common.item.ItemEntry;
import com.sellalin.consult.view.DividerDecoration;
import com.sellalin.consult.view.popup.TitleMenuPopup;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends BaseFragment<HomePresenter> {
  public static final String TAG = "DiscoverFragment";
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.ly_title_right)
  FrameLayout lyTitleRight;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.v_layout_title)
  ViewGroup vLayoutTitle;

  public static DiscoverFragment newInstance() {
    DiscoverFragment fragment = new DiscoverFragment();
    return fragment;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    vLayoutTitle.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.dark));
    tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_base));
    tvTitle.setText(getString(R.string.tab_title_discover));
    lyTitleRight.setVisibility(View.INVISIBLE);
    // The list icon is added in code, centred by FrameLayout gravity at its wrap-content size,
    // rather than declared in the layout.
    ImageView rightIv = new ImageView(getContext());
    rightIv.setImageResource(R.mipmap.btn_list);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.CENTER;
    rightIv.setLayoutParams(params);
    lyTitleRight.addView(rightIv);
    lyTitleRight.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A new popup is built on each click and shown as a drop-down anchored to the title-right
        // container.
        TitleMenuPopup popup = new TitleMenuPopup(getActivity(), new TitleMenuPopup.PopupListener() {
          @Override
          public void onFirstAction() {

          }

          @Override
          public void onSecondAction() {

          }
        });
        popup.showAsDropDown(lyTitleRight);
      }
    });
    setupRecycler();
  }

  private void setupRecycler() {
    ChooseItemAdapter adapter;
    // Evaluator users get the four-entry menu that includes case share. Everyone else gets three
    // entries, so the two lists differ only by the entry built with 1.
    if (presenter.isEvaluatorUser()) {
      adapter = new ChooseItemAdapter(R.layout.item_menu, createFullMenu());
    }
    else {
      adapter = new ChooseItemAdapter(R.layout.item_menu, createDefaultMenu());
    }

    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.addItemDecoration(new DividerDecoration(getActivity(), 0));
    // The header opens the training screen with SINGLE_TOP, which reuses that activity if it is
    // already on top of the stack instead of stacking a copy.
    adapter.addHeaderView(createHeaderView(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(getActivity(), TrainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
      }
    }));

    //添加 item 中的事件处理
    recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = null;
        // The switch reads the clicked entry's resId, and its cases 0 to 3 match the first numbers
        // passed when the menus are built. The second row is online in the default menu but case
        // share in the full one, so matching by that number rather than by row position sends each
        // row to the right screen.
        switch (((ItemEntry)adapter.getData().get(position)).resId) {
          case 0: {
            intent = new Intent(getActivity(), TrendActivity1.class);
            break;
          }
          case 1: {
            intent = new Intent(getActivity(), CommunityShareActivity.class);
            break;
          }
          // The online target is chosen by role at click time: evaluators get OnlineActivity, and
          // others get OnlineStudentActivity.
          case 2: {
            if (presenter.isEvaluatorUser()) {
              intent = new Intent(getActivity(), OnlineActivity.class);
            } else {
              intent = new Intent(getActivity(), OnlineStudentActivity.class);
            }
            break;
          }
          case 3: {
            intent = new Intent(getActivity(), EmergencyActivity.class);
            break;
          }
          // Any other resId leaves intent null, and the check below then starts nothing.
          default: {
            break;
          }
        }
        if (intent != null) {
          intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
          startActivity(intent);
        }
      }
    });
  }

  private View createHeaderView(View.OnClickListener listener){
    // The parent is passed so the header's layout params are applied. attachToRoot is false
    // because the adapter adds the header itself.
    View view = getLayoutInflater().inflate(R.layout.head_discover_view, (ViewGroup)recyclerView.getParent(), false);
    view.setOnClickListener(listener);
    return view;
  }

  /**
   * Three entries in display order: trend, online and emergency. Their numbers 0, 2 and 3 are what
   * the click switch matches.
   */
  private List<ItemEntry> createDefaultMenu() {
    List<ItemEntry> menus = new ArrayList<>();
    menus.add(new ItemEntry(0,R.mipmap.btn_com, App.getInstance().getString(R.string.community_trend)));
    menus.add(new ItemEntry(2,R.mipmap.btn_que, App.getInstance().getString(R.string.online_communicate)));
    menus.add(new ItemEntry(3,R.mipmap.btn_rescue, App.getInstance().getString(R.string.emergency)));
    return menus;
  }

  /**
   * Same as the default menu, with case share (number 1) inserted second.
   */
  private List<ItemEntry> createFullMenu() {
    List<ItemEntry> menus = new ArrayList<>();
    menus.add(new ItemEntry(0,R.mipmap.btn_com, App.getInstance().getString(R.string.community_trend)));
    menus.add(new ItemEntry(1,R.mipmap.btn_report, App.getInstance().getString(R.string.case_share)));
    menus.add(new ItemEntry(2,R.mipmap.btn_que, App.getInstance().getString(R.string.online_communicate)));
    menus.add(new ItemEntry(3,R.mipmap.btn_rescue, App.getInstance().getString(R.string.emergency)));
    return menus;
  }

  @Override
  public int getLayoutId() {
    // Layout inflated for this fragment; it must contain the four ids bound in
    // DiscoverFragment_ViewBinding.
    return R.layout.fragment_discover;
  }
}

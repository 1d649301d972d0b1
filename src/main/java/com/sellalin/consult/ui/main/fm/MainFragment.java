/*
 * Builds the home tab: an advert banner, a daily article preview, a horizontal carousel of care
 * plans, one of lectures, and tiles that each open a screen. initView sets up the views with
 * bundled content, then starts three presenter loads whose callbacks fill the banner, the daily
 * preview and the lecture carousel. The daily callback stores the first item in the daily field,
 * which the check-daily tile later needs to fetch its detail. Where evaluators and other users
 * differ, isEvaluatorUser on the presenter picks the label or destination each time it is asked.
 */
package com.sellalin.consult.ui.main.fm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.consult.R;
import com.sellalin.consult.presenter.DailyPresenter;
import com.sellalin.consult.presenter.HomePresenter;
import com.sellalin.consult.callback.ListCallback;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.Advert;
import com.sellalin.consult.data.model.Daily;
import com.sellalin.consult.data.model.Lecture;
import com.sellalin.consult.data.model.response.DailyDetailRsp;
import com.sellalin.consult.ui.base.BaseActivity;
import com.sellalin.consult.ui.base.BaseFragment;
import com.sellalin.consult.ui.common.CommunityActivity;
import com.sellalin.consult.ui.common.CooperationActivity;
import com.sellalin.consult.ui.common.DailyActivity;
import com.sellalin.consult.ui.common.EmergencyActivity;
import com.sellalin.consult.ui.common.EvaluationReportListActivity;
import com.sellalin.consult.ui.common.HealthManageActivity;
import com.sellalin.consult.ui.common.LectureActivity;
import com.sellalin.consult.ui.common.OnlineActivity;
import com.sellalin.consult.ui.common.OnlineStudentActivity;
import com.sellalin.consult.ui.common.TeamActivity;
import com.sellalin.consult.ui.common.TrendActivity1;
import com.sellalin.consult.ui.common.WebActivity;
import com.sellalin.consult.ui.common.WebShareActivity;
import com.sellalin.consult.ui.main.CheckScrollLayout;
import com.sellalin.consult.util.GlideImageLoader;
import com.sellalin.consult.util.DensityUtil;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.view.CenterSnapHelper;
import com.sellalin.consult.view.ScrollListenerScrollView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseFragment<HomePresenter> {
  public static final String TAG = "MainFragment";

  @BindView(R.id.rv_lookafter)
  RecyclerView rvLookAfter;
  @BindView(R.id.banner)
  Banner mBanner;
  @BindView(R.id.scroll_view)
  ScrollListenerScrollView mScrollView;

  private ImageAdapter lookAfterAdapter;
  @BindView(R.id.tv_daily_text)
  TextView tvDailyText;
  @BindView(R.id.iv_daily_image)
  ImageView ivDailyImage;
  @BindView(R.id.fl_root)
  CheckScrollLayout flRoot;
  @BindView(R.id.rv_lecture)
  RecyclerView rvLecture;

  /**
   * Starts with four bundled lecture images; loadLectures swaps in server titles and file paths
   * and installs the click listener.
   */
  private ImageAdapter lectureAdapter;
  @BindView(R.id.tv_community)
  TextView tvCommunity;

  /**
   * Holds the first daily from the last non-empty load. It stays null until then, and while it is
   * null onCheckDaily does nothing.
   */
  private Daily daily;

  public static MainFragment newInstance() {
    MainFragment fragment = new MainFragment();
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override
  protected void initView(Bundle savedInstanceState) {

    // Any scroll of the root layout hides the soft keyboard and moves focus to the root, so a
    // focused input does not keep focus while the page moves.
    flRoot.setOnScrollListener(new CheckScrollLayout.OnScrollListener() {
      @Override
      public void onScroll() {
        DensityUtil.hideSoftInput(flRoot);
        flRoot.requestFocus();
      }
    });

    mBanner.setImageLoader(new GlideImageLoader());

    mBanner.setIndicatorGravity(BannerConfig.RIGHT);
    mBanner.setOnBannerListener(new OnBannerListener() {
      @Override
      public void OnBannerClick(int position) {
      }
    });
    // The community label matches what onCommunity opens for the same role.
    if (presenter.isEvaluatorUser()) {
      tvCommunity.setText(getString(R.string.community));
    }
    else {
      tvCommunity.setText(getString(R.string.community_trend));
    }

    // The reset to the top is posted to this thread's message queue, so it runs after initView
    // returns rather than at once.
    new Handler().post(new Runnable() {
      @Override
      public void run() {
        mScrollView.scrollTo(0, 0);
      }
    });
    Context context = getContext();

    rvLookAfter.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    rvLookAfter.addItemDecoration(new ImageAdapter.SpaceItemDecoration(context, 22, 12, 18));
    lookAfterAdapter = new ImageAdapter(context);
    // Fixed titles and bundled images; nothing in this class replaces these care-plan items from
    // the server.
    lookAfterAdapter.setImageResources(new String[]{"尽心计划", "安心计划", "省心计划"}, new int[]{R.mipmap.test_lookafter_1,
            R.mipmap.test_lookafter_2, R.mipmap.test_lookafter_3});
    rvLookAfter.setAdapter(lookAfterAdapter);
    new CenterSnapHelper().attachToRecyclerView(rvLookAfter);
    // Any item, whatever its position, opens the web page with no title or content, the same as
    // the onLookafter tile.
    lookAfterAdapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position) {
        WebActivity.start(getActivity(), null, null);
      }
    });

    rvLecture.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    rvLecture.addItemDecoration(new ImageAdapter.SpaceItemDecoration(context, 22, 12, 18));
    lectureAdapter = new ImageAdapter(context);
    // These bundled lectures are shown until loadLectures delivers a non-empty server list.
    lectureAdapter.setImageResources(new String[]{"星河集团&晴川咨询家庭教育讲座", "清华附中公益讲座", "北京汇文中学公益讲座", "清华大学公益讲座"}, new int[]{
            R.mipmap.lecture_anlian, R.mipmap.lecture_tsinghua_high_school, R.mipmap.lecture_huiwen, R.mipmap.lecture_tsinghua
    });
    rvLecture.setAdapter(lectureAdapter);
    new CenterSnapHelper().attachToRecyclerView(rvLecture);

    // Each callback touches only its own views, so the three loads do not depend on one another's
    // order.
    loadAdverts();
    loadDaily();
    loadLectures();
  }

  private void loadAdverts() {
    presenter.loadAdverts(new ListCallback<Advert>() {
      @Override
      public void onList(List<Advert> adverts) {
        List<String> imageUrls = new ArrayList<>();
        for (Advert advert: adverts) {
          // Each URL is FILE_SERVER plus /uploadfile/ plus the advert's pvalue. For example,
          // pvalue a.jpg gives FILE_SERVER/uploadfile/a.jpg.
          imageUrls.add(RetrofitClient.FILE_SERVER + "/uploadfile/" + advert.pvalue);
        }
        // start is called after setImages so the rotation runs over the new list.
        mBanner.setImages(imageUrls);
        //开始轮播
        mBanner.start();
      }

      @Override
      public void onError(String message) {
        ToastUtil.showLong(getActivity(), message);
      }
    });
  }

  private void loadDaily() {
    presenter.loadDailies(new ListCallback<Daily>() {
      @Override
      public void onList(List<Daily> dailies) {
        // A null or empty list returns early and leaves daily and the preview as they were.
        if (dailies == null || dailies.size() == 0) {
          return;
        }
        // Only the first daily is kept: its title and image fill the preview, and onCheckDaily
        // uses its id.
        daily = dailies.get(0);
        tvDailyText.setText(daily.title);
        GlideImageLoader.loadImage(getContext(), RetrofitClient.FILE_SERVER + "/uploadfile/" + daily.filePath,
                ivDailyImage);
      }

      @Override
      public void onError(String message) {
        ToastUtil.showLong(getActivity(), message);
      }
    });
  }

  private void loadLectures() {
    presenter.loadLectures(new ListCallback<Lecture>() {
      @Override
      public void onList(List<Lecture> lectures) {
        if (lectures == null || lectures.size() == 0) {
          return;
        }
        int size = lectures.size();
        String[] titles = new String[size];
        String[] imageNames = new String[size];
        // Titles and file paths go into two arrays at the same index, so entry i of each belongs
        // to lecture i.
        for (int index=0; index<size; index++) {
          Lecture temp = lectures.get(index);
          titles[index] = temp.title;
          imageNames[index] = temp.filePath;
        }
        lectureAdapter.setImageUrls(titles, imageNames);
        // The listener is replaced on each non-empty load and reads this callback's list, so
        // positions refer to the list from the most recent load.
        lectureAdapter.setOnItemClickListener(new ImageAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(int position) {
            // Positions outside that list are ignored, and a lecture without content opens
            // nothing.
            if (position < 0 || position >= lectures.size()) {
              return;
            }
            Lecture lecture = lectures.get(position);
            if (!TextUtils.isEmpty(lecture.content)) {
              WebActivity.start(getActivity(), lecture.title, lecture.content);
            }
          }
        });
      }

      @Override
      public void onError(String message) {
        ToastUtil.showShort(getActivity(), message);
      }
    });
  }

  @OnClick(R.id.ly_eval)
  public void onEvaluation(View v) {
    Intent intent = new Intent(getActivity(), EvaluationReportListActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
  }

  @OnClick(R.id.ly_health)
  public void onHealth(View v) {
    Intent intent = new Intent(getActivity(), HealthManageActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
  }

  @OnClick(R.id.ly_community)
  public void onCommunity(View v) {
    Intent intent;
    if (presenter.isEvaluatorUser()) {
      intent = new Intent(getActivity(), CommunityActivity.class);
    }
    else {
      intent = new Intent(getActivity(), TrendActivity1.class);
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
  }

  @OnClick(R.id.ly_unit)
  public void onRescue(View v) {
    Intent intent = new Intent(getActivity(), EmergencyActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
  }

  @OnClick(R.id.ly_cooper_unit)
  public void onCooperUnit(View v) {
    Intent intent = new Intent(getActivity(), CooperationActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
  }

  @OnClick(R.id.tv_team)
  public void onTeam(View v) {
    Intent intent;
    if (presenter.isEvaluatorUser()) {
      // From this team tile, evaluators go to OnlineActivity, the same screen onOnline opens for
      // them; others get TeamActivity.
      intent = new Intent(getActivity(), OnlineActivity.class);
    }
    else {
      intent = new Intent(getActivity(), TeamActivity.class);
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
  }

  @OnClick(R.id.ly_check_daily)
  public void onCheckDaily(View v) {
    // Nothing happens until loadDaily has stored a daily.
    if (daily == null) {
      return;
    }
    // The loading dialog is shown only when the host is a BaseActivity, and both callbacks dismiss
    // it under the same check so it is not left open.
    if (getActivity() instanceof BaseActivity) {
      ((BaseActivity)getActivity()).showLoadingDialog();
    }
    presenter.loadDailyDetail(daily.id, new DailyPresenter.DailyCallback() {

      @Override
      public void onDailyDetail(DailyDetailRsp dailyDetailRsp) {
        if (getActivity() instanceof BaseActivity) {
          ((BaseActivity)getActivity()).dismissLoadingDialog();
        }
        // success is compared as the string true with the literal first, so a null success counts
        // as failure rather than throwing.
        if (!"true".equals(dailyDetailRsp.success)) {
          ToastUtil.showShort(getActivity(), dailyDetailRsp.message);
        }
        else {
          // A missing or empty data list and a first detail without content both end in the same
          // empty-content toast. Only the first detail is ever opened.
          if (dailyDetailRsp.data == null || dailyDetailRsp.data.size() == 0) {
            ToastUtil.showShort(getActivity(), "内容为空");
          }
          else {
            DailyDetailRsp.DailyDetail detail = dailyDetailRsp.data.get(0);
            if (TextUtils.isEmpty(detail.content)) {
              ToastUtil.showShort(getActivity(), "内容为空");
            }
            else {
              WebShareActivity.start(getActivity(), detail.id, detail.title, detail.content, "3", true);
            }
          }
        }
      }

      @Override
      public void onError(String message) {
        if (getActivity() instanceof BaseActivity) {
          ((BaseActivity)getActivity()).dismissLoadingDialog();
        }
        ToastUtil.showShort(getActivity(), message);
      }
    });
  }

  @OnClick(R.id.ly_daily_community)
  public void onDaily(View v) {
    Intent intent = new Intent(getActivity(), DailyActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
  }

  @OnClick(R.id.ly_lookafter)
  public void onLookafter(View v) {
    WebActivity.start(getActivity(), null, null);
  }

  @OnClick(R.id.iv_more_lecture)
  public void onLecture(View v) {
    Intent intent = new Intent(getActivity(), LectureActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
  }

  @OnClick(R.id.fl_online)
  public void onOnline(View v) {
    Intent intent;
    if (presenter.isEvaluatorUser()) {
      intent = new Intent(getActivity(), OnlineActivity.class);
    } else {
      intent = new Intent(getActivity(), OnlineStudentActivity.class);
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    // Layout inflated for this fragment; it must contain every id bound or clicked in this class.
    return R.layout.fragment_main;
  }
}

/*
 * The "Me" screen for a teaching or evaluating user shows the avatar, the name and this week's
 * reservations. The screen lets the user open a chat session for a reservation that is currently
 * within its time window. initView sets up the title bar, the avatar and a non-scrolling
 * reservation list, then calls loadWeekReservations, which fetches the week's entries through the
 * presenter into the adapter. Avatar changes go through the base class's photo picker and
 * onImageSelected, which uploads the image and shows the result. The other clicks each open one
 * activity with FLAG_ACTIVITY_SINGLE_TOP.
 */
package com.sellalin.consult.ui.main.fm;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.consult.R;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.presenter.HomePresenter;
import com.sellalin.consult.data.model.Reservation;
import com.sellalin.consult.ui.adapter.ReservationAdapter;
import com.sellalin.consult.ui.base.BasePhotoFragment;
import com.sellalin.consult.ui.common.AboutActivity;
import com.sellalin.consult.ui.common.CollectionListActivity;
import com.sellalin.consult.ui.common.EntryInfoActivity;
import com.sellalin.consult.ui.common.ReservationListActivity;
import com.sellalin.consult.ui.common.SettingActivity;
import com.sellalin.consult.ui.common.TrainActivity;
import com.sellalin.consult.util.GlideImageLoader;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.view.LineDecoration;
import com.sellalin.consult.callback.ListCallback;
import com.sellalin.consult.callback.ValueCallback2;
import com.joybar.librarycalendar.util.DateUtils;

import demo.Account;
import demo.session.SessionHelper;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Description:“我”主页面
 */
public class MeTeachFragment extends BasePhotoFragment<HomePresenter> {

    public static final String TAG = "MeTeachFragment";

    @BindView(R.id.root)
    View root;

    @BindView(R.id.iv_headicon)
    ImageView ivHeadIcon;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_layout_title)
    ViewGroup vLayoutTitle;

    @BindView(R.id.rv_week_reservation)
    RecyclerView rvWeekReservation;

    /**
     * Created in initView and filled by loadWeekReservations. The load callback uses it, so it
     * must exist before the load starts.
     */
    private ReservationAdapter adapter;


    public static MeTeachFragment newInstance() {
        return new MeTeachFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me_teach;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Dark title background with base-colored text, the reverse of MeFragment's scheme.
        vLayoutTitle.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.dark));
        tvTitle.setTextColor(ContextCompat.getColor(getContext(),R.color.color_base));
        tvTitle.setText(getString(R.string.tab_title_me));
        tvUserName.setText(presenter.getUserName());
        String fileId = presenter.getPicUrl();
        if(!TextUtils.isEmpty(fileId)){
            String imgPreview = RetrofitClient.SERVER + "/uploadfile/" + fileId;
            GlideImageLoader.loadRoundImage(getActivity(), imgPreview, ivHeadIcon);
        }

        // Vertical scrolling is turned off in the layout manager. With nested scrolling also off
        // below, the list does not scroll by itself.
        rvWeekReservation.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvWeekReservation.setNestedScrollingEnabled(false);
        rvWeekReservation.setHasFixedSize(true);
        rvWeekReservation.setFocusable(false);
        rvWeekReservation.addItemDecoration(new LineDecoration(
                getContext(), 0.5f, ContextCompat.getColor(getContext(), R.color.divider), 0, 0));
        adapter = new ReservationAdapter();
        rvWeekReservation.setAdapter(adapter);
        // Tapping a reservation opens a chat only inside its time window and only with an access
        // token. Otherwise a toast explains why nothing happens.
        adapter.setListener(new ReservationAdapter.ReservationClickListener() {
            @Override
            public void onReservationClicked(Reservation reservation) {
                long beginT = DateUtils.parse(reservation.reservation_begin_time, null);
                long endT = DateUtils.parse(reservation.reservation_end_time, null);
                // Only a time from begin to end inclusive passes. For example, with begin at 10:00
                // and end at 11:00, a tap at 09:59 shows "not arrived" and a tap at 11:01 shows
                // "over".
                if(System.currentTimeMillis() < beginT){
                    ToastUtil.show(getActivity(), getString(R.string.reservation_time_not_arrived));
                    return;
                } else if(System.currentTimeMillis() > endT){
                    ToastUtil.show(getActivity(), getString(R.string.reservation_time_over));
                    return;
                }

                if (!TextUtils.isEmpty(Account.getAccessToken())){
                    // The chat partner depends on the user's role: an evaluator talks to the
                    // reservation's customer, anyone else to its evaluator.
                    SessionHelper.startSession(getActivity(), presenter.isEvaluatorUser() ? reservation.customer_name : reservation.evaluator_name);
                }else{
                    ToastUtil.show(getActivity(), getString(R.string.prompt_no_account));
                }
            }
        });
        loadWeekReservations();
    }

    private void loadWeekReservations(){
        // Builds a date window starting on this week's first day. Calendar numbers the days of the
        // week from SUNDAY=1 to SATURDAY=7, so on a Wednesday (4) the calendar moves back 3 days
        // to Sunday. It then moves forward 7 days to the following Sunday, and both dates are
        // formatted as yyyy-MM-dd.
        SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        calendar.add(Calendar.DATE, 1 - day);
        String begindate = FORMAT.format(calendar.getTime());
        calendar.add(Calendar.DATE, 7);
        String enddate = FORMAT.format(calendar.getTime());
        // Whatever list the presenter delivers goes straight to the adapter. An error only shows a
        // toast, and the adapter keeps its current content.
        presenter.loadReservations(1, 5, begindate, enddate, new ListCallback<Reservation>() {
            @Override
            public void onError(String message) {
                ToastUtil.show(getActivity(), message);
            }

            @Override
            public void onList(List<Reservation> list) {
                adapter.setReservations(list);
            }
        });
    }

    @Override
    protected View getAnchorView() {
        return root;
    }

    @Override
    protected void onImageSelected(Uri uri) {
        // Uploads the picked image through the presenter. On success the returned id is shown as
        // the avatar; on failure the message is shown as a toast.
        presenter.uploadFile(new File(uri.getPath()), new ValueCallback2<String>(){

            @Override
            public void onError(String message) {
                ToastUtil.show(getActivity(), message);
            }

            @Override
            public void onValue(String value) {
                showHeadIcon(value);
            }

            public void showHeadIcon(String fileId) {
                String imgPreview = RetrofitClient.SERVER + "/uploadfile/" + fileId;
                GlideImageLoader.loadRoundImage(getActivity(), imgPreview, ivHeadIcon);
            }
        });
    }

    /**
     * onCheckEntryInfo and onEditEntryInfo below both open EntryInfoActivity in the same way.
     */
    @OnClick(2131297534)
    public void onCheckEntryInfo(View v) {
        Intent intent = new Intent(getActivity(), EntryInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @OnClick(2131296808)
    public void onEditEntryInfo(View v) {
        Intent intent = new Intent(getActivity(), EntryInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Opens the full reservation list, while the embedded list shows only the window computed in
     * loadWeekReservations.
     */
    @OnClick(2131296947)
    public void onOrder(View v) {
        Intent intent = new Intent(getActivity(), ReservationListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @OnClick(2131297652)
    public void toSetting(View v) {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.iv_headicon)
    public void editHeader(View v) {
        showPhotoPicker();
    }

    /**
     * Opens TrainActivity. Like the other handlers, it passes FLAG_ACTIVITY_SINGLE_TOP so repeated
     * taps reuse the top instance.
     */
    @OnClick(2131296941)
    public void toTrain(View v) {
        Intent intent = new Intent(getActivity(), TrainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @OnClick(2131297491)
    public void onCollect(View v) {
        Intent intent = new Intent(getActivity(), CollectionListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Opens AboutActivity the same way as the other menu entries.
     */
    @OnClick(2131297456)
    public void onAbout(View v) {
        Intent intent = new Intent(getActivity(), AboutActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

}

/*
 * The "Me" tab screen shows the user's name and round avatar, changes the avatar from a picked
 * image, and opens other screens from its menu entries. initView fills the title bar and the user
 * info from the presenter. onResume reloads the same info only when the shared App.fileUploaded
 * flag is set. onImageSelected overrides a hook of BasePhotoFragment: it uploads the picked image
 * through the presenter and shows the returned file id as the new avatar. Each menu click starts
 * one activity with FLAG_ACTIVITY_SINGLE_TOP.
 */
package com.sellalin.consult.ui.main.fm;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.consult.R;
import com.sellalin.consult.callback.ValueCallback2;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.presenter.HomePresenter;
import com.sellalin.consult.app.App;
import com.sellalin.consult.ui.base.BasePhotoFragment;
import com.sellalin.consult.ui.common.AboutActivity;
import com.sellalin.consult.ui.common.CollectionListActivity;
import com.sellalin.consult.ui.common.ConsultReportListActivity;
import com.sellalin.consult.ui.common.EvaluationReportListActivity;
import com.sellalin.consult.ui.common.MineWalletActivity;
import com.sellalin.consult.ui.common.OnlineStudentActivity;
import com.sellalin.consult.ui.common.SettingActivity;
import com.sellalin.consult.ui.common.VoucherListActivity;
import com.sellalin.consult.util.GlideImageLoader;
import com.sellalin.consult.util.ToastUtil;

import java.io.File;

/**
 * Description:“我”主页面
 */
public class MeFragment extends BasePhotoFragment<HomePresenter> {

    public static final String TAG = "MeFragment";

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


    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This screen uses a light title: the base color as background and white text.
        // MeTeachFragment reverses this scheme.
        vLayoutTitle.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.color_base));
        tvTitle.setTextColor(ContextCompat.getColor(getContext(),android.R.color.white));
        tvTitle.setText(getString(R.string.tab_title_me));
        tvUserName.setText(presenter.getUserName());
        String fileId = presenter.getPicUrl();
        // With no file id the avatar load is skipped, and the image view keeps whatever the layout
        // gives it.
        if(!TextUtils.isEmpty(fileId)){
            // The avatar URL is the server base plus "/uploadfile/" plus the id. For example, an
            // id of "a1" gives SERVER + "/uploadfile/a1".
            String imgPreview = RetrofitClient.SERVER + "/uploadfile/" + fileId;
            GlideImageLoader.loadRoundImage(getActivity(), imgPreview, ivHeadIcon);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is static on App and so is shared across screens. It is reset before the
        // refresh, so one upload causes one refresh here, and later resumes skip the work until
        // the flag is set again.
        if(App.fileUploaded){
            App.fileUploaded = false;
            tvUserName.setText(presenter.getUserName());
            String fileId = presenter.getPicUrl();
            if(!TextUtils.isEmpty(fileId)){
                String imgPreview = RetrofitClient.SERVER + "/uploadfile/" + fileId;
                GlideImageLoader.loadRoundImage(getActivity(), imgPreview, ivHeadIcon);
            }
        }
    }

    @Override
    protected View getAnchorView() {
        // Hands the base class the root layout as the anchor view it asks for.
        return root;
    }

    @Override
    protected void onImageSelected(Uri uri) {
        // The upload result arrives as a file id string. A failure only shows the message as a
        // toast, and the old avatar stays.
        presenter.uploadFile(new File(uri.getPath()), new ValueCallback2<String>(){

            @Override
            public void onError(String message) {
                ToastUtil.show(getActivity(), message);
            }

            @Override
            public void onValue(String value) {
                showHeadIcon(value);
            }

            // Builds the same "/uploadfile/" URL as initView, so the new avatar is loaded the same
            // way as on start.
            public void showHeadIcon(String fileId) {
                String imgPreview = RetrofitClient.SERVER + "/uploadfile/" + fileId;
                GlideImageLoader.loadRoundImage(getActivity(), imgPreview, ivHeadIcon);
            }
        });
    }


    @OnClick(R.id.iv_headicon)
    public void editHeader(View v) {
        showPhotoPicker();
    }


    /**
     * tv_bill and ll_wallet both open MineWalletActivity.
     */
    @OnClick(R.id.tv_bill)
    public void bill(View v) {
        Intent intent = new Intent(getActivity(), MineWalletActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP reuses the activity if it is already at the top of the task
        // instead of stacking a second copy, so a repeated tap does not open duplicates.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
    @OnClick(R.id.tv_consult)
    public void consult(View v) {
        Intent intent = new Intent(getActivity(), OnlineStudentActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.tv_report)
    public void report(View v) {
        Intent intent = new Intent(getActivity(), ConsultReportListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
    @OnClick(R.id.tv_evaluation)
    public void evaluation(View v) {
        Intent intent = new Intent(getActivity(), EvaluationReportListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.ll_about)
    public void onAbout(View v) {
        Intent intent = new Intent(getActivity(), AboutActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.ll_wallet)
    public void onWallet(View v) {
        Intent intent = new Intent(getActivity(), MineWalletActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
    @OnClick(R.id.ly_collection)
    public void collection(View v) {
        Intent intent = new Intent(getActivity(), CollectionListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.ly_setting)
    public void toSetting(View v) {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.ly_voucher)
    public void voucher(View v) {
        Intent intent = new Intent(getActivity(), VoucherListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }



}

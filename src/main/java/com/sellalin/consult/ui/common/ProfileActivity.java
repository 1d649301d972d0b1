/*
 * Shows the signed-in user's profile, lets the user edit it and sends the changes through the
 * presenter. initView fills the rows from the stored LoginData. Tapping a row opens
 * EditTextActivity with a request code from 1 to 6, and onActivityResult writes the returned text
 * into the matching row. The title bar's right-hand text calls saveProfile, which submits the rows
 * and, on success, copies them into the stored LoginData before closing. Tapping the avatar opens
 * the photo picker from BasePhotoActivity, uploads the chosen file and redraws the avatar from the
 * returned name.
 */
package com.sellalin.consult.ui.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.consult.R;
import com.sellalin.consult.app.App;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.LoginData;
import com.sellalin.consult.presenter.FeedbackPresenter;
import com.sellalin.consult.callback.ResultCallback;
import com.sellalin.consult.callback.ValueCallback2;
import com.sellalin.consult.ui.base.BasePhotoActivity;
import com.sellalin.consult.ui.base.BaseTitleActivity;
import com.sellalin.consult.util.GlideImageLoader;
import com.sellalin.consult.util.SystemBarUtil;
import com.sellalin.consult.util.ToastUtil;

import java.io.File;

public class ProfileActivity extends BasePhotoActivity<FeedbackPresenter> {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_parent_mobile)
    TextView tvParentMobile;
    @BindView(R.id.tv_parent_job)
    TextView tvParentJob;
    @BindView(R.id.iv_head)
    ImageView ivHeadIcon;

    @Override
    protected int getDefaultBackgroundColor() {
        return ContextCompat.getColor(this, android.R.color.white);
    }

    @Override
    protected int getDefaultTextColor() {
        return ContextCompat.getColor(this, R.color.color_base);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Makes the status bar transparent. Setting fitsSystemWindows on the root pads the content
        // so it is not drawn under the bar.
        SystemBarUtil.setStatusBarTransparent(this, false, true);
        getRootView().setFitsSystemWindows(true);

        setTitle(getString(R.string.profile));
        setRightTextColor(ContextCompat.getColor(this, R.color.color_base));
        // The right-hand title text is the save action, so edits stay on screen only until it is
        // tapped.
        setRightText("完成", new BaseTitleActivity.OnRightClickListener() {
            @Override
            public void onClick(View v) {
                saveProfile();
            }
        });

        LoginData user = mPresenter.getLoginData();
        // Without stored login data the rows keep their layout text and no avatar is loaded, but
        // the save action above is already wired.
        if (user == null) {
            return;
        }

        tvName.setText(user.name);
        // Sex is stored as a string: only "1" selects male, and "2", null or any other value
        // selects female.
        rgSex.check("1".equals(user.sex) ? R.id.rb_male : R.id.rb_female);
        tvIdCard.setText(user.idcard);
        tvMobile.setText(user.mobile);
        tvJob.setText(user.occupation);
        tvParentMobile.setText(user.parent_mobile);
        tvParentJob.setText(user.parent_occupation);

        // The avatar URL is the file server base, then /uploadfile/, then the stored picture name.
        // For example, a pic_url of a.jpg gives FILE_SERVER + "/uploadfile/a.jpg".
        GlideImageLoader.loadRoundImage(this, RetrofitClient.FILE_SERVER + "/uploadfile/" + user.pic_url, ivHeadIcon);
    }

    @OnClick(R.id.ll_name)
    public void onName(View view) {
        // Request code 1 ties the result back to the name row in onActivityResult. The current
        // text is passed so the editor opens prefilled. The other rows follow the same pattern
        // with codes 2 to 6.
        EditTextActivity.start(this, 1, new EditTextActivity.Config()
                .setHint("请输入您的姓名")
                .setText(tvName.getText().toString())
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE));
    }

    @OnClick(R.id.ll_id_card)
    public void onIdCard(View view) {
        EditTextActivity.start(this, 2, new EditTextActivity.Config()
                .setHint("请输入您的身份证号码")
                .setText(tvIdCard.getText().toString())
                .setInputType(InputType.TYPE_CLASS_TEXT));
    }

    @OnClick(R.id.ll_mobile)
    public void onMobile(View view) {
        // The phone input type is used for both contact numbers, while the ID card row uses plain
        // text.
        EditTextActivity.start(this, 3, new EditTextActivity.Config()
                .setHint("请输入您的联系方式")
                .setText(tvMobile.getText().toString())
                .setInputType(InputType.TYPE_CLASS_PHONE));
    }

    @OnClick(R.id.ll_job)
    public void onJob(View view) {
        EditTextActivity.start(this, 4, new EditTextActivity.Config()
                .setHint("请输入您的职业")
                .setText(tvJob.getText().toString())
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE));
    }

    @OnClick(R.id.ll_parent_mobile)
    public void onParentMobile(View view) {
        EditTextActivity.start(this, 5, new EditTextActivity.Config()
                .setHint("请输入您父母的联系方式")
                .setText(tvParentMobile.getText().toString())
                .setInputType(InputType.TYPE_CLASS_PHONE));
    }

    @OnClick(R.id.ll_parent_job)
    public void onParentJob(View view) {
        EditTextActivity.start(this, 6, new EditTextActivity.Config()
                .setHint("请输入您父母的职业")
                .setText(tvParentJob.getText().toString())
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base class still sees every result, whatever its code. After
        // that, this method acts only on successful results that carry data.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        // The editor returns its value under the Text extra. A request code outside 1 to 6 matches
        // no case and leaves every row unchanged.
        final String text = data.getStringExtra("Text");
        switch (requestCode) {
            case 1:
                tvName.setText(text);
                break;

            case 2:
                tvIdCard.setText(text);
                break;

            case 3:
                tvMobile.setText(text);
                break;

            case 4:
                tvJob.setText(text);
                break;

            case 5:
                tvParentMobile.setText(text);
                break;

            case 6:
                tvParentJob.setText(text);
                break;
        }
    }

    public void saveProfile() {
        // Values are read from the rows, not from LoginData, and trimmed. The same final locals
        // are later copied into LoginData, so the stored data matches what was submitted.
        final String name = tvName.getText().toString().trim();
        // Any state other than male being checked, including no selection, is sent as "2".
        final String sex = rgSex.getCheckedRadioButtonId() == R.id.rb_male ? "1" : "2";
        final String idCard = tvIdCard.getText().toString().trim();
        final String mobile = tvMobile.getText().toString().trim();
        final String job = tvJob.getText().toString().trim();
        final String parentMobile = tvParentMobile.getText().toString().trim();
        final String parentJob = tvParentJob.getText().toString().trim();

        // The dialog is dismissed only in the callback, on success and on failure alike.
        showLoadingDialog();

        mPresenter.submit(name, sex, idCard, mobile, job, parentMobile, parentJob, new ResultCallback() {
            @Override
            public void onResult(boolean success, String message) {
                dismissLoadingDialog();
                // The server message is shown whatever the outcome. On failure the screen stays
                // open with the edits intact.
                ToastUtil.showToast(ProfileActivity.this, message);

                if (success) {
                    // 更新本地数据
                    LoginData user = mPresenter.getLoginData();
                    // Only the seven fields edited here are overwritten and then persisted with
                    // saveLoginData; all other stored fields keep their values.
                    if (user != null) {
                        user.name = name;
                        user.sex = sex;
                        user.idcard = idCard;
                        user.mobile = mobile;
                        user.occupation = job;
                        user.parent_mobile = parentMobile;
                        user.parent_occupation = parentJob;

                        mPresenter.saveLoginData(user);
                    }
                    // The app-wide fileUploaded flag is set only after a successful submit, just
                    // before the screen closes.
                    App.fileUploaded = true;
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.iv_head)
    public void onHead(View view) {
        // 显示图片选择
        showPhotoPicker();
    }

    /**
     * The picked Uri's path is used as a file path for the upload. On success the presenter
     * returns the picture name, which is cast to String and shown as the avatar; on failure an
     * error toast appears.
     */
    @Override
    protected void onImageSelected(Uri fileUri) {
        // 上传图片
        mPresenter.uploadFile(new File(fileUri.getPath()), new ValueCallback2() {
            @Override
            public void onValue(Object value) {
                showAvatar((String) value);
            }

            // Builds the same /uploadfile/ URL as initView, so the new avatar loads the same way
            // as the stored one.
            public void showAvatar(String picUrl) {
                GlideImageLoader.loadRoundImage(ProfileActivity.this,
                        RetrofitClient.FILE_SERVER + "/uploadfile/" + picUrl, ivHeadIcon);
            }

            @Override
            public void onError(String message) {
                ToastUtil.showError(ProfileActivity.this, message);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_profile;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

    @Override
    public boolean isTitleDividerVisible() {
        return true;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }
}

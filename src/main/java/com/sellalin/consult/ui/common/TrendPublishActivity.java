/*
 * Lets the user write a trend, attach pictures and publish it. The title-bar publish action
 * rejects empty text; otherwise it hands the text and picture paths to the presenter and finishes
 * with RESULT_OK on success. Pictures come from the camera or gallery through the image picker,
 * whose results arrive through onActivityResult. Accepted images are scaled, copied into app
 * storage and recorded in savedPictures, and onDestroy deletes the copies still in the picture
 * list.
 */
package com.sellalin.consult.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.sellalin.consult.R;
import com.sellalin.consult.callback.ResultCallback;
import com.sellalin.consult.presenter.TrendService;
import com.sellalin.consult.ui.base.BaseTitleActivity;
import com.sellalin.consult.util.BitmapUtil;
import com.sellalin.consult.util.KeyboardUtil;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.view.PicturesShowLayout;
import com.sellalin.consult.view.popup.ImageSourcePopup;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 发布动态
 */
public class TrendPublishActivity extends BaseTitleActivity<TrendService> {

    @BindView(R.id.et_text) EditText etText;
    @BindView(R.id.v_pictures) PicturesShowLayout vPictures;

    /**
     * Second-resolution timestamp used in the names of copied pictures, placed after the user id.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
    private com.linchaolong.android.imagepicker.ImagePicker imagePicker;
    /**
     * Paths of copies this screen wrote itself. onDestroy deletes only files on this list, so
     * picked originals are never removed.
     */
    private final List<String> savedPictures = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        // One picker serves both camera and gallery picks, and onActivityResult forwards every
        // result to it.
        imagePicker = new com.linchaolong.android.imagepicker.ImagePicker();
        imagePicker.setCropImage(false);
        setTitle(getString(R.string.trend_publish));
        setRightText(getString(R.string.publish), new OnRightClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(TrendPublishActivity.this);
                String trendText = etText.getText().toString();
                List<String> pictures = vPictures.getPictures();
                // Only the text is required; the picture list may be empty.
                if (TextUtils.isEmpty(trendText)) {
                    ToastUtil.showShort(TrendPublishActivity.this, "发布内容不能为空");
                    return;
                }

                publishTrend(trendText, pictures);
            }
        });

        vPictures.setOnPictureListener(new PicturesShowLayout.OnPictureListener() {
            @Override
            public void onAddClick() {
                selectPicture();
            }

            @Override
            public void onDeleteClick(int index, String picture) {
                vPictures.removePicture(index, true);
            }

            @Override
            public void onImageClick(String bitmapPath) {}

        });
    }

    private void publishTrend(String trendText, List<String> pictures) {
        // The loading dialog is dismissed in the callback whatever the outcome. On failure the
        // screen stays open and the returned message is shown as a toast.
        showLoadingDialog();

        mPresenter.uploadFilesAndSave(trendText, pictures, new ResultCallback() {
            @Override
            public void onResult(boolean isSuccess, String info) {
                dismissLoadingDialog();
                ToastUtil.showShort(TrendPublishActivity.this, info);
                if (isSuccess) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
    }

    public void selectPicture() {
        com.linchaolong.android.imagepicker.ImagePicker.Callback callback = new com.linchaolong.android.imagepicker.ImagePicker.Callback() {
            @Override
            public void onPickImage(Uri uri) {
                String path = uri.getPath();

                // The extension is taken from the last '.' in the path. A path without '.' has
                // an empty extension.
                int dotIndex = path.lastIndexOf(".");
                // For example, "/x/img.JPG" gives ".jpg" after lowercasing and is accepted, while
                // "/x/img.gif" and "/x/img" are rejected with a toast.
                String mimeTypeName = dotIndex < 0 ? "" : path.substring(dotIndex).toLowerCase();

                if (!(".jpg".equals(mimeTypeName) || ".jpeg".equals(mimeTypeName) || ".png".equals(mimeTypeName))) {
                    ToastUtil.showLong(TrendPublishActivity.this, getString(R.string.bad_image_format_prompt));
                    return;
                }

                // 压缩图片并保存到应用目录
                File parentFile = null;
                // A failed decode leaves parentFile null, so the original path is added unchanged.
                Bitmap decodeBitmap = BitmapUtil.decodeScaledBitmap(path, 100, 100);
                if(decodeBitmap != null) {
                    // Uses the app-specific pictures directory on external storage when it is
                    // mounted or not removable; otherwise it uses the internal files directory.
                    // getExternalFilesDir may return null, which also skips the copy.
                    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
                        parentFile = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    } else {
                        parentFile = getFilesDir();
                    }
                }
                if (parentFile != null && parentFile.exists()) {
                    // The copy is named userId_timestamp.jpg in the chosen directory. If saving
                    // fails, path keeps the picked file's path.
                    String saveFile = parentFile + File.separator + mPresenter.getUserId() + "_" + dateFormat.format(new Date()) + ".jpg";
                    if (BitmapUtil.saveBitmap(new File(saveFile), decodeBitmap)) {
                        path = saveFile;
                        savedPictures.add(saveFile);
                    }
                }

                // Shows either the copy or, when decoding or saving failed, the picked file
                // itself.
                vPictures.addPicture(path, true);
            }

            @Override
            public void onCropImage(Uri uri) {
                // Do nothing.
            }

        };
        // The popup offers the camera or the gallery, and both routes deliver the pick to the same
        // callback.
        new ImageSourcePopup(this, new ImageSourcePopup.OnImageSourceListener() {
            @Override
            public void onTakePhoto() {
                imagePicker.startCamera(TrendPublishActivity.this, callback);
            }

            @Override
            public void onChooseFromAlbum() {
                imagePicker.startGallery(TrendPublishActivity.this, callback);
            }
        }).showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so the picker can deliver the picked image to its callback.
        imagePicker.onActivityResult(TrendPublishActivity.this, requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Deletes every saved copy in the current picture list, whether or not publishing succeeded.
        // Errors are only logged so super.onDestroy always runs.
        try {
            // For example, with savedPictures holding a copy C and the list holding C and an
            // original O, only C is deleted.
            List<String> pictures = vPictures.getPictures();
            if(pictures != null && pictures.size() != 0){
                for (int i = 0; i < pictures.size(); i++){
                    if (!savedPictures.contains(pictures.get(i))) {
                        continue;
                    }
                    File file = new File(pictures.get(i));
                    file.delete();
                }
            }
        }catch (Exception ex){
            Log.e(TrendPublishActivity.class.getName(), ex.toString());
        }

        super.onDestroy();
    }

    @Override
    public int getContentView() {
        return R.layout.activity_trend_publish;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }

}

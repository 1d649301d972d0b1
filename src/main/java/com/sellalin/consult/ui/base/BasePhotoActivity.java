/*
 * Adds photo picking to a titled activity. showPhotoPicker opens a bottom popup offering camera or
 * gallery, and both choices hand the same callback to one ImagePicker. onActivityResult must
 * forward results to that picker for the callback to fire. onPickImage turns cropping on only for
 * jpg, jpeg or png files. onCropImage decodes the image, saves a JPEG copy named from the user id
 * and a timestamp, and passes either that path or the original uri to the subclass's
 * onImageSelected.
 */
package com.sellalin.consult.ui.base;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;

import com.sellalin.consult.R;
import com.sellalin.consult.presenter.base.ConsultRepository;
import com.sellalin.consult.util.BitmapUtil;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.util.UriBitmapDecoder;
import com.sellalin.consult.view.popup.ImageSourcePopup;
import com.linchaolong.android.imagepicker.ImagePicker;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class BasePhotoActivity<P extends ConsultRepository> extends BaseTitleActivity<P> {
    /**
     * A hyphen-separated, year-to-second pattern with a fixed locale, so saved file names contain
     * no spaces or colons.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
    private ImagePicker imagePicker = new ImagePicker();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forward, camera and gallery results never reach the picker's callback.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    public void showPhotoPicker() {
        ImagePicker.Callback callback = new ImagePicker.Callback() {
            @Override
            public void onPickImage(Uri uri) {
                String fileName = uri.getPath();
                // For example, a path ending "IMG.PNG" gives ".PNG", lowercased to ".png", so
                // cropping is enabled. "a.gif", or a path with no dot (which gives ""), turns
                // cropping off and shows the prompt.
                int dot = fileName == null ? -1 : fileName.lastIndexOf(".");
                String lastName = dot < 0 ? "" : fileName.substring(dot).toLowerCase();
                if (!".jpg".equals(lastName) && !".jpeg".equals(lastName) && !".png".equals(lastName)) {
                    imagePicker.setCropImage(false);
                    ToastUtil.showToast(BasePhotoActivity.this, getString(R.string.bad_image_format_prompt));
                } else {
                    imagePicker.setCropImage(true);
                }
            }

            @Override
            public void onCropImage(Uri uri) {
                // If the image cannot be decoded, nothing is reported to the subclass.
                final Bitmap bitmap = UriBitmapDecoder.decodeBitmap(BasePhotoActivity.this, uri, 0);
                if (bitmap == null) {
                    return;
                }
                File dir;
                // Uses the app's external Pictures directory when external storage is mounted or
                // built in, and the internal files directory otherwise.
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
                    File sd = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    dir = sd;
                } else {
                    File phone = getFilesDir();
                    dir = phone;
                }
                String path = null;
                if (dir != null && dir.exists()) {
                    // The copy is saved as dir/<userId>_<timestamp>.jpg. If the directory is
                    // missing or the save fails, the path is reset and the crop uri is passed on
                    // instead. Uri.parse of a plain path gives a uri with no scheme.
                    path = dir + File.separator + mPresenter.getUserId() + "_" + dateFormat.format(new Date()) + ".jpg";
                    File file = new File(path);
                    if (!BitmapUtil.saveBitmap(file, bitmap)) {
                        path = null;
                    }
                }
                onImageSelected(path != null ? Uri.parse(path) : uri);
            }
        };
        new ImageSourcePopup(this, new ImageSourcePopup.OnImageSourceListener() {
            @Override
            public void onTakePhoto() {
                imagePicker.startCamera(BasePhotoActivity.this, callback);
            }

            @Override
            public void onChooseFromAlbum() {
                imagePicker.startGallery(BasePhotoActivity.this, callback);
            }
        }).showAtLocation(getRootView(), Gravity.BOTTOM, 0, 0);
    }

    protected abstract void onImageSelected(Uri path);
}

/*
 * Gives fragments the same photo flow as BasePhotoActivity: a camera or gallery popup feeds one
 * ImagePicker callback, and the cropped image is saved as a JPEG copy before onImageSelected is
 * called. The differences are that the picker is started from the fragment, results must be
 * forwarded through the fragment's onActivityResult, a missing Context ends the flow, and
 * subclasses supply the popup's anchor through getAnchorView.
 */
package com.sellalin.consult.ui.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;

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

public abstract class BasePhotoFragment<P extends ConsultRepository> extends BaseFragment<P> {
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);
    /**
     * Passing the fragment itself to the picker means the camera and gallery results return to
     * this fragment's onActivityResult.
     */
    private ImagePicker imagePicker = new ImagePicker();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    public void showPhotoPicker() {
        ImagePicker.Callback callback = new ImagePicker.Callback() {
            @Override
            public void onPickImage(Uri uri) {
                // ".JPG", ".jpeg" and ".png" in any case enable cropping. Any other extension, or
                // none, disables it and shows an error toast.
                String fileName = uri.getPath();
                int dot = fileName == null ? -1 : fileName.lastIndexOf(".");
                String lastName = dot < 0 ? "" : fileName.substring(dot)
                        .toLowerCase();
                if (!".jpg".equals(lastName) && !".jpeg".equals(lastName) && !".png".equals(lastName)) {
                    imagePicker.setCropImage(false);
                    ToastUtil.showErrorToast(getActivity(), getString(R.string.bad_image_format_prompt));
                } else {
                    imagePicker.setCropImage(true);
                }
            }

            @Override
            public void onCropImage(Uri uri) {
                Context context = getContext();
                final Bitmap bitmap = UriBitmapDecoder.decodeBitmap(getActivity(), uri, 0);
                // A fragment with no Context, or an image that cannot be decoded, stops here
                // without calling onImageSelected.
                if (context == null || bitmap == null) {
                    return;
                }
                File dir;
                // Prefers the external Pictures directory when storage is mounted or not
                // removable, and otherwise falls back to internal files.
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
                    File sd = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    dir = sd;

                } else {
                    File phone = context.getFilesDir();
                    dir = phone;
                }
                String path = null;
                if (dir != null && dir.exists()) {
                    // The name follows the <userId>_<timestamp>.jpg form. If the directory is null
                    // or missing, or the save fails, the crop uri is passed on unchanged.
                    path = dir + File.separator + presenter.getUserId() + "_" + dateFormat.format(new Date()) + ".jpg";
                    File file = new File(path);
                    if (!BitmapUtil.saveBitmap(file, bitmap)) {
                        path = null;
                    }
                }
                onImageSelected(path != null ? Uri.parse(path) : uri);
            }
        };
        new ImageSourcePopup(getActivity(), new ImageSourcePopup.OnImageSourceListener() {
            @Override
            public void onTakePhoto() {
                BasePhotoFragment.this.imagePicker.startCamera(BasePhotoFragment.this, callback);
            }

            @Override
            public void onChooseFromAlbum() {
                BasePhotoFragment.this.imagePicker.startGallery(BasePhotoFragment.this, callback);
            }
        }).showAtLocation(getAnchorView(), Gravity.BOTTOM, 0, 0);
    }

    protected abstract void onImageSelected(Uri path);

    protected abstract View getAnchorView();
}

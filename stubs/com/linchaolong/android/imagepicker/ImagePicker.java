// Stand-in for the linchaolong ImagePicker library (not served): only the members this app calls.
package com.linchaolong.android.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * ImagePicker: picks a picture from the gallery or the camera for an Activity or a support
 * Fragment and hands it to the callback as a file Uri (a content:// pick is copied into the cache
 * dir first). The host forwards its own onActivityResult to the picker's
 * onActivityResult(host, requestCode, resultCode, data).
 * Cropping is not done: with crop on, the picked picture itself goes to onCropImage.
 * The camera writes through the FileProvider "<package>.provider", whose paths must include
 * cache-path "imagepicker/".
 */
public class ImagePicker {
    private static final int REQUEST_GALLERY = 0x6a01;
    private static final int REQUEST_CAMERA = 0x6a02;
    private static final int REQUEST_CAMERA_PERMISSION = 0x6a03;

    private boolean cropImage;
    private Callback callback;
    private File cameraFile;

    /**
     * Callback: onPickImage(uri), then onCropImage(uri) when crop is on.
     */
    public abstract static class Callback {
        public abstract void onPickImage(Uri imageUri);

        public void onCropImage(Uri imageUri) {
        }
    }

    /**
     * setCropImage: whether the picked picture goes on to onCropImage.
     */
    public void setCropImage(boolean cropImage) {
        this.cropImage = cropImage;
    }

    /**
     * startGallery.
     */
    public void startGallery(Activity activity, Callback callback) {
        this.callback = callback;
        activity.startActivityForResult(galleryIntent(), REQUEST_GALLERY);
    }

    public void startGallery(Fragment fragment, Callback callback) {
        this.callback = callback;
        fragment.startActivityForResult(galleryIntent(), REQUEST_GALLERY);
    }

    /**
     * startCamera. Without the camera permission it asks for it first; tap again once granted.
     */
    public void startCamera(Activity activity, Callback callback) {
        this.callback = callback;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        Intent intent = cameraIntent(activity);
        if (intent != null) {
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    public void startCamera(Fragment fragment, Callback callback) {
        this.callback = callback;
        Context context = fragment.requireContext();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        Intent intent = cameraIntent(context);
        if (intent != null) {
            fragment.startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    /**
     * onActivityResult: on RESULT_OK for one of this picker's requests, hands the picture on.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        onResult(activity, requestCode, resultCode, data);
    }

    public void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        onResult(fragment.getContext(), requestCode, resultCode, data);
    }

    private void onResult(Context context, int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || callback == null || context == null) {
            return;
        }
        Uri fileUri = null;
        if (requestCode == REQUEST_CAMERA) {
            if (cameraFile != null && cameraFile.length() > 0) {
                fileUri = Uri.fromFile(cameraFile);
            }
        } else if (data != null && data.getData() != null) {
            fileUri = toFileUri(context, data.getData());
        }
        if (fileUri == null) {
            return;
        }
        Callback current = callback;
        current.onPickImage(fileUri);
        // The callback may turn cropping on or off while it looks at the picked picture.
        if (cropImage) {
            current.onCropImage(fileUri);
        }
    }

    private static Intent galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return intent;
    }

    private Intent cameraIntent(Context context) {
        File dir = new File(context.getCacheDir(), "imagepicker");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        cameraFile = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        Uri output;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            output = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", cameraFile);
        } else {
            output = Uri.fromFile(cameraFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /**
     * A file Uri as is; a content Uri copied into the cache dir, keeping the picture's extension.
     */
    private static Uri toFileUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri;
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        if (extension == null) {
            String path = uri.getPath();
            int dot = path == null ? -1 : path.lastIndexOf('.');
            extension = dot >= 0 ? path.substring(dot + 1) : "jpg";
        }
        File dir = new File(context.getCacheDir(), "imagepicker");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "pick_" + System.currentTimeMillis() + "." + extension);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}

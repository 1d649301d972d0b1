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
 * dir first). The host forwards its onActivityResult to a(host, requestCode, resultCode, data).
 * Cropping is not done: with crop on, the picked picture itself goes to onCropImage.
 * Obfuscated names: a(boolean) = setCropImage, a(host, a_3) = startGallery,
 * b(host, a_3) = startCamera, a(host, int, int, Intent) = onActivityResult;
 * a_3 = Callback with a(Uri) = onPickImage and b(Uri) = onCropImage.
 * The camera writes through the FileProvider "<package>.provider", whose paths must include
 * cache-path "imagepicker/".
 */
public class a_2 {
    private static final int REQUEST_GALLERY = 0x6a01;
    private static final int REQUEST_CAMERA = 0x6a02;
    private static final int REQUEST_CAMERA_PERMISSION = 0x6a03;

    private boolean cropImage;
    private a_3 callback;
    private File cameraFile;

    /**
     * Callback: a(uri) = onPickImage, b(uri) = onCropImage.
     */
    public abstract static class a_3 {
        public abstract void a(Uri imageUri);

        public void b(Uri imageUri) {
        }
    }

    /**
     * setCropImage: whether the picked picture goes on to onCropImage.
     */
    public void a(boolean cropImage) {
        this.cropImage = cropImage;
    }

    /**
     * startGallery.
     */
    public void a(Activity activity, a_3 callback) {
        this.callback = callback;
        activity.startActivityForResult(galleryIntent(), REQUEST_GALLERY);
    }

    public void a(Fragment fragment, a_3 callback) {
        this.callback = callback;
        fragment.startActivityForResult(galleryIntent(), REQUEST_GALLERY);
    }

    /**
     * startCamera. Without the camera permission it asks for it first; tap again once granted.
     */
    public void b(Activity activity, a_3 callback) {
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

    public void b(Fragment fragment, a_3 callback) {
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
    public void a(Activity activity, int requestCode, int resultCode, Intent data) {
        onResult(activity, requestCode, resultCode, data);
    }

    public void a(Fragment fragment, int requestCode, int resultCode, Intent data) {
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
        a_3 current = callback;
        current.a(fileUri);
        // The callback may turn cropping on or off while it looks at the picked picture.
        if (cropImage) {
            current.b(fileUri);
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

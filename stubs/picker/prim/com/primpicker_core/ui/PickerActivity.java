// Stand-in for the PrimPicker library (picker.prim.com.primpicker_core, not served; six of its classes are in
// src/main/java): only the members this app and those classes call, under the names they call them by.
package picker.prim.com.primpicker_core.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;

import picker.prim.com.primpicker_core.R;
import picker.prim.com.primpicker_core.callback.CaptureCallback;
import picker.prim.com.primpicker_core.entity.Directory;
import picker.prim.com.primpicker_core.entity.MediaItem;
import picker.prim.com.primpicker_core.entity.PickerConfig;
import picker.prim.com.primpicker_core.entity.PickerOptions;
import picker.prim.com.primpicker_core.entity.SelectionSet;
import picker.prim.com.primpicker_core.ui.adapter.MediaGridAdapter;

/**
 * The picker screen: the grid of all images (PrimSelectFragment) and a confirm button. Confirm
 * ends with RESULT_OK and the picked image Uris in EXTRA_RESULT_SELECTION (an ArrayList<Uri>);
 * cancel or back ends with RESULT_CANCELED. With capture on, a photo taken from the capture tile
 * is returned the same way.
 */
public class PickerActivity extends AppCompatActivity implements PrimSelectFragment.LoaderProvider,
        MediaGridAdapter.GridItemCallback, CaptureCallback {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    private static final int REQUEST_PERMISSIONS = 1;
    private static final int REQUEST_CAPTURE = 2;
    private static final String STATE_CAPTURE_URI = "capture_uri";

    private final SelectionSet selection = new SelectionSet();
    private Button confirmButton;
    private Uri captureUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prim_picker);
        confirmButton = (Button) findViewById(R.id.picker_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Uri> uris = new ArrayList<>();
                for (MediaItem item : selection.asList()) {
                    uris.add(item.getContentUri());
                }
                finishWithResult(uris);
            }
        });
        findViewById(R.id.picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        onSelectionChanged();

        if (savedInstanceState != null) {
            captureUri = savedInstanceState.getParcelable(STATE_CAPTURE_URI);
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : neededPermissions()) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            showGrid();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    /** Reading the images; taking a photo into the MediaStore needs the camera and writing too. */
    private String[] neededPermissions() {
        if (PickerConfig.getInstance().capture) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    private void showGrid() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.picker_container, PrimSelectFragment.newInstance(Directory.all()))
                .commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            showGrid();
        } else {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The grid restores these once it has reloaded the images.
        PickerOptions.getInstance().selectedItems = selection.asList();
        outState.putParcelable(STATE_CAPTURE_URI, captureUri);
    }

    @Override
    public SelectionSet getLoader() {
        return selection;
    }

    /** With preview on: the tapped item at screen size, back returns to the grid. */
    @Override
    public void onItemClicked(View clickedImageView, MediaItem item, int adapterPosition) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.picker_container, PerviewItemFragment.newInstance(item))
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onSelectionChanged() {
        int count = selection.asList().size();
        confirmButton.setText(getString(R.string.picker_confirm, count, PickerConfig.getInstance().maxSelected));
        confirmButton.setEnabled(count > 0);
    }

    /** Takes a photo into a new MediaStore image. */
    @Override
    public void onCapture() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAPTURE);
            captureUri = uri;
        } catch (ActivityNotFoundException | SecurityException e) {
            getContentResolver().delete(uri, null, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE || captureUri == null) {
            return;
        }
        Uri uri = captureUri;
        captureUri = null;
        if (resultCode == RESULT_OK) {
            ArrayList<Uri> uris = new ArrayList<>();
            uris.add(uri);
            finishWithResult(uris);
        } else {
            getContentResolver().delete(uri, null, null);
        }
    }

    private void finishWithResult(ArrayList<Uri> uris) {
        Intent result = new Intent();
        result.putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris);
        setResult(RESULT_OK, result);
        finish();
    }
}

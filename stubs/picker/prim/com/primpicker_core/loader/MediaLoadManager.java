// Stand-in for the PrimPicker library (picker.prim.com.primpicker_core, not served; six of its classes are in
// src/main/java): only the members this app and those classes call, under the names they call them by.
package picker.prim.com.primpicker_core.loader;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import picker.prim.com.primpicker_core.entity.Directory;
import picker.prim.com.primpicker_core.entity.MediaItem;
import picker.prim.com.primpicker_core.entity.MimeType;
import picker.prim.com.primpicker_core.entity.PickerConfig;

/**
 * Loads the MediaStore images of one album (newest first) through the activity's LoaderManager.
 */
public class MediaLoadManager implements LoaderManager.LoaderCallbacks<Cursor> {
    private static final int LOADER_ID = 1;
    private static final String ARG_DIRECTORY = "directory";
    private static final String[] PROJECTION = {
            MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE};

    private FragmentActivity activity;
    private LoaderManager loaderManager;
    private LoadCallback callback;
    private Set<MimeType> mimeTypes;

    public interface LoadCallback {
        void onCursorLoaded(Cursor cursor);

        void onLoaderReset();
    }

    public void init(FragmentActivity activity, LoadCallback callback) {
        this.activity = activity;
        this.loaderManager = activity.getSupportLoaderManager();
        this.callback = callback;
    }

    /** Loads the images of the directory whose MIME type is one of mimeTypes (all when null). */
    public void load(Directory directory, Set<MimeType> mimeTypes) {
        this.mimeTypes = mimeTypes;
        Bundle args = new Bundle();
        args.putParcelable(ARG_DIRECTORY, directory);
        loaderManager.initLoader(LOADER_ID, args, this);
    }

    public void destroy() {
        if (loaderManager != null) {
            loaderManager.destroyLoader(LOADER_ID);
        }
        callback = null;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Directory directory = args.getParcelable(ARG_DIRECTORY);
        StringBuilder selection = new StringBuilder();
        List<String> selectionArgs = new ArrayList<>();
        if (directory != null && !directory.isAll()) {
            selection.append(MediaStore.Images.Media.BUCKET_ID).append("=?");
            selectionArgs.add(directory.getId());
        }
        if (mimeTypes != null && !mimeTypes.isEmpty()) {
            if (selection.length() > 0) {
                selection.append(" AND ");
            }
            selection.append(MediaStore.Images.Media.MIME_TYPE).append(" IN (");
            boolean first = true;
            for (MimeType type : mimeTypes) {
                selection.append(first ? "?" : ",?");
                first = false;
                selectionArgs.add(type.toString());
            }
            selection.append(")");
        }
        return new CursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION,
                selection.length() > 0 ? selection.toString() : null,
                selectionArgs.toArray(new String[0]),
                MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (callback == null) {
            return;
        }
        if (PickerConfig.getInstance().capture && cursor != null) {
            MatrixCursor captureRow = new MatrixCursor(PROJECTION);
            captureRow.addRow(new Object[]{MediaItem.CAPTURE_ID, "", 0});
            cursor = new MergeCursor(new Cursor[]{captureRow, cursor});
        }
        callback.onCursorLoaded(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        if (callback != null) {
            callback.onLoaderReset();
        }
    }
}

// Stand-in for the PrimPicker library (picker.prim.com.primpicker_core, not served; six of its classes are in
// src/main/java): only the members this app and those classes call, under the names they call them by.
package picker.prim.com.primpicker_core.entity;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

/**
 * One row of the media cursor: an image of the MediaStore, or the capture tile (id CAPTURE_ID).
 */
public class MediaItem implements Parcelable {
    public static final long CAPTURE_ID = -1;

    public final long id;
    public final String mimeType;
    public final long size;

    MediaItem(long id, String mimeType, long size) {
        this.id = id;
        this.mimeType = mimeType;
        this.size = size;
    }

    public static MediaItem valueOf(Cursor cursor) {
        return new MediaItem(cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)),
                cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE)),
                cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE)));
    }

    public boolean isCapture() {
        return id == CAPTURE_ID;
    }

    public boolean isGif() {
        return MimeType.GIF.toString().equals(mimeType);
    }

    public Uri getContentUri() {
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaItem && ((MediaItem) o).id == id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeLong(size);
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel source) {
            return new MediaItem(source.readLong(), source.readString(), source.readLong());
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}

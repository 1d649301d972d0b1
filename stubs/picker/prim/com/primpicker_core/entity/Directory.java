// Stand-in for the PrimPicker library (picker.prim.com.primpicker_core, not served; six of its classes are in
// src/main/java): only the members this app and those classes call, under the names they call them by.
package picker.prim.com.primpicker_core.entity;

import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import picker.prim.com.primpicker_core.R;

/**
 * An album (MediaStore bucket); the id ALL_ID stands for all images.
 */
public class Directory implements Parcelable {
    public static final String ALL_ID = "-1";

    private final String id;
    private final String coverPath;
    private final String displayName;
    private final long count;

    Directory(String id, String coverPath, String displayName, long count) {
        this.id = id;
        this.coverPath = coverPath;
        this.displayName = displayName;
        this.count = count;
    }

    /** All images, in one album. */
    public static Directory all() {
        return new Directory(ALL_ID, null, null, 0);
    }

    /** A row of an album cursor: bucket_id, _data (cover), bucket_display_name, count. */
    public static Directory valueOf(Cursor cursor) {
        return new Directory(cursor.getString(cursor.getColumnIndex("bucket_id")),
                cursor.getString(cursor.getColumnIndex("_data")),
                cursor.getString(cursor.getColumnIndex("bucket_display_name")),
                cursor.getLong(cursor.getColumnIndex("count")));
    }

    public String getId() {
        return id;
    }

    public boolean isAll() {
        return ALL_ID.equals(id);
    }

    public String getDisplayName(Context context) {
        return isAll() ? context.getString(R.string.picker_all_media) : displayName;
    }

    public long getCount() {
        return count;
    }

    public String getCoverPath() {
        return coverPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(coverPath);
        dest.writeString(displayName);
        dest.writeLong(count);
    }

    public static final Creator<Directory> CREATOR = new Creator<Directory>() {
        @Override
        public Directory createFromParcel(Parcel source) {
            return new Directory(source.readString(), source.readString(), source.readString(), source.readLong());
        }

        @Override
        public Directory[] newArray(int size) {
            return new Directory[size];
        }
    };
}

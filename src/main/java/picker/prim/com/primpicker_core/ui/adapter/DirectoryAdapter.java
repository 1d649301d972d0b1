/*
 * Fills each row of a directory list from a cursor with the row's name, its media count and a
 * thumbnail of its cover file. The placeholder drawable is read from the theme once and shared by
 * every row.
 */
package picker.prim.com.primpicker_core.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import picker.prim.com.primpicker_core.R;
import picker.prim.com.primpicker_core.entity.Directory;
import picker.prim.com.primpicker_core.entity.PickerConfig;

public class DirectoryAdapter extends CursorAdapter {

    private final Drawable placeholder;

    public DirectoryAdapter(Context context, Cursor c, boolean autoRequery) {
        super(context, c, autoRequery);
        Resources.Theme theme = context.getTheme();
        // Reads album_thumbnail_placeholder from the current theme. The drawable must be taken
        // before recycle releases the TypedArray.
        TypedArray ta = theme.obtainStyledAttributes(
                new int[]{R.attr.album_thumbnail_placeholder});
        placeholder = ta.getDrawable(0);
        ta.recycle();
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(R.layout.lib_directory_item_layout, viewGroup, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        // A new Directory is built from the cursor's current row on each bind, so a recycled view
        // keeps nothing from its previous row.
        Directory directory = Directory.valueOf(cursor);
        ((TextView) view.findViewById(R.id.tv_dirs_name)).setText(directory.getDisplayName(context));
        ((TextView) view.findViewById(R.id.tv_dirs_count)).setText(String.valueOf(directory.getCount()));
        // The thumbnail is requested at the media_grid_size dimension in pixels, with the cover
        // path turned into a file URI.
        PickerConfig.getInstance().imageEngine.loadThumbnail(context, context.getResources().getDimensionPixelSize(R.dimen.media_grid_size), placeholder,
                (ImageView) view.findViewById(R.id.iv_dirs_item), Uri.fromFile(new File(directory.getCoverPath())));
    }


}

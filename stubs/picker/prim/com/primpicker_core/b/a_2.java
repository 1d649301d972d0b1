// Stand-in for the PrimPicker library (picker.prim.com.primpicker_core, not served; six of its classes are in
// src/main/java): only the members this app and those classes call, under the names they call them by.
package picker.prim.com.primpicker_core.b;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * ImageEngine: loads the picker's images into ImageViews.
 */
public interface a_2 {

    /** loadThumbnail: a square thumbnail of resize pixels. */
    void a(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /** loadGifThumbnail */
    void b(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /** loadImage: resizeX x resizeY pixels. */
    void a(Context context, int resizeX, int resizeY, Drawable placeholder, ImageView imageView, Uri uri);

    /** loadGifImage */
    void b(Context context, int resizeX, int resizeY, Drawable placeholder, ImageView imageView, Uri uri);

    /** loadThumbnail under its unobfuscated name, as the library's DirectoryAdapter calls it. */
    default void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        a(context, resize, placeholder, imageView, uri);
    }
}

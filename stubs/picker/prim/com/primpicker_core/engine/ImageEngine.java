// Stand-in for the PrimPicker library (picker.prim.com.primpicker_core, not served; six of its classes are in
// src/main/java): only the members this app and those classes call, under the names they call them by.
package picker.prim.com.primpicker_core.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * ImageEngine: loads the picker's images into ImageViews.
 */
public interface ImageEngine {

    /** loadThumbnail: a square thumbnail of resize pixels. */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /** loadGifThumbnail */
    void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /** loadImage: resizeX x resizeY pixels. */
    void loadImage(Context context, int resizeX, int resizeY, Drawable placeholder, ImageView imageView, Uri uri);

    /** loadGifImage */
    void loadGifImage(Context context, int resizeX, int resizeY, Drawable placeholder, ImageView imageView, Uri uri);
}

// Stand-in for the Youth Banner 1.4 library (not served): only the members this app calls.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Draws one banner page: the Banner makes the page view with createImageView and hands each image
 * path to displayImage.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}

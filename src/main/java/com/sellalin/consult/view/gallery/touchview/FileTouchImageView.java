package com.sellalin.consult.view.gallery.touchview;

import android.content.Context;

/**
 * Zoomable picture from a local file path or a URL. Glide's string loader takes both forms
 * ("/storage/…/a.jpg" or "http://…/a.jpg"), so loading is the one UrlTouchImageView does.
 */
public class FileTouchImageView extends UrlTouchImageView {

    public FileTouchImageView(Context ctx) {
        super(ctx);
    }
}

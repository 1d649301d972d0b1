// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer, not served; its renderer cannot be
// rebuilt here): only the members this app calls, under the library's real names.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Shows the number of the page in view at the right edge of the PDFView it is given to.
 */
public class DefaultScrollHandle extends TextView {

    public DefaultScrollHandle(Context context) {
        super(context);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(0xccdddddd);
    }
}

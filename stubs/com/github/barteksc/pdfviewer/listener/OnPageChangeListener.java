// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer, not served; its renderer cannot be
// rebuilt here): only the members this app calls, under the library's real names.
package com.github.barteksc.pdfviewer.listener;

/**
 * OnPageChangeListener
 */
public interface OnPageChangeListener {
    /** onPageChanged: page is zero-based. */
    void onPageChanged(int page, int pageCount);
}

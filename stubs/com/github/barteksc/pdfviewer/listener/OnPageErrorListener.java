// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer, not served; its renderer cannot be
// rebuilt here): only the members this app calls, under the library's real names.
package com.github.barteksc.pdfviewer.listener;

/**
 * OnPageErrorListener
 */
public interface OnPageErrorListener {
    /** onPageError */
    void onPageError(int page, Throwable t);
}

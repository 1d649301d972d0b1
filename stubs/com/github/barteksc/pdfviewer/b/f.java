// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer, not served; its renderer cannot be
// rebuilt here): only the members this app calls, under the obfuscated names it calls them by.
package com.github.barteksc.pdfviewer.b;

/**
 * OnPageChangeListener
 */
public interface f {
    /** onPageChanged: page is zero-based. */
    void a(int page, int pageCount);
}

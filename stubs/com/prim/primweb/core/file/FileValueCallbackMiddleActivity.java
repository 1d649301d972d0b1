// Stand-in for the PrimWeb library (not served): only the members this app calls, under the
// names it calls them by. Built on the served Tencent TBS WebView (com.tencent.tbs:tbssdk).
package com.prim.primweb.core.file;

/**
 * Holder of the third-party file chooser listener. PrimWeb hands a page's file input to that
 * listener (PrimWeb.setThriedChooserListener), which opens its own chooser and answers the page's ValueCallback.
 */
public class FileValueCallbackMiddleActivity {

    /**
     * ThriedChooserListener
     */
    public interface ThriedChooserListener {
        /** jsOpenVideos: the input accepts videos. */
        void jsOpenVideos();

        /** jsOpenPick: the input accepts images (or anything else). */
        void jsOpenPick();
    }
}

// Stand-in for the PrimWeb library (not served): only the members this app calls, under the obfuscated
// names it calls them by. Built on the served Tencent TBS WebView (com.tencent.tbs:tbssdk).
package com.prim.primweb.core.file;

/**
 * Holder of the third-party file chooser listener. PrimWeb hands a page's file input to that
 * listener (PrimWeb.a(d)), which opens its own chooser and answers the page's ValueCallback.
 */
public class FileValueCallbackMiddleActivity {

    /**
     * ThriedChooserListener
     */
    public interface d {
        /** jsOpenVideos: the input accepts videos. */
        void a();

        /** jsOpenPick: the input accepts images (or anything else). */
        void b();
    }
}

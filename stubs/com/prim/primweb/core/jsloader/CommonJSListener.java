// Stand-in for the PrimWeb library (not served): only the members this app calls, under the
// names it calls them by. Built on the served Tencent TBS WebView (com.tencent.tbs:tbssdk).
package com.prim.primweb.core.jsloader;

/**
 * CommonJSListener: answers whether a JavaScript function asked about exists on the page.
 */
public interface CommonJSListener {
    /** jsFunExit */
    void jsFunExit(Object object);

    /** jsFunNoExit */
    void jsFunNoExit(Object object);
}

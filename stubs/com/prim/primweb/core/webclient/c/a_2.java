// Stand-in for the PrimWeb library (not served): only the members this app calls, under the obfuscated
// names it calls them by. Built on the served Tencent TBS WebView (com.tencent.tbs:tbssdk).
package com.prim.primweb.core.webclient.c;

import android.webkit.WebResourceRequest;

/**
 * AgentWebViewClient: asked before the web view loads a URL. Returning true means the URL was
 * handled here and is not loaded.
 */
public abstract class a_2 {

    /** shouldOverrideUrlLoading: by default the web view loads the URL. */
    public boolean a(com.prim.primweb.core.webview.a_2 view, String url) {
        return false;
    }

    /** shouldOverrideUrlLoading (API 21+ request form): by default the web view loads it. */
    public boolean a(com.prim.primweb.core.webview.a_2 view, WebResourceRequest request) {
        return false;
    }

    /**
     * Kept for subclasses that override it; PrimWeb reports titles through AgentChromeClient and
     * never calls this.
     */
    public void onReceivedTitle(android.webkit.WebView view, String title) {
    }
}

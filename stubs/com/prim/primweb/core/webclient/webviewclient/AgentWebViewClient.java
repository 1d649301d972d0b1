// Stand-in for the PrimWeb library (not served): only the members this app calls, under the
// names it calls them by. Built on the served Tencent TBS WebView (com.tencent.tbs:tbssdk).
package com.prim.primweb.core.webclient.webviewclient;

import android.webkit.WebResourceRequest;

/**
 * AgentWebViewClient: asked before the web view loads a URL. Returning true means the URL was
 * handled here and is not loaded.
 */
public abstract class AgentWebViewClient {

    /** shouldOverrideUrlLoading: by default the web view loads the URL. */
    public boolean shouldOverrideUrlLoading(com.prim.primweb.core.webview.IAgentWebView view, String url) {
        return false;
    }

    /** shouldOverrideUrlLoading (API 21+ request form): by default the web view loads it. */
    public boolean shouldOverrideUrlLoading(com.prim.primweb.core.webview.IAgentWebView view, WebResourceRequest request) {
        return false;
    }

    /**
     * Kept for subclasses that override it; PrimWeb reports titles through AgentChromeClient and
     * never calls this.
     */
    public void onReceivedTitle(android.webkit.WebView view, String title) {
    }
}

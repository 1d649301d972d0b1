// Stand-in for the PrimWeb library (not served): only the members this app calls, under the
// names it calls them by. Built on the served Tencent TBS WebView (com.tencent.tbs:tbssdk).
package com.prim.primweb.core.webview;

/**
 * IAgentWebView: the web view PrimWeb created, as handed to the agent clients.
 */
public interface IAgentWebView {
}

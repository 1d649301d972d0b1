// Stand-in for the PrimWeb library (not served): only the members this app calls, under the
// names it calls them by. Built on the served Tencent TBS WebView (com.tencent.tbs:tbssdk).
package com.prim.primweb.core.weblife;

/**
 * Forwards the host activity's lifecycle to the web view.
 */
public interface IWebLifeCycle {
    /** onResume */
    void onResume();

    /** onPause */
    void onPause();

    /** onDestroy */
    void onDestroy();
}

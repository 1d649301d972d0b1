// Stand-in for the PrimWeb library (not served): only the members this app calls, under the obfuscated
// names it calls them by. Built on the served Tencent TBS WebView (com.tencent.tbs:tbssdk).
package com.prim.primweb.core.weblife;

/**
 * Forwards the host activity's lifecycle to the web view.
 */
public interface IWebLifeCycle {
    /** onResume */
    void a();

    /** onPause */
    void b();

    /** onDestroy */
    void c();
}

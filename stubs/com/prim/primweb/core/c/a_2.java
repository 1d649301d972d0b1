// Stand-in for the PrimWeb library (not served): only the members this app calls, under the obfuscated
// names it calls them by. Built on the served Tencent TBS WebView (com.tencent.tbs:tbssdk).
package com.prim.primweb.core.c;

/**
 * CommonJSListener: answers whether a JavaScript function asked about exists on the page.
 */
public interface a_2 {
    /** jsFunExit */
    void a(Object object);

    /** jsFunNoExit */
    void b(Object object);
}

// Stand-in for the PrimWeb library (not served): only the members this app calls, under the
// names it calls them by. Built on the served Tencent TBS WebView (com.tencent.tbs:tbssdk).
package com.prim.primweb.core.webclient.webchromeclient;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;

import com.tencent.smtt.sdk.WebChromeClient;

/**
 * AgentChromeClient: page title changes and file inputs of the page.
 */
public abstract class AgentChromeClient {

    /** onReceivedTitle */
    public void onReceivedTitle(View webView, String title) {
    }

    /**
     * onShowFileChooser. Returning true means the file input is handled here and filePathCallback
     * will be answered here; by default PrimWeb's own file handling decides.
     */
    public boolean onShowFileChooser(View webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }
}

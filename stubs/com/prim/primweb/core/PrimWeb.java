// Stand-in for the PrimWeb library (not served): only the members this app calls, under the
// names it calls them by. Built on the served Tencent TBS WebView (com.tencent.tbs:tbssdk).
package com.prim.primweb.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prim.primweb.core.file.FileValueCallbackMiddleActivity;
import com.prim.primweb.core.jsloader.CommonJSListener;
import com.prim.primweb.core.webclient.webchromeclient.AgentChromeClient;
import com.prim.primweb.core.webclient.webviewclient.AgentWebViewClient;
import com.prim.primweb.core.weblife.IWebLifeCycle;
import com.prim.primweb.core.webview.IAgentWebView;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;

/**
 * A web view in a given parent, set up by a builder chain:
 * with(activity).setWebParent(..).useDefaultUI().useDefaultTopIndicator(..) then the common
 * settings, buildWeb(), lastGo(), launch(url). Where TBS has no X5 core (the Robolectric host, or a
 * device without it) the TBS WebView runs on the system WebView.
 */
public class PrimWeb {

    public enum WebViewType {
        X5
    }

    private static final int DEFAULT_INDICATOR_COLOR = 0xff3f51b5;

    private final Activity activity;
    private ViewGroup webParent;
    private ViewGroup.LayoutParams webLayoutParams;
    private boolean defaultUI;
    private boolean topIndicator;
    private int indicatorColor = DEFAULT_INDICATOR_COLOR;
    private AgentChromeClient agentChromeClient;
    private AgentWebViewClient agentWebViewClient;
    /** No JavaScript function check is asked for by this app, so the listener is only kept. */
    private CommonJSListener jsListener;
    private boolean alwaysOpenOtherPage;
    private boolean allowUploadFile;
    private boolean invokeThird;
    private FileValueCallbackMiddleActivity.ThriedChooserListener thirdChooserListener;

    private AgentWebView webView;
    private ProgressBar progressBar;
    private TextView errorView;

    private final IWebLifeCycle webLifeCycle = new IWebLifeCycle() {
        @Override
        public void onResume() {
            webView.onResume();
            webView.resumeTimers();
        }

        @Override
        public void onPause() {
            webView.onPause();
            webView.pauseTimers();
        }

        @Override
        public void onDestroy() {
            webParent.removeView(webView);
            webView.destroy();
        }
    };

    private PrimWeb(Activity activity) {
        this.activity = activity;
    }

    /** with */
    public static PrimBuilder with(Activity activity) {
        return new PrimBuilder(new PrimWeb(activity));
    }

    /**
     * handlerKeyEvent: the back key goes back in the page history while there is one; true =
     * consumed.
     */
    public boolean handlerKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** webLifeCycle */
    public IWebLifeCycle webLifeCycle() {
        return webLifeCycle;
    }

    /** setThriedChooserListener: the chooser that file inputs go to when invoking a third one is on. */
    public void setThriedChooserListener(FileValueCallbackMiddleActivity.ThriedChooserListener listener) {
        thirdChooserListener = listener;
    }

    public static class PrimBuilder {
        private final PrimWeb primWeb;

        PrimBuilder(PrimWeb primWeb) {
            this.primWeb = primWeb;
        }

        /** setWebParent: the web view is added to this parent with these layout params. */
        public UIControllerBuilder setWebParent(ViewGroup webParent, ViewGroup.LayoutParams layoutParams) {
            primWeb.webParent = webParent;
            primWeb.webLayoutParams = layoutParams;
            return new UIControllerBuilder(primWeb);
        }
    }

    public static class UIControllerBuilder {
        private final PrimWeb primWeb;

        UIControllerBuilder(PrimWeb primWeb) {
            this.primWeb = primWeb;
        }

        /** useDefaultUI: a main page that fails to load shows an error view; a tap reloads. */
        public IndicatorBuilder useDefaultUI() {
            primWeb.defaultUI = true;
            return new IndicatorBuilder(primWeb);
        }
    }

    public static class IndicatorBuilder {
        private final PrimWeb primWeb;

        IndicatorBuilder(PrimWeb primWeb) {
            this.primWeb = primWeb;
        }

        /** useDefaultTopIndicator: a loading progress bar on top, in the default colour. */
        public CommonBuilder useDefaultTopIndicator() {
            return useDefaultTopIndicator(DEFAULT_INDICATOR_COLOR);
        }

        /** useDefaultTopIndicator(color) */
        public CommonBuilder useDefaultTopIndicator(int color) {
            primWeb.topIndicator = true;
            primWeb.indicatorColor = color;
            return new CommonBuilder(primWeb);
        }
    }

    public static class CommonBuilder {
        private final PrimWeb primWeb;

        CommonBuilder(PrimWeb primWeb) {
            this.primWeb = primWeb;
        }

        /** setWebViewType: X5, the only type, is what is always built. */
        public CommonBuilder setWebViewType(WebViewType type) {
            return this;
        }

        /** setWebChromeClient */
        public CommonBuilder setWebChromeClient(AgentChromeClient chromeClient) {
            primWeb.agentChromeClient = chromeClient;
            return this;
        }

        /** setWebViewClient */
        public CommonBuilder setWebViewClient(AgentWebViewClient webViewClient) {
            primWeb.agentWebViewClient = webViewClient;
            return this;
        }

        /** setListenerCheckJsFunction */
        public CommonBuilder setListenerCheckJsFunction(CommonJSListener listener) {
            primWeb.jsListener = listener;
            return this;
        }

        /** alwaysOpenOtherPage: links of other schemes (tel:, market:, ...) are opened by other apps. */
        public CommonBuilder alwaysOpenOtherPage(boolean alwaysOpenOtherPage) {
            primWeb.alwaysOpenOtherPage = alwaysOpenOtherPage;
            return this;
        }

        /** setAllowUploadFile: the page's file inputs are handled. */
        public CommonBuilder setAllowUploadFile(boolean allowUploadFile) {
            primWeb.allowUploadFile = allowUploadFile;
            return this;
        }

        /** setUpdateInvokThrid: file inputs go to the third-party chooser (PrimWeb.setThriedChooserListener). */
        public CommonBuilder setUpdateInvokThrid(boolean invokeThird) {
            primWeb.invokeThird = invokeThird;
            return this;
        }

        /** buildWeb: creates the web view (and the default UI) in the parent. */
        public PerBuilder buildWeb() {
            primWeb.createViews();
            return new PerBuilder(primWeb);
        }
    }

    public static class PerBuilder {
        private final PrimWeb primWeb;

        PerBuilder(PrimWeb primWeb) {
            this.primWeb = primWeb;
        }

        /** lastGo: applies the settings and the clients. */
        public PerBuilder lastGo() {
            primWeb.applySettings();
            return this;
        }

        /** launch: loads the url. */
        public PrimWeb launch(String url) {
            primWeb.webView.loadUrl(url);
            return primWeb;
        }

        /** Loads data as a page whose relative links resolve against baseUrl. */
        public PrimWeb loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding) {
            primWeb.webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, null);
            return primWeb;
        }
    }

    private void createViews() {
        webView = new AgentWebView(activity);
        webParent.addView(webView, webLayoutParams);
        float density = activity.getResources().getDisplayMetrics().density;
        if (topIndicator) {
            progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setIndeterminate(false);
            progressBar.setMax(100);
            progressBar.setProgressDrawable(new ClipDrawable(new ColorDrawable(indicatorColor), Gravity.LEFT, ClipDrawable.HORIZONTAL));
            progressBar.setVisibility(View.GONE);
            webParent.addView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (3 * density)));
        }
        if (defaultUI) {
            errorView = new TextView(activity);
            errorView.setText("网页加载失败，点击重试");
            errorView.setTextColor(Color.DKGRAY);
            errorView.setGravity(Gravity.CENTER);
            errorView.setBackgroundColor(Color.WHITE);
            errorView.setVisibility(View.GONE);
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorView.setVisibility(View.GONE);
                    webView.reload();
                }
            });
            webParent.addView(errorView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void applySettings() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        webView.setWebViewClient(new PrimWebViewClient());
        webView.setWebChromeClient(new PrimWebChromeClient());
    }

    /**
     * Web pages load in the web view; a link of another scheme is opened by another app when
     * alwaysOpenOtherPage is on and dropped otherwise.
     */
    private boolean overrideUrl(String url) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || "http".equals(scheme) || "https".equals(scheme) || "file".equals(scheme)
                || "about".equals(scheme) || "data".equals(scheme) || "javascript".equals(scheme)) {
            return false;
        }
        if (alwaysOpenOtherPage) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // no app for this scheme: the link does nothing
            }
        }
        return true;
    }

    /**
     * A file input the agent chrome client left to PrimWeb: with uploads allowed and a third-party
     * chooser set (and invoking it on), that chooser opens; it answers the page's callback.
     */
    private boolean showFileChooser(WebChromeClient.FileChooserParams params) {
        if (!allowUploadFile || !invokeThird || thirdChooserListener == null) {
            return false;
        }
        boolean videos = false;
        String[] acceptTypes = params == null ? null : params.getAcceptTypes();
        if (acceptTypes != null) {
            for (String type : acceptTypes) {
                if (type != null && type.startsWith("video/")) {
                    videos = true;
                }
            }
        }
        if (videos) {
            thirdChooserListener.jsOpenVideos();
        } else {
            thirdChooserListener.jsOpenPick();
        }
        return true;
    }

    private class PrimWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (agentWebViewClient != null && agentWebViewClient.shouldOverrideUrlLoading(webView, url)) {
                return true;
            }
            return overrideUrl(url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (agentWebViewClient != null && agentWebViewClient.shouldOverrideUrlLoading(webView, new AgentRequest(request))) {
                return true;
            }
            return overrideUrl(request.getUrl().toString());
        }

        @Override
        public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (errorView != null) {
                errorView.setVisibility(View.VISIBLE);
            }
        }
    }

    private class PrimWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (agentChromeClient != null) {
                agentChromeClient.onReceivedTitle(webView, title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView view, com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            if (agentChromeClient != null && agentChromeClient.onShowFileChooser(webView, filePathCallback, fileChooserParams)) {
                return true;
            }
            return showFileChooser(fileChooserParams);
        }
    }

    /** The TBS web view, as IAgentWebView. */
    private static class AgentWebView extends WebView implements IAgentWebView {
        AgentWebView(Context context) {
            super(context);
        }
    }

    /** A TBS request as the platform's WebResourceRequest (same members). */
    private static class AgentRequest implements android.webkit.WebResourceRequest {
        private final WebResourceRequest request;

        AgentRequest(WebResourceRequest request) {
            this.request = request;
        }

        @Override
        public Uri getUrl() {
            return request.getUrl();
        }

        @Override
        public boolean isForMainFrame() {
            return request.isForMainFrame();
        }

        @Override
        public boolean isRedirect() {
            return request.isRedirect();
        }

        @Override
        public boolean hasGesture() {
            return request.hasGesture();
        }

        @Override
        public String getMethod() {
            return request.getMethod();
        }

        @Override
        public Map<String, String> getRequestHeaders() {
            return request.getRequestHeaders();
        }
    }
}

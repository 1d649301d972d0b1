/*
 * Shows web content inside the base titled screen, either loaded from a fixed URL or rendered from
 * an HTML string passed in by the caller. start() packs id, title, content, type and share flag
 * into the intent, and initView() reads them back, letting saved state override them after
 * recreation. initView() then builds the X5 web view into the root frame. When sharing is enabled,
 * a right-hand title action books the item through the presenter. Lifecycle and key events are
 * forwarded to the PrimWeb instance, so every forwarding method needs initView() to have run
 * first.
 */
package com.sellalin.consult.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;

import com.sellalin.consult.R;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.presenter.DailyPresenter;
import com.sellalin.consult.callback.ResultCallback;
import com.sellalin.consult.ui.base.BaseTitleActivity;
import com.sellalin.consult.util.ToastUtil;
import com.prim.primweb.core.PrimWeb;
import com.prim.primweb.core.webclient.webchromeclient.AgentChromeClient;
import com.prim.primweb.core.webclient.webviewclient.AgentWebViewClient;
import com.prim.primweb.core.webview.IAgentWebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.elvishew.xlog.XLog;

/**
 * 公共分享
 */
public class WebShareActivity extends BaseTitleActivity<DailyPresenter> {

    private Long shareId;
    private String title;
    private String content;
    private String type;
    private boolean shareEnabled;

    private PrimWeb primWeb;

    /**
     * Entry point for callers. The extra keys used here must match those read in initView() and
     * written in onSaveInstanceState(). FLAG_ACTIVITY_SINGLE_TOP keeps a second start from
     * stacking another copy when this screen is already on top.
     */
    public static void start(Context context, Long shareId, String title, String content, String type, boolean shareEnabled) {
        Intent intent = new Intent(context, WebShareActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("ID", shareId);
        intent.putExtra("TYPE", type);
        intent.putExtra("TITLE", title);
        intent.putExtra("CONTENT", content);
        intent.putExtra("SHARE", shareEnabled);
        context.startActivity(intent);
    }

    @Override
    public int getContentView() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Missing extras fall back to -1 for the id and to true for sharing, so the favourite
        // action shows unless a caller turns it off.
        shareId = intent.getLongExtra("ID", -1);
        title = intent.getStringExtra("TITLE");
        content = intent.getStringExtra("CONTENT");
        type = intent.getStringExtra("TYPE");
        shareEnabled = intent.getBooleanExtra("SHARE", true);

        // Saved state wins over the intent: after a recreation, the values saved in
        // onSaveInstanceState() replace what was just read.
        if (savedInstanceState != null) {
            shareId = savedInstanceState.getLong("ID");
            title = savedInstanceState.getString("TITLE");
            content = savedInstanceState.getString("CONTENT");
            type = savedInstanceState.getString("TYPE");
            shareEnabled = savedInstanceState.getBoolean("SHARE");
        }

        setTitle(title);
        if (shareEnabled) {
            // The 收藏 action sends the current id, title and type to the presenter, and the loading
            // dialog stays up until the callback arrives.
            setRightText("收藏", new OnRightClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingDialog();
                    mPresenter.bookConsult(shareId, title, type, new ResultCallback() {
                        @Override
                        public void onResult(boolean success, String errorMsg) {
                            // The dialog is closed and errorMsg is toasted whether the booking
                            // succeeded or not, so the presenter supplies the text for both
                            // outcomes.
                            dismissLoadingDialog();
                            ToastUtil.show(WebShareActivity.this, errorMsg);
                        }
                    });
                }
            });
        }

        // Null or empty content means there is no HTML to render, so a page is loaded by URL
        // instead; the -1 layout params are MATCH_PARENT.
        if (TextUtils.isEmpty(content)) {
            primWeb = PrimWeb
                    .with(this)
                    .setWebParent(getRootFrameView(), new ViewGroup.LayoutParams(-1, -1))
                    .useDefaultUI()
                    .useDefaultTopIndicator(getResources().getColor(R.color.colorAccent))
                    .setWebViewType(PrimWeb.WebViewType.X5)
                    .setWebChromeClient(pageListener)
                    .setWebViewClient(primWebClient)
                    .alwaysOpenOtherPage(false)
                    .buildWeb()
                    .lastGo()
                    .launch("https://m.jd.com/");
        } else {
            // The HTML is rendered with RetrofitClient.SERVER as its base URL, so relative links
            // and resources in the content resolve against that server.
            primWeb = PrimWeb
                    .with(this)
                    .setWebParent(getRootFrameView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    .useDefaultUI()
                    .useDefaultTopIndicator(getResources().getColor(R.color.colorAccent))
                    .setWebViewType(PrimWeb.WebViewType.X5)
                    .setWebChromeClient(pageListener)
                    .setWebViewClient(primWebClient)
                    .alwaysOpenOtherPage(false)
                    .buildWeb()
                    .lastGo()
                    .loadDataWithBaseURL(RetrofitClient.SERVER, content, "text/html", "utf-8");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // shareId is a boxed Long, so it is written only when set; on restore, a missing key reads
        // back as 0.
        if (shareId != null) {
            outState.putLong("ID", shareId);
        }
        outState.putString("TYPE", type);
        outState.putString("TITLE", title);
        outState.putString("CONTENT", content);
        outState.putBoolean("SHARE", shareEnabled);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When PrimWeb reports the key as handled, the event stops here; otherwise the activity's
        // default key handling runs.
        if (primWeb.handlerKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // primWeb is created in initView(), so these forwards rely on it existing; they keep the
        // web view's own lifecycle in step with the activity.
        primWeb.webLifeCycle().onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        primWeb.webLifeCycle().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        primWeb.webLifeCycle().onPause();
    }


    /**
     * Given to PrimWeb as the web view client. Both overloads only log the requested URL and let
     * the superclass decide whether loading is overridden.
     */
    AgentWebViewClient primWebClient = new AgentWebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(IAgentWebView view, String url) {
            XLog.i("shouldOverrideUrlLoading: " + url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(IAgentWebView view, WebResourceRequest request) {
            XLog.i("shouldOverrideUrlLoading: WebResourceRequest -->　" + request.getUrl());

            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    android.webkit.WebViewClient webViewClient = new android.webkit.WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            XLog.i("shouldOverrideUrlLoading: android --> " + url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, WebResourceRequest request) {

            XLog.i("shouldOverrideUrlLoading: android WebResourceRequest --> " + request.getUrl());

            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    WebViewClient x5WebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
            XLog.i("shouldOverrideUrlLoading: x5 --> " + s);
            return super.shouldOverrideUrlLoading(webView, s);
        }
    };

    android.webkit.WebChromeClient chromeClient = new android.webkit.WebChromeClient() {
        @Override
        public void onReceivedTitle(android.webkit.WebView view, String title) {
            super.onReceivedTitle(view, title);

        }
    };

    /**
     * Given to PrimWeb as the chrome client. Each page title the web view reports becomes the
     * screen title, except an empty one or about:blank, which would otherwise overwrite the title
     * taken from the intent.
     */
    AgentChromeClient pageListener = new AgentChromeClient() {
        @Override
        public void onReceivedTitle(View v, String title) {
            super.onReceivedTitle(v, title);
            if (!TextUtils.isEmpty(title) && !"about:blank".equals(title))
                setTitle(title);
        }
    };
}

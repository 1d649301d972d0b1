/*
 * Shows either a fixed web page or an HTML string passed by the caller inside a PrimWeb container,
 * using the X5 web view type, under a title bar with a close button. start packs the title and
 * HTML into the intent. onCreate reads them, lets saved state replace them, and loads the URL or
 * the HTML depending on whether the HTML is empty. Page titles reported by titleChangeListener
 * replace the title bar text, and the back key, lifecycle callbacks and destruction are passed on
 * to primWeb.
 */
package com.sellalin.consult.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellalin.consult.R;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.util.SystemBarUtil;
import com.elvishew.xlog.XLog;
import com.prim.primweb.core.PrimWeb;
import com.prim.primweb.core.webclient.webchromeclient.AgentChromeClient;
import com.prim.primweb.core.webclient.webviewclient.AgentWebViewClient;
import com.prim.primweb.core.webview.IAgentWebView;

/**
 * x5环境WebView封装
 */
public class WebActivity extends AppCompatActivity {

    private TextView titleView;
    private RelativeLayout webContainer;
    private PrimWeb primWeb;
    private String title;
    /**
     * Null or empty means the fixed home page is loaded instead.
     */
    private String htmlContent;

    /**
     * SINGLE_TOP reuses this screen if it is already on top, and that instance does not see the
     * new extras through getIntent.
     */
    public static void start(Context context, String title, String content) {
        Intent starter = new Intent(context, WebActivity.class);
        starter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        starter.putExtra("HTML_TITLE", title);
        starter.putExtra("HTML_CONTENT_DATA", content);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        title = intent.getStringExtra("HTML_TITLE");
        // Both extras may be absent, which leaves the fields null until saved state is read.
        htmlContent = intent.getStringExtra("HTML_CONTENT_DATA");

        // Saved values take priority, so a recreated screen shows the same title and content.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("HTML_TITLE");
            htmlContent = savedInstanceState.getString("HTML_CONTENT_DATA");
        }
        setContentView(R.layout.activity_web);
        SystemBarUtil.setStatusBarColor(this, findViewById(R.id.cl_root), true, false, ContextCompat.getColor(this, R.color.dark));

        titleView = (TextView) findViewById(R.id.tv_title);
        // The passed title is shown first; page titles may replace it once loaded.
        titleView.setText(title);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);

        webContainer = (RelativeLayout) findViewById(R.id.rl_web);
        // The two builder chains differ only in the last step, which loads either a fixed URL or
        // the HTML string.
        if (TextUtils.isEmpty(htmlContent)) {
            primWeb = PrimWeb.with(this)
                    // web容器
                    .setWebParent(webContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    // 添加进度条
                    .useDefaultUI()
                    // 进度条颜色
                    .useDefaultTopIndicator(getResources().getColor(R.color.colorAccent))
                    .setWebViewType(PrimWeb.WebViewType.X5)
                    // 标题变动监听
                    .setWebChromeClient(titleChangeListener)
                    // WebViewClient实现类
                    .setWebViewClient(primWebClient)
                    .alwaysOpenOtherPage(false)
                    .buildWeb()
                    .lastGo()
                    // 加载网址
                    .launch("https://www.homepage.example");
        } else {
            // RetrofitClient.SERVER is the base URL, so relative links and image paths in the HTML
            // resolve against the server.
            primWeb = PrimWeb.with(this)
                    // web容器
                    .setWebParent(webContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    // 添加进度条
                    .useDefaultUI()
                    // 进度条颜色
                    .useDefaultTopIndicator(getResources().getColor(R.color.colorAccent))
                    .setWebViewType(PrimWeb.WebViewType.X5)
                    // 标题变动监听
                    .setWebChromeClient(titleChangeListener)
                    // WebViewClient实现类
                    .setWebViewClient(primWebClient)
                    .alwaysOpenOtherPage(false)
                    .buildWeb()
                    .lastGo()
                    // 加载HTML内容
                    .loadDataWithBaseURL(RetrofitClient.SERVER,htmlContent, "text/html", "utf-8");
        }

        // 返回
        findViewById(R.id.ly_left_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("HTML_TITLE", title);
        outState.putString("HTML_CONTENT_DATA", htmlContent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //进行回退事件栈
        if (primWeb.handlerKeyEvent(keyCode,event)) {
            return true;
        }
        // Keys that primWeb reports as unhandled fall through to the activity's default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // primWeb is destroyed after super.onDestroy. It is assigned in both onCreate branches.
        primWeb.webLifeCycle().onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are forwarded after the activity's own handling, which keeps the web
        // view's state in step with the screen.
        primWeb.webLifeCycle().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        primWeb.webLifeCycle().onPause();
    }

    /******************* 自定义WebViewClient *******************/
    AgentWebViewClient primWebClient = new AgentWebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(IAgentWebView view, String url) {
            // Only logs the URL; the decision is left to the base client.
            XLog.i("shouldOverrideUrlLoading: " + url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(IAgentWebView view, WebResourceRequest request) {
            // This variant for newer API levels takes a request and logs its URL the same way.
            XLog.i("shouldOverrideUrlLoading: WebResourceRequest -->\u3000" + request.getUrl());
            return super.shouldOverrideUrlLoading(view, request);
        }

    };

    /******************* 自定义WebViewClient *******************/
    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            XLog.i("shouldOverrideUrlLoading: android --> " + url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @RequiresApi(android.os.Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            XLog.i("shouldOverrideUrlLoading: android WebResourceRequest --> " + request.getUrl());
            return super.shouldOverrideUrlLoading(view, request);
        }
    };

    /******************* 自定义X5的WebViewClient *******************/
    com.tencent.smtt.sdk.WebViewClient x5WebViewClient = new com.tencent.smtt.sdk.WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
            XLog.i("shouldOverrideUrlLoading: x5 --> " + s);
            return super.shouldOverrideUrlLoading(webView, s);
        }
    };

    /******************* 自定义WebChromeClient *******************/
    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }
    };

    /******************* 实现Web标题改变监听 *******************/
    AgentChromeClient titleChangeListener = new AgentChromeClient() {
        @Override
        public void onReceivedTitle(View titleView, String title) {
            super.onReceivedTitle(titleView, title);
            // Empty titles and about:blank are ignored, so the title passed in stays until a real
            // page title arrives.
            if (!TextUtils.isEmpty(title) && !"about:blank".equals(title)) {
                // WebActivity.this is needed because the parameter titleView shadows the field.
                WebActivity.this.titleView.setText(title);
            }
        }
    };
}

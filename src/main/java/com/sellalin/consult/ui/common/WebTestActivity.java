/*
 * Hosts a local HTML upload page in an X5 web view and answers its image requests with an in-app
 * picker. onCreate() builds PrimWeb with file upload enabled and this activity as JS listener, and
 * wires the close control to finish(). When the page opens a file input, fileChooserClient stores
 * the web view's callback and registers the activity as chooser listener. jsOpenPick() then starts
 * the picker with request code 1001, and onActivityResult() hands the chosen URIs back through the
 * stored callback. Key events and lifecycle calls are forwarded to PrimWeb.
 */
package com.sellalin.consult.ui.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellalin.consult.R;
import com.elvishew.xlog.XLog;
import com.prim.primweb.core.PrimWeb;
import com.prim.primweb.core.file.FileValueCallbackMiddleActivity;
import com.prim.primweb.core.jsloader.CommonJSListener;
import com.prim.primweb.core.webclient.webchromeclient.AgentChromeClient;
import com.prim.primweb.core.webclient.webviewclient.AgentWebViewClient;
import com.prim.primweb.core.webview.IAgentWebView;
import com.squareup.picasso.Picasso;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;

import picker.prim.com.primpicker_core.PrimPicker;
import picker.prim.com.primpicker_core.engine.ImageEngine;
import picker.prim.com.primpicker_core.entity.MimeType;
import picker.prim.com.primpicker_core.ui.PickerActivity;

/**
 * Receives page events as CommonJSListener and file chooser requests as
 * FileValueCallbackMiddleActivity.ThriedChooserListener. Only jsOpenPick() has a body; the other callbacks are empty.
 */
public class WebTestActivity extends AppCompatActivity implements CommonJSListener, FileValueCallbackMiddleActivity.ThriedChooserListener {

    private TextView titleView;
    private RelativeLayout webContainer;
    private PrimWeb primWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_web must contain tv_title, rl_web and ly_left_close, because the lookups below
        // cast and use these views directly.
        setContentView(R.layout.activity_web);
        titleView = (TextView) findViewById(R.id.tv_title);
        webContainer = (RelativeLayout) findViewById(R.id.rl_web);
        // setListenerCheckJsFunction(this) makes this activity the CommonJSListener, so
        // jsOpenPick() can be reached from the page. setAllowUploadFile(true) together with
        // fileChooserClient lets the page's file input reach onShowFileChooser.
        primWeb = PrimWeb
                .with(this)
                .setWebParent(webContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultUI()
                .useDefaultTopIndicator()
                .setWebViewType(PrimWeb.WebViewType.X5)
                .setListenerCheckJsFunction(this)
                .setUpdateInvokThrid(true)
                .setAllowUploadFile(true)
                .setWebChromeClient(fileChooserClient)
                .buildWeb()
                .lastGo()
                .launch("file:///android_asset/upload/h5-standard.html");
        // The close control in the activity's own layout only finishes the activity; the web view
        // is torn down through onDestroy().
        findViewById(R.id.ly_left_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys that PrimWeb handles stop here; the rest fall through to the default activity
        // handling.
        if (primWeb.handlerKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These forwards keep the web view's lifecycle matched to the activity; primWeb is set in
        // onCreate() before any of them can run.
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
     * Chrome client given to PrimWeb. It must keep the callback before deferring to super, because
     * the answer arrives later in onActivityResult() rather than inside this call.
     */
    AgentChromeClient fileChooserClient = new AgentChromeClient() {

        @Override
        public boolean onShowFileChooser(View webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            WebTestActivity.this.filePathCallback = filePathCallback;
            // The activity itself is the chooser listener; the cast names the interface it
            // implements.
            primWeb.setThriedChooserListener((FileValueCallbackMiddleActivity.ThriedChooserListener) WebTestActivity.this);

            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    };

    /**
     * Pending callback for the page's file input. It is set per request in fileChooserClient and
     * cleared once answered, so a result is delivered at most once.
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * The picker opened in jsOpenPick() answers here. The page's file input gets the picked images, or null
     * when none were picked, which the web view needs before it opens the input again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && filePathCallback != null) {
            // Only a RESULT_OK result is read; any other code is treated as no selection. The list
            // becomes an array because the callback takes Uri[], so one picked image gives a
            // one-element array.
            ArrayList<Uri> uris = resultCode == RESULT_OK ? data.<Uri>getParcelableArrayListExtra(PickerActivity.EXTRA_RESULT_SELECTION) : null;
            filePathCallback.onReceiveValue(uris == null ? null : uris.toArray(new Uri[0]));
            filePathCallback = null;
        }
    }

    /**
     * 打开图片选择器
     */
    @Override
    public void jsOpenPick() {
        // Opens the picker for images only, at most one per pick, in three columns, without camera
        // capture. The 1001 passed here must match the request code checked in onActivityResult().
        PrimPicker.with(this)
                .choose(MimeType.ofImage())
                .setMaxSelected(1)
                .setImageLoader(new ImageLoader())
                .setShowSingleMediaType(true)
                .setCapture(false)
                .setSpanCount(3)
                .lastGo(1001)
        ;
    }

    /**
     * Picasso-backed loader the picker uses to draw its grid and previews. Thumbnails, GIF ones
     * included, are resized to a square of the given side and center cropped; the full-size
     * loaders use resize as the width and maxZoom as the height.
     */
    private class ImageLoader implements ImageEngine {

        @Override
        public void loadThumbnail(Context context, int resizre, Drawable placeholder, ImageView imageView, Uri uri) {
            Picasso.get().load(uri).resize(resizre, resizre).centerCrop().into(imageView);
        }

        @Override
        public void loadImage(Context context, int resize, int maxZoom, Drawable placeholder, ImageView imageView, Uri uri) {
            Picasso.get().load(uri).resize(resize, maxZoom).centerCrop().into(imageView);
        }

        @Override
        public void loadGifThumbnail(Context context, int resizre, Drawable placeholder, ImageView imageView, Uri uri) {
            Picasso.get().load(uri).resize(resizre, resizre).centerCrop().into(imageView);
        }

        @Override
        public void loadGifImage(Context context, int resize, int maxZoom, Drawable placeholder, ImageView imageView, Uri uri) {
            Picasso.get().load(uri).resize(resize, maxZoom).centerCrop().into(imageView);
        }
    }


    @Override
    public void jsFunExit(Object object) {

    }

    @Override
    public void jsOpenVideos() {

    }

    @Override
    public void jsFunNoExit(Object object) {

    }
}

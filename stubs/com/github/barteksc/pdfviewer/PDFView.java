// Stand-in for AndroidPdfViewer (com.github.barteksc:android-pdf-viewer, not served; its renderer cannot be
// rebuilt here): only the members this app calls, under the library's real names.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A vertical list of the pages of a PDF. Pages are opened and drawn with pdfium
 * (com.github.barteksc:pdfium-android). Where pdfium's native library can't load (the JVM host of
 * Robolectric), the page count is read from the file's page objects and each page shows its
 * number only; the document's meta data and table of contents are then empty.
 */
public class PDFView extends FrameLayout {
    private static final String TAG = "PDFView";
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final ListView pageList;
    private final PageAdapter adapter = new PageAdapter();
    private PdfiumCore pdfiumCore;
    /** Null when no document is open, or pdfium's native library is missing. */
    private PdfDocument pdfDocument;
    private int pageCount;
    private int currentPage;
    private boolean annotationRendering;
    private OnPageChangeListener onPageChangeListener;
    private OnPageErrorListener onPageErrorListener;
    private DefaultScrollHandle scrollHandle;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageList = new ListView(context);
        pageList.setDivider(new ColorDrawable(Color.TRANSPARENT));
        pageList.setAdapter(adapter);
        pageList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (totalItemCount > 0 && firstVisibleItem != currentPage) {
                    showPage(firstVisibleItem);
                }
            }
        });
        addView(pageList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** fromUri: starts the configuration of a load of a file or content Uri. */
    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    /**
     * With no open document this stub gives an empty Meta, while the library gives null.
     */
    public PdfDocument.Meta getDocumentMeta() {
        if (pdfDocument == null) {
            return new PdfDocument.Meta();
        }
        return pdfiumCore.getDocumentMeta(pdfDocument);
    }

    public List<PdfDocument.Bookmark> getTableOfContents() {
        if (pdfDocument == null) {
            return Collections.emptyList();
        }
        return pdfiumCore.getTableOfContents(pdfDocument);
    }

    public class Configurator {
        private final Uri uri;
        private int defaultPage;
        private OnPageChangeListener onPageChangeListener;
        private boolean annotationRendering;
        private OnLoadCompleteListener onLoadCompleteListener;
        private DefaultScrollHandle scrollHandle;
        private int spacing;
        private OnPageErrorListener onPageErrorListener;

        private Configurator(Uri uri) {
            this.uri = uri;
        }

        /** defaultPage: zero-based page shown first. */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /** onPageChange */
        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        /** enableAnnotationRendering */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        /** onLoad */
        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        /** scrollHandle */
        public Configurator scrollHandle(DefaultScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        /** spacing between pages, in dp */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        /** onPageError */
        public Configurator onPageError(OnPageErrorListener listener) {
            this.onPageErrorListener = listener;
            return this;
        }

        /** load: opens the document, reports its page count, then shows defaultPage. */
        public void load() {
            PDFView.this.load(this);
        }
    }

    /**
     * The whole load runs on the calling thread, so onLoad fires before load() returns; the
     * library opens the document in a background task and calls onLoad later on the main thread.
     */
    private void load(Configurator config) {
        closeDocument();
        annotationRendering = config.annotationRendering;
        onPageChangeListener = config.onPageChangeListener;
        onPageErrorListener = config.onPageErrorListener;
        pageList.setDividerHeight((int) (config.spacing * getResources().getDisplayMetrics().density));
        if (scrollHandle != null) {
            removeView(scrollHandle);
        }
        scrollHandle = config.scrollHandle;
        if (scrollHandle != null) {
            addView(scrollHandle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        }

        try {
            if (pdfiumCore == null) {
                pdfiumCore = new PdfiumCore(getContext());
            }
            if (nativePdfiumLoaded()) {
                ParcelFileDescriptor fd = getContext().getContentResolver().openFileDescriptor(config.uri, "r");
                pdfDocument = pdfiumCore.newDocument(fd);
                pageCount = pdfiumCore.getPageCount(pdfDocument);
            } else {
                pageCount = countPageObjects(config.uri);
            }
        } catch (IOException e) {
            Log.e(TAG, "cannot open " + config.uri, e);
            pageCount = 0;
            adapter.notifyDataSetChanged();
            return;
        }
        adapter.notifyDataSetChanged();
        if (config.onLoadCompleteListener != null) {
            config.onLoadCompleteListener.loadComplete(pageCount);
        }
        if (pageCount > 0) {
            int page = Math.max(0, Math.min(config.defaultPage, pageCount - 1));
            pageList.setSelection(page);
            showPage(page);
        }
    }

    private void showPage(int page) {
        currentPage = page;
        if (scrollHandle != null) {
            scrollHandle.setText(String.valueOf(page + 1));
        }
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(page, pageCount);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        closeDocument();
    }

    private void closeDocument() {
        if (pdfDocument != null) {
            pdfiumCore.closeDocument(pdfDocument);
            pdfDocument = null;
        }
        pageCount = 0;
        currentPage = 0;
    }

    /** PdfiumCore swallows a failed load of its native libraries; this tells whether they are there. */
    private static boolean nativePdfiumLoaded() {
        try {
            System.loadLibrary("jniPdfium");
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }

    /** Page count without pdfium: the number of page objects in the file. */
    private int countPageObjects(Uri uri) throws IOException {
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no stream for " + uri);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        Matcher matcher = PAGE_OBJECT.matcher(new String(bytes.toByteArray(), "ISO-8859-1"));
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    private class PageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int width = parent.getWidth() > 0 ? parent.getWidth() : getResources().getDisplayMetrics().widthPixels;
            if (pdfDocument == null) {
                TextView page = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                page.setBackgroundColor(Color.WHITE);
                page.setTextColor(Color.GRAY);
                page.setGravity(Gravity.CENTER);
                page.setText(String.valueOf(position + 1));
                page.setLayoutParams(new AbsListView.LayoutParams(width, (int) (width * 1.414f)));
                return page;
            }
            ImageView page = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
            page.setBackgroundColor(Color.WHITE);
            page.setImageBitmap(null);
            try {
                // Each page is rendered whole, at the list's width and with no zoom, when its row
                // is bound on the UI thread; the library renders pages in parts on a background
                // thread and supports zoom.
                pdfiumCore.openPage(pdfDocument, position);
                int height = width * pdfiumCore.getPageHeightPoint(pdfDocument, position)
                        / Math.max(1, pdfiumCore.getPageWidthPoint(pdfDocument, position));
                Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
                pdfiumCore.renderPageBitmap(pdfDocument, bitmap, position, 0, 0, width, bitmap.getHeight(), annotationRendering);
                page.setImageBitmap(bitmap);
                page.setLayoutParams(new AbsListView.LayoutParams(width, bitmap.getHeight()));
            } catch (Exception e) {
                page.setLayoutParams(new AbsListView.LayoutParams(width, (int) (width * 1.414f)));
                if (onPageErrorListener != null) {
                    onPageErrorListener.onPageError(position, e);
                }
            }
            return page;
        }
    }
}

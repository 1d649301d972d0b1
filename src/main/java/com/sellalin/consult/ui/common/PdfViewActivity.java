/*
 * Displays a PDF whose http or https address arrives in the KEY_PDF_URL extra. If external storage
 * already holds a same-named file under pdfDownload, that file is used. Otherwise DownloadThread
 * fetches it while a loading dialog shows. The local file becomes a Uri that PDFView loads, with
 * this activity listening for load, page change and page error. Page changes update currentPage
 * and the title, and load completion logs the document metadata and bookmark tree. An empty
 * address or one with any other scheme leaves the view blank.
 */
package com.sellalin.consult.ui.common;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import butterknife.BindView;

import com.sellalin.consult.R;
import com.sellalin.consult.ui.base.BaseActivity;
import com.sellalin.consult.util.DownloadCallback;
import com.sellalin.consult.util.DownloadThread;
import com.elvishew.xlog.XLog;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.util.List;

public class PdfViewActivity extends BaseActivity implements OnLoadCompleteListener, OnPageChangeListener, OnPageErrorListener {
    @BindView(R.id.pdfView)
    PDFView pdfView;

    /**
     * This is kept for the title text in onPageChanged, as well as for opening the file.
     */
    String pdfUrl;
    /**
     * Zero-based; this is updated by onPageChanged(int, int) and passed back into the builder in loadPdf.
     */
    Integer currentPage = 0;

    @Override
    public int getContentView() {
        return R.layout.activity_pdf_view;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        pdfUrl = getIntent().getStringExtra("KEY_PDF_URL");
        openPdfUrl(pdfUrl);
    }

    private void loadPdf(Uri uri) {
        // Opens on currentPage, with pages spaced 10 apart and annotations rendered. The activity
        // is registered for page, load and error events, and load() starts the rendering.
        this.pdfView.fromUri(uri)
                .defaultPage(currentPage)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10)
                .onPageError(this).load();
    }

    /**
     * Recurses into child bookmarks, adding one dash per level. For example, the top level logs
     * with "-", its children with "--", and their children with "---".
     */
    public void logBookmarks(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {

            XLog.i(String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));
            if (b.hasChildren()) {
                logBookmarks(b.getChildren(), sep + "-");
            }
        }
    }

    @Override
    public void loadComplete(int nbPages) {
        // This runs after the document opens, and it only logs: metadata fields first, then the
        // bookmark tree.
        PdfDocument.Meta meta = pdfView.getDocumentMeta();

        XLog.i("title = " + meta.getTitle());
        XLog.i("author = " + meta.getAuthor());
        XLog.i("subject = " + meta.getSubject());
        XLog.i("keywords = " + meta.getKeywords());
        XLog.i("creator = " + meta.getCreator());
        XLog.i("producer = " + meta.getProducer());
        XLog.i("creationDate = " + meta.getCreationDate());
        XLog.i("modDate = " + meta.getModDate());

        logBookmarks(pdfView.getTableOfContents(), "-");
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        currentPage = page;
        // page is zero-based, so one is added for display. For example, page 0 of 12 shows the URL
        // followed by "1 / 12".
        setTitle(String.format("%s %s / %s", pdfUrl, page + 1, pageCount));
    }

    @Override
    public void onPageError(int page, Throwable t) {
        // A page that fails is only logged; the other pages are still shown.
        XLog.i("Cannot load page " + page);
    }

    private void openPdfUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Only remote addresses are handled; anything else returns with nothing loaded.
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // check if has downloaded
            File cachedFile = findCachedFile(url);
            if (cachedFile == null) {
                showLoadingDialog();
                // The file name passed to the download is the URL's last segment, the same name
                // findCachedFile checks. Success closes the dialog and opens the file, an error
                // only closes the dialog, and progress is only logged.
                new DownloadThread(url, fileNameFromUrl(url), new DownloadCallback() {
                    @Override
                    public void onSuccess(final File file) {
                        dismissLoadingDialog();
                        openLocalFile(file);
                    }

                    @Override
                    public void onProgress(int progress) {
                        XLog.d("onDownLoading", ">>> progress =" + progress);
                    }

                    @Override
                    public void onError(String msg) {
                        dismissLoadingDialog();
                    }
                }).start();
            } else {
                openLocalFile(cachedFile);
            }
        }
    }

    private void openLocalFile(File file) {
        Uri uri;
        // On API 24 and above the file is wrapped in a content Uri from FileProvider under this
        // authority; older versions use a plain file Uri.
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(this, "com.sellalin.consult.provider", file);
        } else {
            uri = Uri.fromFile(file);
        }

        loadPdf(uri);
    }

    private String fileNameFromUrl(String url) {
        // Returns the text after the last slash. For example, ".../docs/a.pdf" gives "a.pdf", a
        // trailing slash gives an empty string, and any query string is kept.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    private File findCachedFile(String url) {
        // The cache is matched by name alone: any existing file with that name under pdfDownload
        // is returned as is.
        String sdRoot = Environment.getExternalStorageDirectory().getPath();
        String dir = sdRoot + File.separator + "pdfDownload";
        File filepath = new File(dir);
        String fileName = fileNameFromUrl(url);
        File file = new File(filepath + File.separator + fileName);

        if (file.exists()) {
            return file;
        }

        return null;
    }
}

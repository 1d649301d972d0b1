/*
 * Downloads one URL with an HTTP GET into a file under a pdfDownload folder on external storage,
 * off the main thread. run chooses the destination and calls downloadFile, which streams the body
 * in 1 KB chunks and reports the percentage whenever it changes. Every callback is posted through
 * a Handler on the main looper, so DownloadCallback methods run on the UI thread; success is
 * reported by run, errors by either method.
 */
package com.sellalin.consult.util;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadThread extends Thread {
    private String url;
    private String fileName;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private DownloadCallback callback;

    public DownloadThread(String url, String fileName, DownloadCallback callback) {
        this.url = url;
        this.fileName = fileName;
        this.callback = callback;
    }

    public void run() {
        String SDDownPath = null;
        try {
            // When external storage is not mounted, run ends without any callback.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                SDDownPath = Environment.getExternalStorageDirectory().getPath() + "/pdfDownload";
                File fileDir = new File(SDDownPath);
                if (!fileDir.exists()) {
                    fileDir.mkdirs();
                }
                // An existing file of the same name is overwritten, since FileOutputStream
                // truncates it.
                final File tempFile = new File(fileDir, fileName);
                // downloadFile posts its own errors, so a false result needs no further report
                // here.
                if (downloadFile(url, tempFile)) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSuccess(tempFile);
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            notifyError(e.getMessage());
        }
    }

    private void notifyError(final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(message);
                }
            }
        });
    }

    private synchronized void notifyProgress(final int progress) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onProgress(progress);
                }
            }
        });
    }

    public boolean downloadFile(String url, File outputFile) {
        // This policy applies to the calling thread and only logs disk and network access;
        // penaltyLog does not stop the download.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().
                detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build();
        StrictMode.setThreadPolicy(policy);
        try {
            URL u = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) u.openConnection();
            if (conn == null) {
                notifyError("");
                return false;
            }
            // 设置读取超时为10秒
            conn.setReadTimeout(10 * 1000);
            // 设置请求方式为"GET"
            conn.setRequestMethod("GET");
            // 不使用压缩编码
            conn.setRequestProperty("Accept-Encoding", "");
            //支持输入
            conn.setDoInput(true);
            conn.connect();
            //得到文件的大小
            if (conn.getResponseCode() == 200) {
                int fileSize = conn.getContentLength();

                // InputStream接收输入流数据
                InputStream is = conn.getInputStream();

                // 创建输出文件流
                FileOutputStream fos = new FileOutputStream(outputFile);
                byte[] buf = new byte[1024];
                int hasread = 0;
                int len = 0;
                int lastProgress = 0;
                do {
                    hasread = is.read(buf);
                    if (hasread == -1) {
                        break;
                    } else {
                        fos.write(buf, 0, hasread);
                        len += hasread;
                        // Multiplying by 100D makes the arithmetic double, so len * 100 cannot
                        // overflow an int; e.g. 1024 of 2048 bytes gives 50.
                        final int progress = (int) (len * 100D / (double) fileSize);
                        synchronized (this) {
                            // Posting only when the whole percentage changes keeps the main-thread
                            // queue to roughly one message per percent.
                            if (progress != lastProgress) {
                                notifyProgress(progress);
                                lastProgress = progress;
                            }
                        }
                    }
                } while (true);
                fos.flush();
                fos.close();
                is.close();
                return true;
            } else {
                // Any status but 200 is reported as its numeric code in text form.
                notifyError("" + conn.getResponseCode());
                return false;
            }
        } catch (Exception e) {
            // The exception message may be null, and that null is what reaches onError.
            notifyError(e.getMessage());
            return false;
        }
    }
}

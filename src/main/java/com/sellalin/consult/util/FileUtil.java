/*
 * Asks the media scanner to index one file by its absolute path, with no MIME type and no
 * completion callback.
 */
package com.sellalin.consult.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

public class FileUtil {

    /**
     * 通知媒体库扫描该文件
     */
    public static void scanFile(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}

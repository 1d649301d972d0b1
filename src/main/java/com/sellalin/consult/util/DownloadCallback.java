/*
 * Receives the outcome of a file download: the saved file, progress percentages, or an error
 * message.
 */
package com.sellalin.consult.util;

import java.io.File;

public interface DownloadCallback{
    void onSuccess(File file);
    void onProgress(int progress);
    void onError(String error);
}

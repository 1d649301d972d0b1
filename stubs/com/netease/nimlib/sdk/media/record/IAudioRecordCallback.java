// Stand-in for the NetEase NIM SDK (not served; the IM service cannot be reached from here): only the
// members this app calls. It answers as a reachable IM service would, so the app's code after each call runs.
package com.netease.nimlib.sdk.media.record;

import java.io.File;

/**
 * Events of an AudioRecorder, delivered on the thread that drives it (the main thread here).
 */
public interface IAudioRecordCallback {
    void onRecordReady();

    void onRecordStart(File audioFile, RecordType recordType);

    void onRecordSuccess(File audioFile, long audioLength, RecordType recordType);

    void onRecordFail();

    void onRecordCancel();

    void onRecordReachedMaxTime(int maxTime);
}

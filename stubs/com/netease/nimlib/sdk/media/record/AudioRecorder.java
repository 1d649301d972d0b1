// Stand-in for the NetEase NIM SDK (not served; the IM service cannot be reached from here): only the
// members this app calls. It answers as a reachable IM service would, so the app's code after each call runs.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;

/**
 * Records the microphone through android.media.MediaRecorder into a file in the cache dir and
 * reports through IAudioRecordCallback. When maxDuration seconds are reached the recording stops
 * and is kept until handleEndRecord decides about it.
 */
public class AudioRecorder {
    private final Context context;
    private final RecordType recordType;
    private final int maxDuration;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private MediaRecorder mediaRecorder;
    private File audioFile;
    private long startTime;
    /** The file of a recording stopped by the time limit, waiting for handleEndRecord. */
    private File maxTimeFile;

    private final Runnable maxTimeReached = new Runnable() {
        @Override
        public void run() {
            if (mediaRecorder == null) {
                return;
            }
            File file = audioFile;
            if (stopRecorder()) {
                maxTimeFile = file;
                callback.onRecordReachedMaxTime(maxDuration);
            } else {
                callback.onRecordFail();
            }
        }
    };

    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.context = context.getApplicationContext();
        this.recordType = recordType;
        this.maxDuration = maxDuration;
        this.callback = callback;
    }

    /**
     * Starts a new recording; a recording already running is discarded first.
     */
    public void startRecord() {
        if (mediaRecorder != null) {
            discard();
        }
        deleteMaxTimeFile();
        callback.onRecordReady();
        String suffix = recordType == RecordType.AMR ? ".amr" : ".aac";
        audioFile = new File(context.getCacheDir(), "audio_" + System.currentTimeMillis() + suffix);
        mediaRecorder = new MediaRecorder();
        try {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            if (recordType == RecordType.AMR) {
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            } else {
                mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
                mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            }
            mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (Exception e) {
            discard();
            callback.onRecordFail();
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        handler.postDelayed(maxTimeReached, maxDuration * 1000L);
        callback.onRecordStart(audioFile, recordType);
    }

    /**
     * Ends the running recording: cancel drops the file, otherwise it is reported as a success
     * with its length in milliseconds. Does nothing when no recording runs.
     */
    public void completeRecord(boolean cancel) {
        if (mediaRecorder == null) {
            return;
        }
        if (cancel) {
            discard();
            callback.onRecordCancel();
            return;
        }
        File file = audioFile;
        long length = SystemClock.elapsedRealtime() - startTime;
        if (stopRecorder()) {
            callback.onRecordSuccess(file, length, recordType);
        } else {
            file.delete();
            callback.onRecordFail();
        }
    }

    /**
     * Settles a recording that the time limit stopped: success reports it as maxTime seconds
     * long, otherwise it is dropped as cancelled.
     */
    public void handleEndRecord(boolean isSuccess, int maxTime) {
        File file = maxTimeFile;
        if (file == null) {
            return;
        }
        maxTimeFile = null;
        if (isSuccess) {
            callback.onRecordSuccess(file, maxTime * 1000L, recordType);
        } else {
            file.delete();
            callback.onRecordCancel();
        }
    }

    public void destroyAudioRecorder() {
        discard();
        deleteMaxTimeFile();
    }

    /** Stops the recorder; false when MediaRecorder had nothing usable to stop. */
    private boolean stopRecorder() {
        handler.removeCallbacks(maxTimeReached);
        boolean ok = true;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        mediaRecorder.release();
        mediaRecorder = null;
        audioFile = null;
        return ok;
    }

    private void discard() {
        if (mediaRecorder == null) {
            return;
        }
        File file = audioFile;
        stopRecorder();
        file.delete();
    }

    private void deleteMaxTimeFile() {
        if (maxTimeFile != null) {
            maxTimeFile.delete();
            maxTimeFile = null;
        }
    }
}

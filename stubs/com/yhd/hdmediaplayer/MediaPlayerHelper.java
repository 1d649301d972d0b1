// Stand-in for the HDMediaPlayer library (not served; a wrapper of the platform player): only the members
// this app calls.
package com.yhd.hdmediaplayer;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

/**
 * Process-wide singleton around android.media.MediaPlayer. States go to the one registered
 * callback; while playing, PROGRESS reports position and duration (ms) every progress interval.
 */
public class MediaPlayerHelper {

    /** What the player reports; toString is the label shown to the user. */
    public enum CallBackState {
        PREPARE("准备中"),
        START("播放中"),
        PROGRESS("播放中"),
        INFO("加载中"),
        VIDEO_SIZE_CHANGE("视频尺寸变化"),
        COMPLETE("播放完成"),
        ERROR("播放出错");

        private final String label;

        CallBackState(String label) {
            this.label = label;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    /** MediaPlayerHelperCallBack: may be called off the UI thread. */
    public interface MediaPlayerHelperCallBack {
        void onCallBack(CallBackState state, MediaPlayerHelper mph, Object... args);
    }

    private static MediaPlayerHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private MediaPlayerHelperCallBack callback;
    private int progressInterval = 1000;
    private boolean prepared;

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            int position;
            int duration;
            synchronized (MediaPlayerHelper.this) {
                if (player == null || !prepared || !player.isPlaying()) {
                    return;
                }
                position = player.getCurrentPosition();
                duration = player.getDuration();
            }
            report(CallBackState.PROGRESS, position, duration);
            handler.postDelayed(this, progressInterval);
        }
    };

    private MediaPlayerHelper() {
    }

    /** getInstance */
    public static synchronized MediaPlayerHelper getInstance() {
        if (instance == null) {
            instance = new MediaPlayerHelper();
        }
        return instance;
    }

    /** setProgressInterval: period of the PROGRESS reports, in ms. */
    public MediaPlayerHelper setProgressInterval(int progressInterval) {
        this.progressInterval = progressInterval;
        return this;
    }

    /** setMediaPlayerHelperCallBack */
    public MediaPlayerHelper setMediaPlayerHelperCallBack(MediaPlayerHelperCallBack callback) {
        this.callback = callback;
        return this;
    }

    /**
     * play: plays the url from the start, dropping what played before. Preparing runs
     * asynchronously; false when the source can't be set.
     */
    public synchronized boolean play(String url) {
        handler.removeCallbacks(progressTask);
        prepared = false;
        if (player == null) {
            player = createPlayer();
        } else {
            player.reset();
        }
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(url);
            report(CallBackState.PREPARE);
            player.prepareAsync();
            return true;
        } catch (Exception e) {
            report(CallBackState.ERROR, e);
            return false;
        }
    }

    /** isPlaying */
    public synchronized boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    /** stop */
    public synchronized void stop() {
        handler.removeCallbacks(progressTask);
        if (player != null && prepared) {
            player.stop();
        }
        prepared = false;
    }

    /** seekTo (ms); false when nothing prepared is there to seek in. */
    public synchronized boolean seekTo(int position) {
        if (player == null || !prepared) {
            return false;
        }
        player.seekTo(position);
        return true;
    }

    /** release: frees the player; the next play creates a new one. */
    public synchronized void release() {
        handler.removeCallbacks(progressTask);
        if (player != null) {
            player.release();
            player = null;
        }
        prepared = false;
    }

    private MediaPlayer createPlayer() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                synchronized (MediaPlayerHelper.this) {
                    prepared = true;
                    mp.start();
                }
                report(CallBackState.START);
                handler.removeCallbacks(progressTask);
                handler.post(progressTask);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.removeCallbacks(progressTask);
                report(CallBackState.COMPLETE);
            }
        });
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Stalls of a stream: INFO while it buffers, START again when it plays on.
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    report(CallBackState.INFO, what, extra);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    report(CallBackState.START);
                }
                return false;
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                report(CallBackState.VIDEO_SIZE_CHANGE, width, height);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                synchronized (MediaPlayerHelper.this) {
                    prepared = false;
                }
                handler.removeCallbacks(progressTask);
                report(CallBackState.ERROR, what, extra);
                // Handled: no completion callback follows.
                return true;
            }
        });
        return mediaPlayer;
    }

    private void report(CallBackState state, Object... args) {
        MediaPlayerHelperCallBack cb = callback;
        if (cb != null) {
            cb.onCallBack(state, this, args);
        }
    }
}

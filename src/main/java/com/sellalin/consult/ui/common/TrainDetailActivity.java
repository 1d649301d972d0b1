/*
 * Shows one training item fetched by id, in two tabs: an HTML overview in a WebView and a list of
 * content files. Each file row can open its PDF or play its audio through the single
 * MediaPlayerHelper instance. Because there is one player, playingItem records which row it
 * currently drives, and player callbacks are posted to the main thread to update that row. When
 * playback switches from one row to another, the old row is reset and the new one starts 500 ms
 * later through startHandler. registerPlayerListener must run before any playback starts, and
 * onDestroy cancels pending work and releases the player.
 */
package com.sellalin.consult.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.consult.R;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.TrainContentFile;
import com.sellalin.consult.data.model.TrainDetail;
import com.sellalin.consult.presenter.TrainService;
import com.sellalin.consult.ui.base.BaseTitleActivity;
import com.sellalin.consult.util.ThreadUtil;
import com.sellalin.consult.util.ToastUtil;
import com.sellalin.consult.view.popup.MoreMenuPopup;
import com.elvishew.xlog.XLog;
import com.tencent.smtt.sdk.WebView;
import com.yhd.hdmediaplayer.MediaPlayerHelper;

import java.util.ArrayList;
import java.util.List;

public class TrainDetailActivity extends BaseTitleActivity<TrainService> {

    /**
     * Views and playback state of one training content file.
     */
    private class ContentItem {
        /**
         * Flipped by the icon click and cleared on COMPLETE or when another row takes over. It
         * drives the icon and gates seeking, and while the active row is playing, opening PDFs is
         * blocked.
         */
        public boolean playing;
        /**
         * The row's position in the file list, compared with playingItem.index to tell whether the
         * click is on the active row.
         */
        public int index;
        /**
         * Built as server plus "/uploadfile/" plus the file's path. videoUrl is what gets passed
         * to the player.
         */
        public String pdfUrl;
        public String videoUrl;
        public String title;

        /**
         * Assigned in createContentView. Both the click handlers and the player callback
         * dereference these views.
         */
        public TextView prepareText;
        public TextView progressText;
        public TextView durationText;
        public ImageView audioIcon;
        public SeekBar seekBar;

        public ContentItem(int index, String title, String pdfUrl, String videoUrl) {
            this.index = index;
            this.title = title;
            this.pdfUrl = pdfUrl;
            this.videoUrl = videoUrl;
        }

        /**
         * Must be called after every change to playing, or the icon shows the wrong state.
         */
        public void updateIcon() {
            if (playing) {
                audioIcon.setImageResource(R.mipmap.pause);
            } else {
                audioIcon.setImageResource(R.mipmap.play);
            }
        }
    }

    @BindView(R.id.tv_train_title)
    TextView tvTrainTitle;
    @BindView(R.id.tv_lecturer)
    TextView tvLecturer;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.ly_content)
    LinearLayout lyContent;
    @BindView(R.id.tv_overview)
    TextView tvOverview;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.v_focus_left)
    View vFocusLeft;
    @BindView(R.id.v_focus_right)
    View vFocusRight;

    /**
     * Both colours are read once in initView and reused by updateTabs.
     */
    private int selectedColor;
    private int unselectedColor;
    /**
     * This is -1 when the launching intent lacks KEY_TRAIN_ID, and it is passed unchanged to
     * loadTrainDetail.
     */
    private long trainId;
    /**
     * 0 means the overview tab and 1 means the content tab. It is kept so that a detail arriving
     * later is shown in whichever tab is active at that moment.
     */
    private int tabIndex = 0;
    private TrainDetail detail;
    private List<ContentItem> contentItems = new ArrayList<>();
    /**
     * The row the shared player is bound to. It is null until the first play, and the shown code
     * only ever replaces it, never clears it.
     */
    private ContentItem playingItem;
    /**
     * A dedicated handler, so onDestroy can cancel a delayed start without affecting other queues.
     */
    private final Handler startHandler = new Handler();
    /**
     * The delayed start scheduled by a row switch, together with the row it will start.
     * pendingStart is nulled when the start runs, so a non-null value means a start is still
     * waiting.
     */
    private Runnable pendingStart;
    private ContentItem pendingItem;

    @Override
    public void initView(Bundle savedInstanceState) {

        trainId = getIntent().getLongExtra("KEY_TRAIN_ID", -1L);

        setTitle(getString(R.string.training));

        selectedColor = getResources().getColor(R.color.color_base);
        unselectedColor = getResources().getColor(R.color.gray7);

        // The right icon opens a popup menu whose share and collect entries only show a toast with
        // a fixed text.
        setRightIcon(R.mipmap.btn_list, new OnRightClickListener() {
            @Override
            public void onClick(View view) {
                MoreMenuPopup popup = new MoreMenuPopup(TrainDetailActivity.this, new MoreMenuPopup.OnMenuClickListener() {
                    @Override
                    public void onShare() {
                        ToastUtil.show(TrainDetailActivity.this, "分享");
                    }

                    @Override
                    public void onCollect() {
                        ToastUtil.show(TrainDetailActivity.this, "收藏");
                    }
                });
                popup.showAsDropDown(lyTitleRight);
            }
        });

        // Tab colours are set before the asynchronous load so they are correct while the loading
        // dialog is up.
        updateTabs();
        loadDetail();

        registerPlayerListener();
    }

    /**
     * Fills the header from the loaded detail and builds file rows only when the file list is
     * non-empty. It then shows whichever tab is selected when the result arrives. Both the success
     * and the error path dismiss the loading dialog.
     */
    private void loadDetail() {
        showLoadingDialog();
        mPresenter.loadTrainDetail(trainId, new TrainService.TrainDetailCallback() {
            @Override
            public void onLoaded(TrainDetail d) {
                dismissLoadingDialog();
                detail = d;
                tvTrainTitle.setText(detail.title);
                tvLecturer.setText(detail.lecturer);
                tvPrice.setText(String.valueOf(detail.price));

                if (detail.trainContentFiles != null && detail.trainContentFiles.size() > 0) {
                    showContentFiles(detail.trainContentFiles);
                }

                if (tabIndex == 0) {
                    showOverview();
                } else {
                    showContent();
                }
            }

            @Override
            public void onError(String error) {
                dismissLoadingDialog();
                ToastUtil.show(TrainDetailActivity.this, error);
            }
        });
    }

    /**
     * Index 0 highlights the overview title and left underline, and any other index highlights the
     * content side.
     */
    private void updateTabs() {
        if (tabIndex == 0) {
            tvOverview.setTextColor(selectedColor);
            tvContent.setTextColor(unselectedColor);
            vFocusLeft.setBackgroundColor(selectedColor);
            vFocusRight.setBackgroundColor(unselectedColor);
        } else {
            tvOverview.setTextColor(unselectedColor);
            tvContent.setTextColor(selectedColor);
            vFocusLeft.setBackgroundColor(unselectedColor);
            vFocusRight.setBackgroundColor(selectedColor);
        }
    }

    @OnClick(R.id.tv_overview)
    public void onOverview(View view) {
        tabIndex = 0;
        updateTabs();
        showOverview();
    }

    @OnClick(R.id.tv_content)
    public void onContent(View view) {
        tabIndex = 1;
        updateTabs();
        showContent();
    }

    /**
     * The WebView is shown only when loaded detail has non-empty HTML. RetrofitClient.SERVER is
     * the base URL, so relative links and images in the HTML resolve against the server.
     */
    private void showOverview() {
        lyContent.setVisibility(View.GONE);
        if (detail == null || TextUtils.isEmpty(detail.content)) {
            webView.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.VISIBLE);
            webView.loadDataWithBaseURL(RetrofitClient.SERVER, detail.content, "text/html", "UTF-8", null);
        }
    }

    /**
     * This only toggles visibility; the list stays empty until loadDetail has built the rows.
     */
    private void showContent() {
        webView.setVisibility(View.GONE);
        lyContent.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the old rows and items first, so a repeated load replaces the list instead of
     * appending to it. Example: a file whose pdf path is "a.pdf" gets pdfUrl = SERVER +
     * "/uploadfile/a.pdf".
     */
    private void showContentFiles(List<TrainContentFile> files) {
        lyContent.removeAllViews();
        contentItems.clear();

        for (int i = 0; i < files.size(); i++) {
            contentItems.add(new ContentItem(i, files.get(i).fileTitle, RetrofitClient.SERVER + "/uploadfile/"
                    + files.get(i).myfilepdfpath, RetrofitClient.SERVER + "/uploadfile/"
                    + files.get(i).myfilevideopath));
        }

        for (ContentItem item : contentItems) {
            lyContent.addView(createContentView(item));
        }
    }

    /**
     * Inflates one row without a parent, wires its PDF link, play icon and seek bar, and stores
     * the row's views on the item so player callbacks can update them later.
     */
    private View createContentView(final ContentItem item) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_train_content, null);

        TextView tvContentTitle = view.findViewById(R.id.tv_content_title);
        tvContentTitle.setText(item.title);

        TextView tvOpenPdf = view.findViewById(R.id.tv_open_pdf);
        tvOpenPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // PDFs open only when the active row is not playing, with pdfUrl passed as
                // KEY_PDF_URL.
                if (playingItem != null && playingItem.playing) {
                    ToastUtil.show(TrainDetailActivity.this, getString(R.string.prompt_is_playing));
                } else {
                    Intent intent = new Intent(TrainDetailActivity.this, PdfViewActivity.class);
                    intent.putExtra("KEY_PDF_URL", item.pdfUrl);
                    startActivity(intent);
                }
            }
        });
        item.audioIcon = view.findViewById(R.id.iv_audio);
        item.audioIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle runs in a later main-thread message rather than inside the click
                // dispatch itself.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // whether the clicked item's playing flag and icon are flipped at the end
                        boolean toggle = true;
                        // On the first click of any row, that row becomes the active one and
                        // starts playing.
                        if (playingItem == null) {
                            playingItem = item;
                            playingItem.prepareText.setText(getString(R.string.prepare));
                            playAudio(item.videoUrl);
                        } else if (playingItem.index == item.index) {
                            // If the player really is playing, stop it, show pause and flip the flag.
                            // If it is not, leave the flag and icon as they are.
                            if (playingItem.playing) {
                                if (isPlaying()) {
                                    stopPlayer();
                                    playingItem.prepareText.setText(getString(R.string.pause));
                                } else {
                                    toggle = false;
                                }
                            } else {
                                // The active row was paused, so playback restarts from its url and
                                // the prepare text shows the INFO state name.
                                playAudio(item.videoUrl);
                                playingItem.prepareText.setText(MediaPlayerHelper.CallBackState.INFO.toString());
                            }
                        } else {
                            // another item was active: reset it, then start the clicked one after a short delay
                            stopPlayer();
                            // The old row gets the same reset that COMPLETE applies: the bar and
                            // both times go to zero, and the row is marked not playing.
                            playingItem.seekBar.setProgress(0);
                            playingItem.seekBar.setMax(0);
                            playingItem.progressText.setText(formatTime(0));
                            playingItem.durationText.setText(formatTime(0));
                            playingItem.prepareText.setText("");
                            playingItem.playing = false;
                            playingItem.updateIcon();
                            // If an earlier switch is still waiting, that start is cancelled and
                            // its row, which the toggle had set to playing, goes back to the play
                            // icon. Example: tap B and then C within 500 ms, and only C starts.
                            if (pendingStart != null) {
                                startHandler.removeCallbacks(pendingStart);
                                pendingItem.playing = false;
                                pendingItem.updateIcon();
                            }
                            pendingItem = item;
                            pendingStart = new Runnable() {
                                @Override
                                public void run() {
                                    pendingStart = null;
                                    playingItem = item;
                                    playingItem.prepareText.setText(getString(R.string.prepare));
                                    playAudio(item.videoUrl);
                                }
                            };
                            // The delay gives stop() time before the next play is issued.
                            startHandler.postDelayed(pendingStart, 500);
                        }
                        // In the switch branch this flips the new row to playing at once, so its
                        // icon shows pause before the delayed start runs.
                        if (toggle) {
                            item.playing = !item.playing;
                            item.updateIcon();
                        }
                    }
                });
            }
        });

        item.prepareText = view.findViewById(R.id.tv_prepare);
        item.progressText = view.findViewById(R.id.tv_progress);
        item.durationText = view.findViewById(R.id.tv_duration);
        // formatTime(0) gives "00:00".
        item.progressText.setText(formatTime(0));
        item.durationText.setText(formatTime(0));

        item.seekBar = view.findViewById(R.id.seekbar);
        item.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This fires for player progress updates as well as for drags, keeping the text in
                // step with the bar.
                item.progressText.setText(formatTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A drag seeks only while this row is playing and the player accepts the position.
                // Otherwise the bar collapses to zero.
                if (!item.playing || !seekTo(seekBar.getProgress())) {
                    item.seekBar.setMax(0);
                    item.seekBar.setProgress(0);
                }
            }
        });
        // With max 0 the bar has no range until a PROGRESS callback sets the duration.
        item.seekBar.setMax(0);
        item.seekBar.setProgress(0);

        return view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pending delayed start is cancelled before stopping, so a queued playAudio cannot run
        // after the activity is gone. The singleton player is then stopped and released.
        startHandler.removeCallbacksAndMessages(null);
        stopPlayer();
        MediaPlayerHelper.getInstance().release();
    }

    private void registerPlayerListener() {
        MediaPlayerHelper.getInstance().setProgressInterval(1000)
                .setMediaPlayerHelperCallBack(new MediaPlayerHelper.MediaPlayerHelperCallBack() {
                    @Override
                    public void onCallBack(final MediaPlayerHelper.CallBackState state, MediaPlayerHelper mph, final Object... objects) {
                        // The callback may arrive on a thread other than the main one, so view
                        // updates are posted to the main looper. Updates are skipped while no row
                        // is bound.
                        new Handler(getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (playingItem == null) return;
                                if (state == MediaPlayerHelper.CallBackState.PROGRESS) {
                                    // objects[0] holds the position and objects[1] the duration,
                                    // both in the milliseconds that formatTime expects. The
                                    // duration also becomes the seek bar's max.
                                    int progress = (int) objects[0];
                                    int duration = (int) objects[1];
                                    playingItem.seekBar.setProgress(progress);
                                    playingItem.seekBar.setMax(duration);
                                    playingItem.progressText.setText(formatTime(progress));
                                    playingItem.durationText.setText(formatTime(duration));
                                } else if (state == MediaPlayerHelper.CallBackState.COMPLETE) {
                                    XLog.v("complete");
                                    playingItem.seekBar.setProgress(0);
                                    playingItem.seekBar.setMax(0);
                                    playingItem.progressText.setText(formatTime(0));
                                    playingItem.durationText.setText(formatTime(0));
                                    playingItem.prepareText.setText("");
                                    playingItem.playing = false;
                                    playingItem.updateIcon();
                                } else if (state == MediaPlayerHelper.CallBackState.VIDEO_SIZE_CHANGE) {
                                    // A size change shows the INFO label. Every other state shows
                                    // its own name.
                                    playingItem.prepareText.setText(MediaPlayerHelper.CallBackState.INFO.toString());
                                } else {
                                    playingItem.prepareText.setText(state.toString());
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Converts milliseconds to zero-padded mm:ss. Example: 75500 becomes 75 s, which is "01:15".
     * Minutes are not capped, so 3600000 becomes "60:00".
     */
    private String formatTime(int time) {
        int second = time / 1000;
        int minutes = second / 60;
        int seconds = second % 60;
        return (minutes < 10 ? "0" + minutes : (minutes + "")) + ":" + (seconds < 10 ? "0" + seconds : (seconds + ""));
    }

    /**
     * play is handed to ThreadUtil.execute rather than called on the calling thread.
     */
    private void playAudio(final String videoUrl) {
        ThreadUtil.execute(new Runnable() {
            @Override
            public void run() {
                MediaPlayerHelper.getInstance().play(videoUrl);
            }
        });
    }

    /**
     * isPlaying reports the player's real state, which the toggle compares against the row's own
     * flag.
     */
    private boolean isPlaying() {
        return MediaPlayerHelper.getInstance().isPlaying();
    }

    private void stopPlayer() {
        MediaPlayerHelper.getInstance().stop();
    }

    /**
     * Returns whether the player accepted the position; a false result makes the seek bar collapse
     * to zero.
     */
    private boolean seekTo(int position) {
        return MediaPlayerHelper.getInstance().seekTo(position);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_train_detail;
    }

    @Override
    public boolean hasTitle() {
        return true;
    }
}

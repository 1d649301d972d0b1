/*
 * Covers the learning and training screens: learning is reached by tapping row 3 of the health
 * hub's list, and its three pager tabs are LearnFragment lists whose type argument 1 to 3 must
 * match the server's learns rows of that type. Item clicks are checked through the Intent the
 * Activity's shadow recorded and through toasts, and a collection made through a popup is read
 * back from the server's collections table. Training audio is checked on the platform MediaPlayer
 * inside the player helper's singleton, and a downloaded PDF is compared with the bytes the server
 * holds.
 */
package com.sellalin.consult;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.LoginData;
import com.sellalin.consult.ui.common.HealthManageActivity;
import com.sellalin.consult.ui.common.LearnContentActivity;
import com.sellalin.consult.ui.common.LearnFragment;
import com.sellalin.consult.ui.common.PdfViewActivity;
import com.sellalin.consult.ui.common.TrainActivity;
import com.sellalin.consult.ui.common.TrainDetailActivity;
import com.sellalin.consult.ui.common.WebShareActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.sellalin.consult.ProfileJobsTest.tapRow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 15–16: learning resources by age group (read, collect) and trainings with audio and PDF. */
public class LearnJobsTest extends JobTestBase {

    @Test
    public void eachAgeTabListsTheServersItemsOfItsType() throws Exception {
        signIn("4");
        LearnContentActivity learn = openLearning();
        ViewPager pager = learn.findViewById(R.id.vp);
        // Three age tabs, one per learn type; tab index i maps to type i + 1.
        assertEquals(3, pager.getAdapter().getCount());

        for (int tab = 0; tab < 3; tab++) {
            // The page is selected before tabList searches, so that tab's fragment has been
            // created and has a view.
            pager.setCurrentItem(tab);
            RecyclerView list = tabList(learn, tab + 1);
            List<String> expected = new ArrayList<>();
            synchronized (SERVER.store) {
                // Expected titles come from the server's rows in store order, and the list must
                // show them in that same order.
                for (Map<String, Object> row : SERVER.store.where("learns", "type", String.valueOf(tab + 1))) {
                    expected.add((String) row.get("title"));
                }
            }
            // A type with no rows would pass trivially, so each type must have at least one.
            assertTrue(expected.size() > 0);
            // the data, not the item count: an empty list shows one item too, its empty view
            waitFor(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == expected.size());
            assertEquals(expected, shownTitles(list));
        }
    }

    @Test
    public void anItemOpensWithItsContentAndAnEmptyOneIsRefused() throws Exception {
        signIn("4");
        LearnContentActivity learn = openLearning();
        RecyclerView list = tabList(learn, 1);
        // The type 1 tab holds three items: row 0 has content and row 2 has none.
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        // click lays the window out after performClick; the target is the row's content area, not
        // the whole row.
        click(row(list, 0).findViewById(R.id.rl_content));
        // The Intent must be recorded by the click itself, with no wait, carrying the item's
        // title, its raw HTML content and a TYPE extra of "4".
        Intent open = shadowOf(learn).getNextStartedActivity();
        assertEquals(WebShareActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("孩子发脾气时怎么办", open.getStringExtra("TITLE"));
        assertEquals("<p>先接纳孩子的情绪，再和孩子一起找原因。</p>", open.getStringExtra("CONTENT"));
        assertEquals("4", open.getStringExtra("TYPE"));

        // Row 2 has empty content, so the toast shows and no Activity is started.
        click(row(list, 2).findViewById(R.id.rl_content));
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(learn).getNextStartedActivity());
    }

    @Test
    public void anItemIsCollectedOnTheServer() throws Exception {
        LoginData me = signIn("4");
        LearnContentActivity learn = openLearning();
        RecyclerView list = tabList(learn, 1);
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        // The collect icon opens a popup rather than collecting at once, and the application's
        // latest popup is that one.
        click(row(list, 1).findViewById(R.id.iv_collect));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.tv_collect));
        // The success toast follows the server's reply, so it is awaited.
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        List<Map<String, Object>> mine;
        synchronized (SERVER.store) {
            // Collections are looked up by the id signIn returned, and exactly one must exist: the
            // item at position 1, with id 102 and type "4".
            mine = SERVER.store.where("collections", "user_id", me.id);
        }
        assertEquals(1, mine.size());
        assertEquals("102", mine.get(0).get("collection_id"));
        assertEquals("4", mine.get(0).get("collection_type"));
        assertEquals("帮助孩子养成专注的习惯", mine.get(0).get("collection_title"));
    }

    @Test
    public void aTrainingPlaysItsAudioAndOpensItsPdfOnlyWhenNotPlaying() throws Exception {
        signIn("3");
        String audioUrl = RetrofitClient.SERVER + "/uploadfile/lesson_intro.wav";
        // ShadowMediaPlayer must have media info registered for a data source before it can
        // prepare it: 60000 ms long, with 0 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audioUrl), new ShadowMediaPlayer.MediaInfo(60000, 0));
        TrainActivity trains = Robolectric.buildActivity(TrainActivity.class).setup().get();
        RecyclerView list = trains.findViewById(R.id.rv_list);
        // At least three trainings are needed, since row 1 is the one whose detail is checked.
        waitFor(() -> list.getAdapter().getItemCount() >= 3);
        tapRow(list, 1);
        Intent next = shadowOf(trains).getNextStartedActivity();
        assertEquals(TrainDetailActivity.class.getName(), next.getComponent().getClassName());
        TrainDetailActivity detail = Robolectric.buildActivity(TrainDetailActivity.class, next).setup().get();
        // The detail is filled from a request, so the title is awaited before the lecturer is
        // read.
        waitFor(() -> "儿童心理辅导入门".equals(text(detail, R.id.tv_train_title)));
        assertEquals("王老师", text(detail, R.id.tv_lecturer));

        // Clicking the content tab shows the lesson panel with the first lesson's title.
        click(detail.findViewById(R.id.tv_content));
        LinearLayout content = detail.findViewById(R.id.ly_content);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals("第一课 认识孩子的情绪", ((TextView) content.findViewById(R.id.tv_content_title)).getText().toString());

        // play: the audio from the server starts
        click(content.findViewById(R.id.iv_audio));
        // player() is null until playback creates the platform player, hence the null check inside
        // the wait.
        waitFor(() -> player() != null && player().isPlaying());
        ShadowMediaPlayer shadow = Shadow.extract(player());
        assertEquals(DataSource.toDataSource(audioUrl), shadow.getDataSource());
        waitFor(() -> "播放中".equals(((TextView) content.findViewById(R.id.tv_prepare)).getText().toString()));

        // the PDF is refused while the audio plays
        click(content.findViewById(R.id.tv_open_pdf));
        // While audio plays, the PDF button must only show the prompt_is_playing toast and start
        // nothing.
        assertEquals(detail.getString(R.string.prompt_is_playing), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(detail).getNextStartedActivity());

        // pause, then the PDF opens: downloaded from the server and handed to the viewer
        click(content.findViewById(R.id.iv_audio));
        assertFalse(player().isPlaying());
        click(content.findViewById(R.id.tv_open_pdf));
        Intent pdf = shadowOf(detail).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), pdf.getComponent().getClassName());
        String pdfUrl = RetrofitClient.SERVER + "/uploadfile/lesson_intro.pdf";
        // The viewer gets the PDF's absolute URL on the server under KEY_PDF_URL.
        assertEquals(pdfUrl, pdf.getStringExtra("KEY_PDF_URL"));
        // the device's external storage is there (Robolectric's host starts with it removed)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The viewer downloads into pdfDownload under external storage; once the one-page file
        // renders, its title is the URL followed by "1 / 1".
        PdfViewActivity viewer = Robolectric.buildActivity(PdfViewActivity.class, pdf).setup().get();
        File downloaded = new File(Environment.getExternalStorageDirectory(), "pdfDownload/lesson_intro.pdf");
        waitFor(() -> (pdfUrl + " 1 / 1").equals(String.valueOf(viewer.getTitle())));
        // The file on disk must equal, byte for byte, the file the server holds under that name.
        assertArrayEquals(SERVER.store.files.get("lesson_intro.pdf"), Files.readAllBytes(downloaded.toPath()));
    }

    @Test
    public void aFailedTrainingOrPdfLoadLeavesNoSpinnerBehind() throws Exception {
        signIn("3");
        // Id 9999 must match no training, so the detail request ends with the server's not-found
        // toast.
        Intent unknown = new Intent(RuntimeEnvironment.getApplication(), TrainDetailActivity.class).putExtra("KEY_TRAIN_ID", 9999L);
        Robolectric.buildActivity(TrainDetailActivity.class, unknown).setup();
        // The latest dialog right after setup is the loading spinner, captured before the failing
        // reply arrives.
        Dialog spinner = ShadowDialog.getLatestDialog();
        waitFor(() -> "培训不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(spinner.isShowing());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent missing = new Intent(RuntimeEnvironment.getApplication(), PdfViewActivity.class)
                .putExtra("KEY_PDF_URL", RetrofitClient.SERVER + "/uploadfile/missing.pdf");
        Robolectric.buildActivity(PdfViewActivity.class, missing).setup();
        Dialog download = ShadowDialog.getLatestDialog();
        // The download dialog must be a new one, so the spinner checked above cannot stand in for
        // it.
        assertTrue(download != spinner);
        // After the failed download the dialog closes and no file is left under the PDF's name.
        waitFor(() -> !download.isShowing());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "pdfDownload/missing.pdf").exists());
    }

    // ---- helpers ----

    private static LearnContentActivity openLearning() throws Exception {
        // Learning is reached through the hub as a user would, and LearnContentActivity is built
        // from the recorded Intent.
        HealthManageActivity hub = Robolectric.buildActivity(HealthManageActivity.class).setup().get();
        tapRow(hub.findViewById(R.id.recycler_view), 3);
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(LearnContentActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LearnContentActivity.class, next).setup().get();
    }

    /** The list of the LearnFragment tab of the given type. */
    private static RecyclerView tabList(LearnContentActivity learn, int type) throws Exception {
        // Idling first lets pending fragment commits finish, and a fragment with no view yet is
        // skipped.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : learn.getSupportFragmentManager().getFragments()) {
            if (f instanceof LearnFragment && f.getArguments().getInt("type") == type && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_list);
            }
        }
        throw new AssertionError("no tab of type " + type);
    }

    private static View row(RecyclerView list, int position) {
        // Lays out at 480 by 800 and takes the view holder by adapter position, so the position
        // asked for must be laid out within that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> shownTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        // Iterates the adapter's item count, so callers wait until the data size matches before
        // reading titles.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(list, i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The platform player behind the app's media player stand-in. */
    private static MediaPlayer player() throws Exception {
        // Reads the helper singleton's private player field by reflection.
        java.lang.reflect.Field field = com.yhd.hdmediaplayer.MediaPlayerHelper.class.getDeclaredField("player");
        field.setAccessible(true);
        return (MediaPlayer) field.get(com.yhd.hdmediaplayer.MediaPlayerHelper.getInstance());
    }
}

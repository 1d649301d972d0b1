/*
 * Drives the trend screens from end to end against the test server, whose store (SERVER.store) the
 * tests both seed and inspect. Each test signs in, then either seeds rows through seedTrend or
 * publishes through the UI. It opens a feed or detail screen with Robolectric and waits until the
 * adapter reflects the server. Clicks go through real views. Popups are taken as the application's
 * latest popup window, and confirmation dialogs are looked up by fragment tag, so menuAction needs
 * the popup to appear before its dialog. rows and row read adapter data and laid-out holders that
 * can trail the server, which is why assertions follow a waitFor.
 */
package com.sellalin.consult;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sellalin.consult.data.model.LoginData;
import com.sellalin.consult.data.model.Trend;
import com.sellalin.consult.data.model.TrendMessage;
import com.sellalin.consult.ui.base.BasePullRefreshTitleActivity;
import com.sellalin.consult.ui.common.PicturePreviewActivity;
import com.sellalin.consult.ui.common.TrendActivity;
import com.sellalin.consult.ui.common.TrendActivity1;
import com.sellalin.consult.ui.common.TrendDetailActivity;
import com.sellalin.consult.ui.common.TrendDetailActivity1;
import com.sellalin.consult.ui.common.TrendMessageActivity;
import com.sellalin.consult.ui.common.TrendPublishActivity;
import com.sellalin.consult.view.DotIndicatorView;
import com.sellalin.consult.view.ImageGalleryView;
import com.sellalin.consult.view.dialog.MessageInputDialog;
import com.sellalin.consult.view.gallery.touchview.GalleryViewPager;
import com.sellalin.consult.view.gallery.touchview.UrlTouchImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 17–22: the trend feed, publishing with pictures, like and comment, detail, delete/hide/report, collect. */
public class TrendJobsTest extends JobTestBase {

    @Test
    public void publishedTrendsWithPicturesShowInTheFeed() throws Exception {
        signIn("4");
        // Two publishes in a row, each ending with RESULT_OK delivered to the feed. The second is
        // expected on top because the feed lists the newest first.
        TrendActivity1 feed = Robolectric.buildActivity(TrendActivity1.class).setup().get();
        String first = "第一条动态 " + newAccount();
        String second = "第二条动态 " + newAccount();
        publish(feed, first);
        publish(feed, second);

        // Waits until the feed holds both trends and the second one published is row 0. Only then
        // can the first one be checked as row 1.
        waitFor(() -> rows(feed).size() >= 2 && second.equals(rows(feed).get(0).content));
        assertEquals(first, rows(feed).get(1).content);
        for (int i = 0; i < 2; i++) {
            Trend trend = rows(feed).get(i);
            // A stored filePath that names a file the server received shows that the picture
            // upload went through.
            assertTrue(SERVER.store.files.containsKey(trend.filePath));
            ImageGalleryView gallery = row(feed, i).findViewById(R.id.iv_picture);
            assertEquals(1, gallery.getChildCount());
            // Clicking the only thumbnail must start PicturePreviewActivity. Its orign_files extra
            // holds the full URL, built from the consult.server system property, /uploadfile/ and
            // the trend's stored filePath.
            gallery.getChildAt(0).performClick();
            Intent preview = shadowOf(feed).getNextStartedActivity();
            assertEquals(PicturePreviewActivity.class.getName(), preview.getComponent().getClassName());
            assertEquals(System.getProperty("consult.server") + "/uploadfile/" + trend.filePath,
                    preview.getStringArrayListExtra("orign_files").get(0));
        }
    }

    /** The publish screen from the feed's camera icon: a picture from the album, the text, publish, back to the feed. */
    private void publish(TrendActivity1 feed, String text) throws Exception {
        // The title-bar icon starts the publish screen for result with request code 1. The test
        // builds that screen itself from the recorded intent, because Robolectric only records
        // activities that are started.
        feed.findViewById(R.id.ly_title_right).performClick();
        ShadowActivity.IntentForResult started = shadowOf(feed).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        TrendPublishActivity screen = Robolectric.buildActivity(TrendPublishActivity.class, started.intent).setup().get();
        // A generated PNG is picked through the album path before the text is typed, so the
        // publish carries one picture.
        pickPicture(screen, picture(".png"));
        ((EditText) screen.findViewById(R.id.et_text)).setText(text);
        screen.findViewById(R.id.ly_title_right).performClick();
        // Waits for the screen to finish after the publish click, then checks that it set
        // RESULT_OK.
        waitFor(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Delivers RESULT_OK for the started intent to the feed, as returning from the publish
        // screen would.
        shadowOf(feed).receiveResult(started.intent, Activity.RESULT_OK, null);
    }

    /**
     * Clicks the last child of the picture strip (the only child while nothing has been picked) to
     * open the source popup, then chooses the album entry. The ACTION_PICK request is answered
     * with a file URI.
     */
    private static void pickPicture(TrendPublishActivity screen, File file) {
        ViewGroup pictures = screen.findViewById(R.id.v_pictures);
        pictures.getChildAt(pictures.getChildCount() - 1).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_album).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Always writes a 40x30 RGB image in PNG format, whatever the extension. So the .gif case
     * differs from the .png case only in the file name.
     */
    private static File picture(String extension) throws Exception {
        File file = File.createTempFile("picked", extension);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    @Test
    public void publishRefusesAnEmptyTextAndAPictureOfAnotherFormat() throws Exception {
        signIn("4");
        TrendPublishActivity screen = Robolectric.buildActivity(TrendPublishActivity.class).setup().get();
        // Counts the trends first, so the end can prove that the refused publish added no row.
        int trends = SERVER.store.table("trends").size();

        // The .gif pick is refused with the format prompt, and the strip keeps its single child,
        // so no picture was added.
        pickPicture(screen, picture(".gif"));
        assertEquals(screen.getString(R.string.bad_image_format_prompt), ShadowToast.getTextOfLatestToast());
        ViewGroup pictures = screen.findViewById(R.id.v_pictures);
        assertEquals(1, pictures.getChildCount());

        // Publishing with empty text shows the empty-content toast. Idling the main looper runs
        // any posted work before the check that the screen is still open and the trend count is
        // unchanged.
        screen.findViewById(R.id.ly_title_right).performClick();
        assertEquals("发布内容不能为空", ShadowToast.getTextOfLatestToast());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        assertEquals(trends, SERVER.store.table("trends").size());
    }

    @Test
    public void closingThePublishScreenKeepsAPickedPictureItCouldNotShrink() throws Exception {
        signIn("4");
        ActivityController<TrendPublishActivity> controller = Robolectric.buildActivity(TrendPublishActivity.class).setup();
        File photo = File.createTempFile("picked", ".png");
        Files.write(photo.toPath(), "not a picture".getBytes());

        // The file ends in .png but holds text bytes, yet the strip still gains it (two children).
        // After pause, stop and destroy, the picked file itself must still be on disk.
        pickPicture(controller.get(), photo);
        assertEquals(2, ((ViewGroup) controller.get().findViewById(R.id.v_pictures)).getChildCount());
        controller.pause().stop().destroy();
        assertTrue(photo.exists());
    }

    @Test
    public void likeAndCommentRaiseTheCountsAndShowInTheDetail() throws Exception {
        LoginData author = signIn("4");
        String content = "求点赞 " + newAccount();
        String id = seedTrend(author.id, content, "");
        signIn("4");
        TrendActivity1 feed = openFeed(TrendActivity1.class, id);

        // The like count text on row 0 reads 1 once the like has gone through. The toast is read
        // only after that.
        row(feed, 0).findViewById(R.id.tv_like).performClick();
        waitFor(() -> "1".equals(text(row(feed, 0), R.id.tv_like)));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());

        // The message icon opens MessageInputDialog. waitForDialog returns only once its Dialog
        // exists, so getView() below is not null.
        row(feed, 0).findViewById(R.id.tv_msg).performClick();
        MessageInputDialog input = waitForDialog(feed, MessageInputDialog.TAG);
        ((EditText) input.getView().findViewById(R.id.et_message)).setText("写得好");
        input.getView().findViewById(R.id.btn_send).performClick();
        waitFor(() -> "1".equals(text(row(feed, 0), R.id.tv_msg)));
        // The store then holds two trend_messages rows for this trend: the like and the comment.
        assertEquals(2, SERVER.store.where("trend_messages", "community_id", id).size());

        // Tapping the row root starts TrendDetailActivity1. The test builds it from the recorded
        // intent.
        row(feed, 0).findViewById(R.id.root).performClick();
        Intent open = shadowOf(feed).getNextStartedActivity();
        assertEquals(TrendDetailActivity1.class.getName(), open.getComponent().getClassName());
        TrendDetailActivity1 detail = Robolectric.buildActivity(TrendDetailActivity1.class, open).setup().get();
        // Adapter data lists the comment (type 2) before the like (type 1). Adapter position 0 is
        // the trend header showing the content, so the comment's view is at position 1.
        waitFor(() -> detail.getAdapter().getData().size() == 2);
        List<TrendMessage> messages = detail.getAdapter().getData();
        assertEquals("2", messages.get(0).type);
        assertEquals("写得好", messages.get(0).content);
        assertEquals("1", messages.get(1).type);
        assertEquals(content, text(row(detail, 0), R.id.tv_text));
        assertEquals("写得好", text(row(detail, 1), R.id.tv_message));
    }

    @Test
    public void aCollectedTrendOpensByIdAndKeepsItsMessagesOnRefresh() throws Exception {
        LoginData me = signIn("4");
        String content = "收藏过的动态 " + newAccount();
        String id = seedTrend(me.id, content, "");
        // A like of type 1 is inserted straight into the store, so the detail starts with one
        // message without going through the feed.
        Map<String, Object> like = new LinkedHashMap<>();
        like.put("community_id", id);
        like.put("creater_id", me.id);
        like.put("type", "1");
        synchronized (SERVER.store) {
            SERVER.store.insert("trend_messages", like);
        }
        // as the collections screen opens a collected trend
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TrendDetailActivity1.class)
                .putExtra("KEY_TREND_ID", Long.parseLong(id));
        // KEY_TREND_ID is put as a long, and the detail must load the trend from the id alone. It
        // waits until header row 0 shows the content.
        TrendDetailActivity1 detail = Robolectric.buildActivity(TrendDetailActivity1.class, open).setup().get();
        waitFor(() -> detail.getAdapter().getData().size() == 1 && row(detail, 0) != null
                && content.equals(text(row(detail, 0), R.id.tv_text)));

        // Copies the like's community and author, then turns the copy into a type 2 comment with
        // text. It is added after the screen has loaded.
        Map<String, Object> comment = new LinkedHashMap<>(like);
        comment.put("type", "2");
        comment.put("content", "后来的留言");
        synchronized (SERVER.store) {
            SERVER.store.insert("trend_messages", comment);
        }
        // refreshData must reload the messages. The later comment comes first and the like stays,
        // giving two items.
        detail.refreshData();
        waitFor(() -> detail.getAdapter().getData().size() == 2);
        assertEquals("后来的留言", detail.getAdapter().getData().get(0).content);
    }

    @Test
    public void theFeedShowsTheNewestFirstAndLoadsTheNextPage() throws Exception {
        LoginData me = signIn("4");
        List<String> ids = new ArrayList<>();
        // Trends are seeded oldest first and each id goes to the front, so ids ends up newest
        // first. This is the order the feed must show.
        for (int i = 0; i < 6; i++) {
            ids.add(0, seedTrend(me.id, "第" + i + "条 " + newAccount(), ""));
        }
        TrendActivity1 feed = openFeed(TrendActivity1.class, ids.get(0));
        // Scrolling to position 4 moves the feed toward its end. The wait needs more than five
        // rows, and all six ids are then checked in order.
        feed.getRecyclerView().scrollToPosition(4);
        waitFor(() -> rows(feed).size() > 5);
        for (int i = 0; i < 6; i++) {
            assertEquals(ids.get(i), String.valueOf(rows(feed).get(i).id));
        }
    }

    @Test
    public void aDeletedAndAHiddenTrendLeaveTheFeed() throws Exception {
        // The first sign-in writes the trend that will be hidden. The second sign-in owns mine and
        // drives the feed, so delete applies to its own trend and shield to someone else's.
        LoginData other = signIn("4");
        String hidden = seedTrend(other.id, "不想看 " + newAccount(), "");
        LoginData me = signIn("4");
        String mine = seedTrend(me.id, "我的动态 " + newAccount(), "");
        TrendActivity1 feed = openFeed(TrendActivity1.class, mine);

        // Deleting its own trend removes the row from the store, and the other account's trend
        // becomes row 0.
        menuAction(feed, 0, R.id.tv_action_delete, "delete confirm");
        waitFor(() -> rows(feed).isEmpty() || rows(feed).get(0).id != Long.parseLong(mine));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(null, SERVER.store.find("trends", "id", mine));
        assertEquals(Long.parseLong(hidden), rows(feed).get(0).id);

        // Shielding takes that trend out of this user's feed. It stays out after a refresh that
        // brings a newer trend, yet the store still has its row.
        menuAction(feed, 0, R.id.tv_action_shield, "shield confirm");
        waitFor(() -> rows(feed).isEmpty() || rows(feed).get(0).id != Long.parseLong(hidden));
        assertEquals("屏蔽成功", ShadowToast.getTextOfLatestToast());

        String later = seedTrend(other.id, "新动态 " + newAccount(), "");
        // The newer trend by the same other account lets the wait tell that the refresh has
        // finished before the feed is scanned for the hidden id.
        feed.refreshData();
        waitFor(() -> !rows(feed).isEmpty() && String.valueOf(rows(feed).get(0).id).equals(later));
        for (Trend trend : rows(feed)) {
            assertFalse(String.valueOf(trend.id).equals(hidden));
        }
        assertNotNull(SERVER.store.find("trends", "id", hidden));
    }

    @Test
    public void aReportAndACollectionReachTheServer() throws Exception {
        LoginData author = signIn("4");
        String content = "可收藏 " + newAccount();
        String id = seedTrend(author.id, content, "");
        LoginData me = signIn("4");
        TrendActivity1 feed = openFeed(TrendActivity1.class, id);

        // The accuse action files a trend_reports row whose source_id is the trend id and whose
        // user_id is the signed-in user.
        menuAction(feed, 0, R.id.tv_action_accuse, "accusation confirm");
        waitFor(() -> !SERVER.store.where("trend_reports", "source_id", id).isEmpty());
        assertEquals(me.id, SERVER.store.where("trend_reports", "source_id", id).get(0).get("user_id"));
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));

        // Collecting has no confirmation dialog: the collect entry in the arrow popup acts
        // directly. The row stores collection_type 1 and the trend's content as its title.
        row(feed, 0).findViewById(R.id.iv_arrow).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_action_collect).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> collection = SERVER.store.where("collections", "collection_id", id).get(0);
        assertEquals(me.id, collection.get("user_id"));
        assertEquals("1", collection.get("collection_type"));
        assertEquals(content, collection.get("collection_title"));
    }

    @Test
    public void aPictureOpensInThePreviewWithItsDots() throws Exception {
        LoginData me = signIn("4");
        // saveFile returns the stored name of a one-byte file. b is a name the file server has no
        // entry for, so one of the two pictures cannot be downloaded.
        String a = SERVER.store.saveFile("a.jpg", new byte[]{1});
        String b = "0_gone.jpg"; // no longer on the file server
        // filePath holds both names joined by a comma, which the feed shows as two thumbnails.
        String id = seedTrend(me.id, "两张图 " + newAccount(), a + "," + b);
        TrendActivity1 feed = openFeed(TrendActivity1.class, id);

        ImageGalleryView gallery = row(feed, 0).findViewById(R.id.iv_picture);
        // Clicking the second thumbnail passes file_index 1. The preview then opens on page 1 of
        // 2, with the second of its two dots selected.
        gallery.getChildAt(1).performClick();
        Intent open = shadowOf(feed).getNextStartedActivity();
        assertEquals(1, open.getIntExtra("file_index", -1));
        PicturePreviewActivity preview = Robolectric.buildActivity(PicturePreviewActivity.class, open).setup().get();
        GalleryViewPager pager = preview.findViewById(R.id.vPager_selected_image);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        DotIndicatorView dots = preview.findViewById(R.id.layDotPanel);
        assertEquals(2, dots.getChildCount());
        assertTrue(dots.getChildAt(1).isSelected());
        assertFalse(dots.getChildAt(0).isSelected());
        // Each page ends its progress, the one whose download fails with the default image.
        for (int i = 0; i < pager.getChildCount(); i++) {
            UrlTouchImageView page = (UrlTouchImageView) pager.getChildAt(i);
            // Only the pages the pager has created as children are checked, each waited on
            // separately.
            waitFor(() -> page.getProgressBar().getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, page.getImageView().getVisibility());
        }
    }

    @Test
    public void theOlderFeedOpensTheOlderDetailAndTheMessageScreenListsMessages() throws Exception {
        LoginData me = signIn("4");
        String content = "旧版动态 " + newAccount();
        String id = seedTrend(me.id, content, "");
        // A type 2 comment is seeded directly. The older detail then has one data item: the trend
        // sits in header row 0 and the comment in row 1.
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("community_id", id);
        comment.put("creater_id", me.id);
        comment.put("content", "留言一条");
        comment.put("type", "2");
        synchronized (SERVER.store) {
            SERVER.store.insert("trend_messages", comment);
        }
        // TrendActivity is the older feed, and its row opens TrendDetailActivity rather than
        // TrendDetailActivity1.
        TrendActivity feed = openFeed(TrendActivity.class, id);

        row(feed, 0).findViewById(R.id.root).performClick();
        Intent open = shadowOf(feed).getNextStartedActivity();
        assertEquals(TrendDetailActivity.class.getName(), open.getComponent().getClassName());
        TrendDetailActivity detail = Robolectric.buildActivity(TrendDetailActivity.class, open).setup().get();
        waitFor(() -> detail.getAdapter().getData().size() == 1);
        assertEquals(content, text(row(detail, 0), R.id.tv_text));
        assertEquals("留言一条", text(row(detail, 1), R.id.tv_message));

        // TrendMessageActivity takes the trend id as the long KEY_COMMUNITY_ID. It lists the
        // messages with the comment at position 0, since there is no trend header.
        Intent messages = new Intent(RuntimeEnvironment.getApplication(), TrendMessageActivity.class)
                .putExtra("KEY_COMMUNITY_ID", Long.parseLong(id));
        TrendMessageActivity list = Robolectric.buildActivity(TrendMessageActivity.class, messages).setup().get();
        waitFor(() -> list.getAdapter().getData().size() == 1);
        assertEquals("留言一条", text(row(list, 0), R.id.tv_message));
    }

    // ---- helpers ----

    private static String seedTrend(String createrId, String content, String filePath) {
        // Builds a trends row from the author id, the content, a comma-joined list of file names
        // (empty for none) and the store's current time. It returns the id the store assigned, as
        // a String.
        Map<String, Object> trend = new LinkedHashMap<>();
        trend.put("creater_id", createrId);
        trend.put("content", content);
        trend.put("filePath", filePath);
        trend.put("creater_time", server.Store.now());
        // The insert runs while holding the store's monitor, so it does not interleave with other
        // code synchronized on the same store.
        synchronized (SERVER.store) {
            return (String) SERVER.store.insert("trends", trend).get("id");
        }
    }

    /** The feed screen, once its first row is the given trend. */
    private static <A extends BasePullRefreshTitleActivity<Trend, ?>> A openFeed(Class<A> type, String firstId) throws Exception {
        // Besides matching the first id, the wait needs row 0's view holder, because row() returns
        // null before layout.
        A feed = Robolectric.buildActivity(type).setup().get();
        waitFor(() -> !rows(feed).isEmpty() && String.valueOf(rows(feed).get(0).id).equals(firstId)
                && row(feed, 0) != null);
        return feed;
    }

    private static <T> List<T> rows(BasePullRefreshTitleActivity<T, ?> screen) {
        // Returns a copy, so later changes to the adapter's list do not alter the list a caller is
        // checking.
        return new ArrayList<>(screen.getAdapter().getData());
    }

    /** The laid-out view of adapter position i (headers included). */
    private static View row(BasePullRefreshTitleActivity<?, ?> screen, int position) {
        RecyclerView list = screen.getRecyclerView();
        // findViewHolderForAdapterPosition gives null for positions that are not laid out, which
        // row passes on to the caller.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The text of a view of the row, or null while the row is not (yet) one that has it. */
    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // Returns null when the row lacks the view, for example a header row asked for a message
        // field. This lets a waitFor keep polling instead of throwing.
        return view == null ? null : view.getText().toString();
    }

    /**
     * Waits for both the fragment under the tag and its Dialog, because the fragment can be found
     * before its dialog exists. The unchecked cast relies on the caller's type matching the
     * fragment.
     */
    @SuppressWarnings("unchecked")
    private static <D extends DialogFragment> D waitForDialog(FragmentActivity screen, String tag) throws Exception {
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        return (D) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The row's arrow menu, the action, and yes in the confirmation. */
    private static void menuAction(BasePullRefreshTitleActivity<Trend, ?> feed, int position, int action, String tag) throws Exception {
        // The arrow opens a popup, and the action is found in the application's latest popup
        // window. The confirm dialog is found by its tag and its positive button is clicked.
        row(feed, position).findViewById(R.id.iv_arrow).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(action).performClick();
        DialogFragment confirm = waitForDialog(feed, tag);
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }
}

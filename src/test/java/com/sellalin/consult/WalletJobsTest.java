/*
 * Runs the wallet, voucher, collection, web-collect and emergency screens against the test
 * server's store. Each test signs in, seeds or reads store tables and builds the screen with
 * Robolectric. It drives the screen through clicks or touch events, then waits for a toast, a
 * started intent or a store row. The helpers follow one pattern: call layout(), find a view in the
 * RecyclerView or popup, click, and poll with waitFor. collect uses the app's own Retrofit client,
 * so collection rows have the shape the app sends. recordingFile reaches into EmergencyActivity by
 * reflection to find the file its recorder writes.
 */
package com.sellalin.consult;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.LoginData;
import com.sellalin.consult.ui.common.CollectionListActivity;
import com.sellalin.consult.ui.common.CommunityDetailActivity;
import com.sellalin.consult.ui.common.EmergencyActivity;
import com.sellalin.consult.ui.common.MineWalletActivity;
import com.sellalin.consult.ui.common.TrendDetailActivity1;
import com.sellalin.consult.ui.common.VoucherListActivity;
import com.sellalin.consult.ui.common.WebActivity;
import com.sellalin.consult.ui.common.WebShareActivity;
import com.sellalin.consult.view.dialog.ConfirmMessageDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet jobs 47-52: paid time, vouchers, collections, collect from the web view, emergency call and voice clip. */
public class WalletJobsTest extends JobTestBase {

    @Test
    public void walletShowsTheUsersPaidTime() throws Exception {
        LoginData me = signIn("4");
        Map<String, Object> paid = new LinkedHashMap<>();
        paid.put("user_id", me.id);
        // 95 is this user's remaining paid length. The wallet must show it as exactly "95".
        paid.put("recharge_surplus_length", 95);
        SERVER.store.insert("paylengths", paid);

        Activity wallet = Robolectric.buildActivity(MineWalletActivity.class).setup().get();
        TextView remain = wallet.findViewById(R.id.tv_pay_duration_remain);
        waitFor(() -> "95".equals(remain.getText().toString()));
    }

    @Test
    public void aVoucherIsClaimedOnceAndASecondClaimOfItIsRefused() throws Exception {
        LoginData me = signIn("4");
        // Both screens load before any claim. stale keeps the list as it was first loaded, so its
        // claim of the 50 voucher reaches the server after the first claim has succeeded.
        VoucherListActivity screen = Robolectric.buildActivity(VoucherListActivity.class).setup().get();
        VoucherListActivity stale = Robolectric.buildActivity(VoucherListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        RecyclerView staleList = stale.findViewById(R.id.rv_list);
        waitFor(() -> texts(list, R.id.tv_value).size() == 3 && texts(staleList, R.id.tv_value).size() == 3);
        // The list holds two claimable vouchers and one expired one, in that order.
        assertEquals(Arrays.asList("点击领取", "点击领取", "已过期"), texts(list, R.id.tv_voucher_tip));

        // Tapping the 20 voucher's card opens no confirm dialog.
        click(row(list, "20", R.id.iv_card));
        assertNull(screen.getSupportFragmentManager().findFragmentByTag(ConfirmMessageDialog.TAG));

        // The 50 voucher asks for confirmation. After yes, its tip changes to claimed and the
        // user's voucher row gets status "1".
        click(row(list, "50", R.id.iv_card));
        confirm(screen);
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("已领取", "点击领取", "已过期"), texts(list, R.id.tv_voucher_tip));
        Map<String, Object> claimed = SERVER.store.where("vouchers", "user_id", me.id).get(0);
        assertEquals("1", claimed.get("status"));

        // The stale screen still offers the 50 voucher. The server refuses with its
        // already-claimed message, and this user still has exactly one row with status "1".
        click(row(staleList, "50", R.id.iv_card));
        confirm(stale);
        waitFor(() -> "该代金券已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, SERVER.store.where("vouchers", "status", "1").stream()
                .filter(v -> me.id.equals(v.get("user_id"))).count());
    }

    @Test
    public void collectionsOfEachTypeAreListedAndEachOpensItsScreen() throws Exception {
        LoginData me = signIn("4");
        // The dailies and learns rows supply real ids for types 3 and 4. The trend and post use
        // the bare ids 41 and 42, which only travel in the started intents.
        Map<String, Object> daily = SERVER.store.insert("dailies", item("如何缓解考试焦虑", "<p>深呼吸</p>"));
        Map<String, Object> learn = SERVER.store.insert("learns", item("情绪管理手册", "<p>第一章</p>"));
        collect(me, 41, "今天的心情", "1");
        collect(me, 42, "个案讨论", "2");
        collect(me, Long.parseLong(daily.get("id").toString()), "如何缓解考试焦虑", "3");
        collect(me, Long.parseLong(learn.get("id").toString()), "情绪管理手册", "4");

        CollectionListActivity activity = Robolectric.buildActivity(CollectionListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitFor(() -> texts(list, R.id.tv_title).size() == 4);
        // The list shows the newest collection first, the reverse of the collect calls. Each row
        // has the label for its collection_type, from 4 down to 1.
        assertEquals(Arrays.asList("情绪管理手册", "如何缓解考试焦虑", "个案讨论", "今天的心情"), texts(list, R.id.tv_title));
        assertEquals(Arrays.asList("学习资料", "每日推荐", "专业社区", "社区动态"), texts(list, R.id.tv_type));

        // Position 3 is the oldest, the trend. Each type starts its own screen: a trend opens
        // TrendDetailActivity1 with KEY_TREND_ID, a post opens CommunityDetailActivity with
        // KEY_MAJOR_ID, and daily or learning items open WebActivity with the stored HTML.
        Intent trend = open(activity, list, 3);
        assertEquals(TrendDetailActivity1.class.getName(), trend.getComponent().getClassName());
        assertEquals(41L, trend.getLongExtra("KEY_TREND_ID", 0));
        Intent post = open(activity, list, 2);
        assertEquals(CommunityDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(42L, post.getLongExtra("KEY_MAJOR_ID", 0));
        Intent dailyPage = open(activity, list, 1);
        assertEquals(WebActivity.class.getName(), dailyPage.getComponent().getClassName());
        assertEquals("<p>深呼吸</p>", dailyPage.getStringExtra("HTML_CONTENT_DATA"));
        Intent learnPage = open(activity, list, 0);
        assertEquals("情绪管理手册", learnPage.getStringExtra("HTML_TITLE"));
        assertEquals("<p>第一章</p>", learnPage.getStringExtra("HTML_CONTENT_DATA"));
    }

    @Test
    public void theWebViewsCollectSavesTheArticleOnTheServer() throws Exception {
        LoginData me = signIn("4");
        // A plain Activity serves only as the caller of WebShareActivity.start. The page is then
        // built from the intent that start recorded.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        WebShareActivity.start(home, 77L, "如何缓解考试焦虑", "<p>深呼吸</p>", "3", true);
        Intent shown = shadowOf(home).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(WebShareActivity.class, shown).setup().get();

        // The right title-bar button saves a collection with the id, title and type given to
        // start. The id 77 comes back from the store as the string "77".
        click(page.findViewById(R.id.ly_title_right));
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> saved = SERVER.store.where("collections", "user_id", me.id).get(0);
        assertEquals("77", saved.get("collection_id"));
        assertEquals("如何缓解考试焦虑", saved.get("collection_title"));
        assertEquals("3", saved.get("collection_type"));
    }

    @Test
    public void theEmergencyScreenListsTheServersNumbersAndDialsThePickedOne() throws Exception {
        signIn("4");
        // Granting CALL_PHONE lets the picked number be dialled. The test without the grant below
        // expects no call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        EmergencyActivity activity = Robolectric.buildActivity(EmergencyActivity.class).setup().get();
        // Clicks again on every check until the application has a popup, so the test does not
        // depend on when a click is first able to open it.
        waitFor(() -> {
            activity.findViewById(R.id.btn_emergency_call).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup phones = popup.getContentView().findViewById(R.id.ly_phones);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < phones.getChildCount(); i++) {
            shown.add(((TextView) phones.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("心理援助热线 4001619995", "客服电话 01062345678", "紧急联系人 13800000999"), shown);

        // Tapping the second entry starts ACTION_CALL with a tel: URI built from the number alone,
        // without its label.
        click(phones.getChildAt(1));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:01062345678", call.getDataString());
    }

    @Test
    public void aRecordedClipReachesTheServerThroughUploadAndRescueSave() throws Exception {
        LoginData me = signIn("4");
        EmergencyActivity activity = Robolectric.buildActivity(EmergencyActivity.class).setup().get();
        View button = activity.findViewById(R.id.audioRecordBtn);
        // Pressing the button starts recording and switches the label to the end-recording text.
        touch(button, MotionEvent.ACTION_DOWN);
        assertEquals(activity.getString(R.string.record_audio_end), ((TextView) button).getText().toString());
        byte[] clip = "AAC clip from the microphone".getBytes(StandardCharsets.UTF_8);
        // The clip bytes are written into the recorder's file between press and release. The
        // release then uploads exactly these bytes.
        try (FileOutputStream out = new FileOutputStream(recordingFile(activity))) {
            out.write(clip); // what the microphone gives MediaRecorder on a device
        }
        touch(button, MotionEvent.ACTION_UP);

        waitFor(() -> "录音上传成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> rescue = SERVER.store.where("rescues", "creater_id", me.id).get(0);
        // The rescue row's fileNames names the uploaded file, whose stored bytes must equal the
        // clip.
        assertArrayEquals(clip, SERVER.store.files.get(rescue.get("fileNames").toString()));
    }

    @Test
    public void noDialWithoutCallPermissionAndAClipSlidAwayIsNotUploaded() throws Exception {
        LoginData me = signIn("4");
        EmergencyActivity activity = Robolectric.buildActivity(EmergencyActivity.class).setup().get();
        waitFor(() -> {
            activity.findViewById(R.id.btn_emergency_call).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        ViewGroup phones = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.ly_phones);
        // Without the CALL_PHONE grant, tapping a number starts no activity.
        click(phones.getChildAt(0));
        assertNull(shadowOf(activity).getNextStartedActivity());

        View button = activity.findViewById(R.id.audioRecordBtn);
        touch(button, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutPlayAudio).getVisibility());
        File clip = recordingFile(activity);
        // While the button is held, the pointer moves 41 pixels above the button's top edge. The
        // tip switches to the cancel text.
        int[] at = new int[2];
        button.getLocationOnScreen(at);
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, at[0] + 1, at[1] - 41, 0));
        assertEquals(activity.getString(R.string.recording_cancel_tip),
                ((TextView) activity.findViewById(R.id.timer_tip)).getText().toString());
        // Releasing at the same point cancels the recording. The label resets, the play layout
        // hides, the recorded file is deleted and no rescue row is written.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + 1, at[1] - 41, 0));
        layout();
        assertEquals(activity.getString(R.string.start_record), ((TextView) button).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutPlayAudio).getVisibility());
        assertFalse(clip.exists());
        assertTrue(SERVER.store.where("rescues", "creater_id", me.id).isEmpty());
    }

    @Test
    public void aCollectedItemThatIsGoneShowsTheEmptyOrServerMessage() throws Exception {
        LoginData me = signIn("4");
        // Both collections point at daily and learning ids that have no rows in the store.
        collect(me, 990001, "已删除的推荐", "3");
        collect(me, 990002, "已删除的资料", "4");
        CollectionListActivity activity = Robolectric.buildActivity(CollectionListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitFor(() -> texts(list, R.id.tv_title).size() == 2);

        // Position 1 is the older one, the daily, and shows the empty-content toast. Position 0,
        // the learning item, shows the server's not-found message, and neither opens a screen.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_content));
        waitFor(() -> "内容为空".equals(ShadowToast.getTextOfLatestToast()));
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_content));
        waitFor(() -> "资料不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    // ---- helpers ----

    /** The view of the row whose tv_value shows this amount. */
    private static View row(RecyclerView list, String value, int id) {
        // Scans the laid-out children and matches on the amount text shown. It throws
        // AssertionError when no row shows that value.
        layout();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.tv_value);
            if (shown != null && value.equals(shown.getText().toString())) {
                return list.getChildAt(i).findViewById(id);
            }
        }
        throw new AssertionError("no voucher of " + value);
    }

    private static void confirm(VoucherListActivity activity) {
        // Must be called only after the dialog has opened, since the fragment lookup by tag is
        // used without a null check.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(ConfirmMessageDialog.TAG);
        click(((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static Map<String, Object> item(String title, String content) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("title", title);
        row.put("content", content);
        return row;
    }

    /** A collection made through the app's own client, as the trend, post, daily and learning screens send it. */
    private static void collect(LoginData user, long id, String title, String type) {
        // blockingSingle waits for the response. The server's success field must be the string
        // "true".
        assertEquals("true", RetrofitClient.getInstance().getApiService()
                .saveCollection(user.id, id, title, type).blockingSingle().success);
    }

    /** Taps a collection row and returns the screen it starts. */
    private static Intent open(Activity activity, RecyclerView list, int position) throws Exception {
        // The one-element array keeps the intent the lambda polled, because getNextStartedActivity
        // removes each intent it returns.
        layout();
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rl_content));
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Sends one event at the view's center in screen coordinates, with equal down and event times,
     * then lays out.
     */
    private static void touch(View view, int action) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        layout();
    }

    /** The file the NIM recorder's MediaRecorder writes to (the host's MediaRecorder records nothing). */
    private static File recordingFile(EmergencyActivity activity) throws Exception {
        // Reads EmergencyActivity's private recorder field, then that object's private audioFile
        // field. getDeclaredField throws NoSuchFieldException if either name changes.
        Field recorder = EmergencyActivity.class.getDeclaredField("recorder");
        recorder.setAccessible(true);
        Object audioRecorder = recorder.get(activity);
        Field file = audioRecorder.getClass().getDeclaredField("audioFile");
        file.setAccessible(true);
        return (File) file.get(audioRecorder);
    }
}

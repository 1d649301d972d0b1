/*
 * Runs the community jobs as evaluators under Robolectric. consultReport, post and comment put
 * content straight into the test server's store. Screens are then built, rows and popup actions
 * tapped, and results checked both on screen and in the store. A screen opened by a tap is built
 * from the queued intent of the screen that started it, and results between screens are handed
 * over by hand. Row texts come from the attached rows in child order, or from the adapter data
 * when rows past the screen must count.
 */
package com.sellalin.consult;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sellalin.consult.data.model.LoginData;
import com.sellalin.consult.data.model.Major;
import com.sellalin.consult.data.model.Report;
import com.sellalin.consult.ui.common.CollectionListActivity;
import com.sellalin.consult.ui.common.CommunityActivity;
import com.sellalin.consult.ui.common.CommunityDetailActivity;
import com.sellalin.consult.ui.common.CommunityMessageActivity;
import com.sellalin.consult.ui.common.CommunityShareActivity;
import com.sellalin.consult.ui.common.ConsultReportDetailActivity;
import com.sellalin.consult.ui.common.ConsultReportListActivity;
import com.sellalin.consult.view.dialog.MessageInputDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Professional community jobs 23-28 (as an evaluator): posts, like and comment, delete / hide / report, collect, detail, share. */
public class CommunityJobsTest extends JobTestBase {

    @Test
    public void aCaseSharedFromAReportShowsAsAPost() throws Exception {
        // Every job here signs in with user type 3, the evaluator.
        LoginData evaluator = signIn("3");
        String caseId = consultReport(evaluator, "考试焦虑个案");
        CommunityActivity community = Robolectric.buildActivity(CommunityActivity.class).setup().get();
        // The title's right button opens the share screen, and its intent is taken from the
        // community screen's queue.
        click(community.findViewById(R.id.ly_title_right));
        CommunityShareActivity share = Robolectric.buildActivity(CommunityShareActivity.class,
                shadowOf(community).getNextStartedActivity()).setup().get();

        click(share.findViewById(R.id.tv_report_name));
        Intent pick = shadowOf(share).getNextStartedActivity();
        // The report list is opened in pick mode.
        assertTrue(pick.getBooleanExtra("KEY_IS_SELECT", false));
        ConsultReportListActivity reports = Robolectric.buildActivity(ConsultReportListActivity.class, pick).setup().get();
        RecyclerView rows = reports.findViewById(R.id.rv_list);
        waitFor(() -> visibleTexts(rows, R.id.tv_template_name).contains("考试焦虑个案"));
        // Tapping a row's status icon picks that report and finishes the list.
        rowView(rows, visibleTexts(rows, R.id.tv_template_name).indexOf("考试焦虑个案"), R.id.iv_status).performClick();
        assertTrue(reports.isFinishing());
        // Separately built activities do not exchange results, so the list's result is fed to the
        // share screen directly, with the pick intent as the request.
        shadowOf(share).receiveResult(pick, shadowOf(reports).getResultCode(), shadowOf(reports).getResultIntent());
        assertEquals("考试焦虑个案", ((TextView) share.findViewById(R.id.tv_report_name)).getText().toString());

        ((EditText) share.findViewById(R.id.et_content)).setText("分享一个考试焦虑的咨询案例");
        click(share.findViewById(R.id.ly_title_right));
        // The share goes to the server, and the screen finishes once it succeeds.
        waitFor(share::isFinishing);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The stored post points to the picked report through case_id.
        assertEquals(caseId, SERVER.store.find("majors", "content", "分享一个考试焦虑的咨询案例").get("case_id"));

        // A new community screen loads the list again, now including the post.
        CommunityActivity again = Robolectric.buildActivity(CommunityActivity.class).setup().get();
        RecyclerView posts = again.findViewById(R.id.rv_list);
        waitFor(() -> visibleTexts(posts, R.id.tv_text).contains("分享一个考试焦虑的咨询案例"));
        int row = visibleTexts(posts, R.id.tv_text).indexOf("分享一个考试焦虑的咨询案例");
        // The row index found in tv_text is reused for tv_case_info and tv_name. The three lists
        // line up only while every attached row shows all three views.
        assertEquals("考试焦虑个案", visibleTexts(posts, R.id.tv_case_info).get(row));
        assertEquals(evaluator.name, visibleTexts(posts, R.id.tv_name).get(row));
    }

    @Test
    public void aLikeAndACommentRaiseTheCountsAndShowInTheDetailAndTheMessages() throws Exception {
        LoginData evaluator = signIn("3");
        String id = post(evaluator, "大家怎么看待青少年网络成瘾？", consultReport(evaluator, "网络成瘾个案"));
        CommunityActivity community = Robolectric.buildActivity(CommunityActivity.class).setup().get();
        RecyclerView posts = community.findViewById(R.id.rv_list);
        waitFor(() -> visibleTexts(posts, R.id.tv_text).contains("大家怎么看待青少年网络成瘾？"));
        int row = visibleTexts(posts, R.id.tv_text).indexOf("大家怎么看待青少年网络成瘾？");

        rowView(posts, row, R.id.tv_like).performClick();
        // The like count text turns to 1 once the server confirms the like.
        waitFor(() -> visibleTexts(posts, R.id.tv_like).get(row).equals("1"));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        rowView(posts, row, R.id.tv_msg).performClick();
        layout();
        // tv_msg opens the message input dialog, which is found by its tag once layout has run.
        DialogFragment input = (DialogFragment) community.getSupportFragmentManager().findFragmentByTag(MessageInputDialog.TAG);
        ((EditText) input.getView().findViewById(R.id.et_message)).setText("可以从家庭关系入手");
        input.getView().findViewById(R.id.btn_send).performClick();
        waitFor(() -> visibleTexts(posts, R.id.tv_msg).get(row).equals("1"));
        // The like and the comment each add a row in major_messages for this post.
        assertEquals(2, SERVER.store.where("major_messages", "community_id", id).size());

        rowView(posts, row, R.id.root).performClick();
        CommunityDetailActivity detail = Robolectric.buildActivity(CommunityDetailActivity.class,
                shadowOf(community).getNextStartedActivity()).setup().get();
        RecyclerView messages = detail.findViewById(R.id.rv_list);
        waitFor(() -> visibleTexts(messages, R.id.tv_message).contains("可以从家庭关系入手"));
        assertEquals("大家怎么看待青少年网络成瘾？", ((TextView) detail.findViewById(R.id.tv_text)).getText().toString());
        // Both message rows name the evaluator, once for the like and once for the comment.
        assertEquals(Arrays.asList(evaluator.name, evaluator.name), visibleTexts(messages, R.id.tv_create_name));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityMessageActivity.class);
        // The message screen takes the post id as a long extra.
        intent.putExtra("KEY_MAJOR_ID", Long.parseLong(id));
        CommunityMessageActivity list = Robolectric.buildActivity(CommunityMessageActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitFor(() -> visibleTexts(rows, R.id.tv_create_name).size() == 2);
        // Of the two rows, exactly one shows the like icon.
        assertEquals(1, visible(rows, R.id.iv_like));
        assertTrue(visibleTexts(rows, R.id.tv_message).contains("可以从家庭关系入手"));
    }

    @Test
    public void thePostDetailOpensItsCase() throws Exception {
        LoginData evaluator = signIn("3");
        post(evaluator, "一个厌学的案例", consultReport(evaluator, "厌学个案"));
        CommunityActivity community = Robolectric.buildActivity(CommunityActivity.class).setup().get();
        RecyclerView posts = community.findViewById(R.id.rv_list);
        waitFor(() -> visibleTexts(posts, R.id.tv_text).contains("一个厌学的案例"));
        rowView(posts, visibleTexts(posts, R.id.tv_text).indexOf("一个厌学的案例"), R.id.root).performClick();
        CommunityDetailActivity detail = Robolectric.buildActivity(CommunityDetailActivity.class,
                shadowOf(community).getNextStartedActivity()).setup().get();
        layout();
        TextView caseInfo = detail.findViewById(R.id.tv_case_info);
        // The detail shows the linked report's name as its case line.
        assertEquals("厌学个案", caseInfo.getText().toString());

        caseInfo.performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        // Opened from a post, the report detail runs in case mode.
        assertTrue(open.getBooleanExtra("KEY_CASE_INFO", false));
        ConsultReportDetailActivity report = Robolectric.buildActivity(ConsultReportDetailActivity.class, open).setup().get();
        layout();
        assertEquals("案例详情", ((TextView) report.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("厌学个案", ((TextView) report.findViewById(R.id.tv_report_name)).getText().toString());
        // Case mode hides the info block and the evaluator's buttons. It still lists the filled
        // fields, such as the one consultReport stores.
        assertEquals(View.GONE, report.findViewById(R.id.rl_info).getVisibility());
        assertEquals(View.GONE, report.findViewById(R.id.ll_evaluator_operate).getVisibility());
        assertTrue(texts(report.findViewById(R.id.ll_template)).contains("初二学生，由母亲陪同"));
    }

    @Test
    public void deleteAndHideRemovePosts() throws Exception {
        LoginData other = signIn("3");
        String theirs = post(other, "别人的帖子", consultReport(other, "他人个案"));
        // Posts come from two accounts: the delete below targets the later account's post, and the
        // shield targets the earlier one's.
        LoginData evaluator = signIn("3");
        String mine = post(evaluator, "我的帖子", consultReport(evaluator, "我的个案"));
        post(evaluator, "我的另一条帖子", consultReport(evaluator, "我的另一个案"));
        CommunityActivity community = Robolectric.buildActivity(CommunityActivity.class).setup().get();
        RecyclerView posts = community.findViewById(R.id.rv_list);
        // shown reads the adapter, so posts below the screen count too.
        waitFor(() -> shown(community).containsAll(Arrays.asList("别人的帖子", "我的帖子")));

        action(community, posts, "我的帖子", R.id.tv_action_delete);
        // Each action first asks in a dialog fragment tagged by its action, for example delete
        // confirm.
        assertEquals("是否删除该动态？", dialogMessage(community, "delete confirm"));
        confirm(community, "delete confirm");
        waitFor(() -> !shown(community).contains("我的帖子"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting removes the post from the server.
        assertNull(SERVER.store.find("majors", "id", mine));

        action(community, posts, "别人的帖子", R.id.tv_action_shield);
        assertEquals("是否屏蔽该动态？", dialogMessage(community, "shield confirm"));
        confirm(community, "shield confirm");
        // Shielding only hides the post from this user's list. A new screen still leaves it out
        // while the server keeps the row.
        waitFor(() -> !shown(community).contains("别人的帖子"));
        assertEquals("屏蔽成功", ShadowToast.getTextOfLatestToast());

        CommunityActivity again = Robolectric.buildActivity(CommunityActivity.class).setup().get();
        waitFor(() -> shown(again).contains("我的另一条帖子"));
        assertFalse(shown(again).contains("别人的帖子"));
        assertTrue(SERVER.store.find("majors", "id", theirs) != null);
    }

    @Test
    public void reportAndCollectReachTheServer() throws Exception {
        LoginData other = signIn("3");
        String theirs = post(other, "一条不妥的帖子", consultReport(other, "某个案"));
        LoginData evaluator = signIn("3");
        CommunityActivity community = Robolectric.buildActivity(CommunityActivity.class).setup().get();
        RecyclerView posts = community.findViewById(R.id.rv_list);
        waitFor(() -> visibleTexts(posts, R.id.tv_text).contains("一条不妥的帖子"));

        action(community, posts, "一条不妥的帖子", R.id.tv_action_accuse);
        assertEquals("是否举报该动态？", dialogMessage(community, "accusation confirm"));
        confirm(community, "accusation confirm");
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> accusation = SERVER.store.find("major_accusations", "source_id", theirs);
        // The accusation records the post as source_id and the reporter as user_id.
        assertEquals(evaluator.id, accusation.get("user_id"));

        action(community, posts, "一条不妥的帖子", R.id.tv_action_collect);
        // Collecting goes through without a confirm dialog.
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> collection = SERVER.store.find("collections", "collection_id", theirs);
        assertEquals(evaluator.id, collection.get("user_id"));
        // The collection row stores type 2 and takes the post's text as its title.
        assertEquals("2", collection.get("collection_type"));
        assertEquals("一条不妥的帖子", collection.get("collection_title"));
        // Unlike shielding, collecting keeps the post in the list.
        assertTrue(visibleTexts(posts, R.id.tv_text).contains("一条不妥的帖子"));
    }

    @Test
    public void aCollectedPostOpensFromTheCollectionsAndKeepsItsOwnMessagesOnRefresh() throws Exception {
        LoginData other = signIn("3");
        String first = post(other, "第一条收藏的帖子", consultReport(other, "甲个案"));
        String second = post(other, "第二条收藏的帖子", consultReport(other, "乙个案"));
        // Each post gets its own comment, so a detail that showed the other post's comment would
        // be caught.
        comment(other, first, "甲的留言");
        comment(other, second, "乙的留言");
        // Another evaluator does the collecting.
        signIn("3");
        CommunityActivity community = Robolectric.buildActivity(CommunityActivity.class).setup().get();
        RecyclerView posts = community.findViewById(R.id.rv_list);
        waitFor(() -> shown(community).contains("第一条收藏的帖子") && shown(community).contains("第二条收藏的帖子"));
        action(community, posts, "第一条收藏的帖子", R.id.tv_action_collect);
        waitFor(() -> SERVER.store.find("collections", "collection_id", first) != null);
        action(community, posts, "第二条收藏的帖子", R.id.tv_action_collect);
        waitFor(() -> SERVER.store.find("collections", "collection_id", second) != null);

        CollectionListActivity collections = Robolectric.buildActivity(CollectionListActivity.class).setup().get();
        RecyclerView rows = collections.findViewById(R.id.rv_list);
        // Both collections are listed with the later one first: row 0 opens second, row 1 opens
        // first.
        waitFor(() -> texts(rows, R.id.tv_title).size() == 2);
        for (int i = 0; i < 2; i++) {
            String id = i == 0 ? second : first;
            String own = i == 0 ? "乙的留言" : "甲的留言";
            click(rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.rl_content));
            CommunityDetailActivity detail = Robolectric.buildActivity(CommunityDetailActivity.class,
                    shadowOf(collections).getNextStartedActivity()).setup().get();
            RecyclerView messages = detail.findViewById(R.id.rv_list);
            // The detail shows only its own post's comment.
            waitFor(() -> visibleTexts(messages, R.id.tv_message).equals(Arrays.asList(own)));

            String later = "刷新后的留言" + i;
            // A comment added on the server after the detail opened. refreshData must load it
            // above the older one and must not pick up the other post's messages.
            comment(other, id, later);
            detail.refreshData();
            waitFor(() -> visibleTexts(messages, R.id.tv_message).equals(Arrays.asList(later, own)));
        }
    }

    @Test
    public void sharingIsRefusedWithoutAReportOrText() throws Exception {
        LoginData evaluator = signIn("3");
        // The post count before the attempts; neither refused share may add a row.
        int posts = SERVER.store.table("majors").size();
        // Without a report extra, the share screen starts with no report.
        CommunityShareActivity share = Robolectric.buildActivity(CommunityShareActivity.class).setup().get();
        ((EditText) share.findViewById(R.id.et_content)).setText("没有选报告");
        click(share.findViewById(R.id.ly_title_right));
        // A missing report is refused even though text is given.
        assertEquals(share.getString(R.string.prompt_select_consult_report), ShadowToast.getTextOfLatestToast());

        Report report = new Report();
        report.id = Long.parseLong(consultReport(evaluator, "某个案"));
        report.template_name = "某个案";
        Intent fromDetail = new Intent(RuntimeEnvironment.getApplication(), CommunityShareActivity.class);
        // Passing the report as KEY_REPORT_DATA preselects it.
        fromDetail.putExtra("KEY_REPORT_DATA", report);
        CommunityShareActivity withReport = Robolectric.buildActivity(CommunityShareActivity.class, fromDetail).setup().get();
        ((EditText) withReport.findViewById(R.id.et_content)).setText("   ");
        // Text made only of spaces is refused as empty.
        click(withReport.findViewById(R.id.ly_title_right));
        assertEquals(share.getString(R.string.hint_input_content), ShadowToast.getTextOfLatestToast());
        // A refusal keeps the screen open and stores nothing.
        assertFalse(share.isFinishing() || withReport.isFinishing());
        assertEquals(posts, SERVER.store.table("majors").size());
    }

    // ---- helpers: server-side content, taps on rows and popups, what the screens show ----

    /** A consult report the evaluator uploaded (as ReportApi stores it), with one filled field; its id. */
    private static String consultReport(LoginData evaluator, String title) {
        // Builds a report row and one content row, linked by the record's generated id, and
        // returns that id as a string.
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("template_id", "102");
        record.put("template_type", "2");
        record.put("template_name", title);
        record.put("status", "2");
        record.put("creater_id", evaluator.id);
        record.put("creater_name", evaluator.username);
        record.put("creater_real_name", evaluator.name);
        record.put("evaluator_id", evaluator.id);
        record.put("evaluator_name", evaluator.username);
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("template_id", "102");
        content.put("template_content_id", "1021");
        content.put("content_title", "来访者情况");
        content.put("content_value", "初二学生，由母亲陪同");
        content.put("content_sort", "0");
        // The content needs the record's id, so the record is inserted first; one lock covers both
        // inserts.
        synchronized (SERVER.store) {
            record = SERVER.store.insert("records", record);
            content.put("record_id", record.get("id"));
            SERVER.store.insert("record_contents", content);
        }
        return (String) record.get("id");
    }

    /** A post the user shared (as MajorApi stores it); its id. */
    private static String post(LoginData user, String text, String caseId) {
        // Author fields are copied from the login, so the post shows that user's name in the list.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("content", text);
        row.put("case_id", caseId);
        row.put("creater_id", user.id);
        row.put("creater_name", user.username);
        row.put("creater_real_name", user.name);
        row.put("creater_type", user.user_type);
        row.put("creater_time", "2019-05-06 10:00:00");
        synchronized (SERVER.store) {
            return (String) SERVER.store.insert("majors", row).get("id");
        }
    }

    /** A comment on a post (as MajorApi stores it). */
    private static void comment(LoginData user, String postId, String text) {
        // Comments go into major_messages with type 2, the same table that holds the like in the
        // like test.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("community_id", postId);
        row.put("type", "2");
        row.put("content", text);
        row.put("creater_id", user.id);
        row.put("creater_name", user.username);
        row.put("creater_real_name", user.name);
        synchronized (SERVER.store) {
            SERVER.store.insert("major_messages", row);
        }
    }

    /** The texts of the posts the list holds (rows past the screen included). */
    private static List<String> shown(CommunityActivity community) {
        // Runs layout first, then collects the adapter's post texts in adapter order.
        layout();
        List<String> found = new ArrayList<>();
        for (Major major : community.getAdapter().getData()) {
            found.add(major.content);
        }
        return found;
    }

    /** Opens the action popup of the post with this text and taps an action in it. */
    private static void action(CommunityActivity community, RecyclerView posts, String text, int actionId) {
        // The index in the adapter data doubles as the row's position. The arrow opens the row's
        // action popup, which is read back as the application's latest popup.
        rowView(posts, shown(community).indexOf(text), R.id.iv_arrow).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(actionId).performClick();
        // Layout after the tap lets a dialog opened by the action be found by tag.
        layout();
    }

    private static String dialogMessage(FragmentActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // android.R.id.message is the AlertDialog's message text view.
        return ((TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static void confirm(FragmentActivity activity, String tag) {
        // The dialog is a DialogFragment wrapping an AlertDialog, and its positive button confirms
        // the action.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static View rowView(RecyclerView list, int position, int id) {
        // Scrolling first attaches the row, since an off-screen row has no view holder.
        list.scrollToPosition(position);
        layout();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static List<String> visibleTexts(RecyclerView list, int id) {
        layout();
        List<String> found = new ArrayList<>();
        // Only attached rows are read, in child order, and rows whose view is hidden are skipped,
        // so indexes can shift.
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
                found.add(((TextView) view).getText().toString());
            }
        }
        return found;
    }

    private static int visible(RecyclerView list, int id) {
        layout();
        int count = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            // Counts attached rows where the view exists and is visible.
            if (view != null && view.getVisibility() == View.VISIBLE) {
                count++;
            }
        }
        return count;
    }
}

/*
 * Drives the consult and evaluation report screens end to end under Robolectric against SERVER's
 * tables records, record_contents, record_cells, record_annotations and reservations. Tests sign
 * in a customer with "4" and an evaluator with "3" and link them with book. Before checking
 * screens as the customer, they store the customer's login again. An activity another one starts
 * is built by hand from the intent its shadow captured, and any result is passed back with
 * receiveResult. Template fields are found by title through field, choices through option, and
 * dialogs by fragment tag. Fixture reports are made through the real editor by draftConsultReport;
 * uploadedConsultReport then edits the server row directly.
 */
package com.sellalin.consult;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellalin.consult.data.model.LoginData;
import com.sellalin.consult.ui.common.ChatActivity;
import com.sellalin.consult.ui.common.ConsultReportDetailActivity;
import com.sellalin.consult.ui.common.ConsultReportEditActivity;
import com.sellalin.consult.ui.common.ConsultReportListActivity;
import com.sellalin.consult.ui.common.CustomerListActivity;
import com.sellalin.consult.ui.common.EvaluationReportDetailActivity;
import com.sellalin.consult.ui.common.EvaluationReportEditActivity;
import com.sellalin.consult.ui.common.EvaluationReportListActivity;
import com.sellalin.consult.ui.common.ReportDetailActivity;
import com.sellalin.consult.ui.common.TemplateActivity;
import com.sellalin.consult.ui.common.TemplateDetailActivity;
import com.sellalin.consult.view.template.TplAddLayout;
import com.sellalin.consult.view.template.TplAtomLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import demo.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reports jobs 29-39: browse, search, create, view, edit, confirm, annotate, question and delete reports. */
public class ReportJobsTest extends JobTestBase {

    @Test
    public void evaluatorCreatesAConsultReportDraftForACustomerFromATemplate() throws Exception {
        LoginData customer = signIn("4");
        LoginData evaluator = signIn("3");
        book(customer, evaluator);
        // The controller is kept so the list can be paused and resumed later, after which it
        // should show the saved draft.
        ActivityController<ConsultReportListActivity> listController = Robolectric.buildActivity(ConsultReportListActivity.class).setup();
        ConsultReportListActivity list = listController.get();
        click(list.findViewById(R.id.tv_create));
        TemplateActivity templates = Robolectric.buildActivity(TemplateActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView rows = templates.findViewById(R.id.rv_list);
        waitFor(() -> texts(rows, R.id.tv_template_name).contains("心理咨询报告"));
        // The template row is located by its name, so the test does not depend on the order of the
        // list.
        tap(rows, texts(rows, R.id.tv_template_name).indexOf("心理咨询报告"));

        ConsultReportEditActivity edit = Robolectric.buildActivity(ConsultReportEditActivity.class,
                shadowOf(templates).getNextStartedActivity()).setup().get();
        // The "咨询评估" field appears once the template is loaded. Filling the form before then would
        // touch fields that do not exist yet.
        waitFor(() -> field(edit, "咨询评估") != null);
        ((EditText) edit.findViewById(R.id.et_report_name)).setText("王同学咨询报告");
        pickCustomer(edit, customer.name);
        assertEquals(customer.name, ((TextView) edit.findViewById(R.id.tv_customer_name)).getText().toString());
        fillConsultForm(edit);
        // The first TplAddLayout opens a dialog for a custom field. Its title and content become a
        // new field in the form, checked on the next line.
        views(edit.findViewById(R.id.ll_template), TplAddLayout.class).get(0).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_title)).setText("家庭背景");
        ((EditText) add.findViewById(R.id.et_content)).setText("父母工作繁忙");
        add.findViewById(R.id.tv_confirm).performClick();
        assertEquals("父母工作繁忙", views(field(edit, "家庭背景"), EditText.class).get(0).getText().toString());
        click(edit.findViewById(R.id.tv_draft));
        waitFor(edit::isFinishing);
        // The toast is read after the editor has finished, so it is the save's own success
        // message.
        assertEquals(edit.getString(R.string.all_save_success), ShadowToast.getTextOfLatestToast());

        Map<String, Object> record = SERVER.store.find("records", "template_name", "王同学咨询报告");
        // Status "1" is a draft. customer_id comes from the picked customer and creater_id from
        // the signed-in evaluator.
        assertEquals("1", record.get("status"));
        assertEquals(customer.id, record.get("customer_id"));
        assertEquals(evaluator.id, record.get("creater_id"));
        assertEquals("考试焦虑，失眠", content(record, "主诉问题").get("content_value"));
        assertEquals("视频", content(record, "咨询方式").get("content_value"));
        // The chosen method and the added custom field are both saved as children of the "咨询内容"
        // content row, through record_parent_content_id.
        assertEquals(content(record, "咨询内容").get("id"), content(record, "咨询方式").get("record_parent_content_id"));
        assertEquals(content(record, "咨询内容").get("id"), content(record, "家庭背景").get("record_parent_content_id"));
        // The saved draft must produce exactly four record_cells rows for this record.
        assertEquals(4, SERVER.store.where("record_cells", "record_id", (String) record.get("id")).size());

        listController.pause().resume();
        RecyclerView reports = list.findViewById(R.id.rv_list);
        waitFor(() -> texts(reports, R.id.tv_template_name).contains("王同学咨询报告"));
        // Row 0 is the only report, and status "1" is labelled "草稿".
        assertEquals("草稿", texts(reports, R.id.tv_status).get(0));
        reports.findViewHolderForAdapterPosition(0).itemView.performClick();
        ConsultReportDetailActivity detail = Robolectric.buildActivity(ConsultReportDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> field(detail, "家庭背景") != null);
        assertEquals("父母工作繁忙", views(field(detail, "家庭背景"), EditText.class).get(0).getText().toString());
        // Index 3 is the same EditText that fillConsultForm wrote inside the "咨询评估" field.
        assertEquals("紧张", views(field(detail, "咨询评估"), EditText.class).get(3).getText().toString());
    }

    @Test
    public void evaluatorEditsTheDraftAndUploadsIt() throws Exception {
        LoginData customer = signIn("4");
        LoginData evaluator = signIn("3");
        book(customer, evaluator);
        String id = draftConsultReport(customer, "李同学咨询报告");
        // The content id is taken before the edit, so the test can later show the row was updated
        // in place rather than recreated.
        String contentId = (String) content(SERVER.store.find("records", "id", id), "主诉问题").get("id");
        ConsultReportListActivity list = Robolectric.buildActivity(ConsultReportListActivity.class).setup().get();
        RecyclerView reports = list.findViewById(R.id.rv_list);
        waitFor(() -> texts(reports, R.id.tv_template_name).contains("李同学咨询报告"));
        reports.findViewHolderForAdapterPosition(0).itemView.performClick();
        ConsultReportDetailActivity detail = Robolectric.buildActivity(ConsultReportDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> field(detail, "主诉问题") != null);
        // On a draft the evaluator sees the operate bar with edit and delete.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_evaluator_operate).getVisibility());

        click(detail.findViewById(R.id.iv_edit));
        Intent editIntent = shadowOf(detail).getNextStartedActivity();
        ConsultReportEditActivity edit = Robolectric.buildActivity(ConsultReportEditActivity.class, editIntent).setup().get();
        views(field(edit, "主诉问题"), EditText.class).get(0).setText("考试焦虑已缓解");
        click(edit.findViewById(R.id.ll_consult_start_time));
        // Both times are confirmed at the picker's starting value; the tag "all" names the picker
        // fragment.
        pickTime(edit, "all");
        click(edit.findViewById(R.id.ll_consult_end_time));
        pickTime(edit, "all");
        ((EditText) edit.findViewById(R.id.et_consult_length)).setText("50");
        // The first upload only opens the "share" dialog. The report is sent by the second tap,
        // made after the share box is checked.
        click(edit.findViewById(R.id.tv_upload));
        layout();
        assertEquals("您可以选择是否将报告分享给客户或监护人？", dialogMessage(edit, "share"));
        ((CheckBox) edit.findViewById(R.id.cb_share_to_customer)).setChecked(true);
        click(edit.findViewById(R.id.tv_upload));
        waitFor(edit::isFinishing);
        // The result intent must ask the detail screen to refresh, which it does once the result
        // arrives next.
        assertTrue(ConsultReportEditActivity.needsRefresh(shadowOf(edit).getResultIntent()));

        shadowOf(detail).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        TextView length = detail.findViewById(R.id.tv_consult_length);
        // The length typed as "50" shows as "50.0", so it comes back as a decimal from the
        // reloaded record.
        waitFor(() -> length.getText().toString().equals("50.0"));
        assertEquals("考试焦虑已缓解", views(field(detail, "主诉问题"), EditText.class).get(0).getText().toString());
        Map<String, Object> record = SERVER.store.find("records", "id", id);
        // Upload moves status from "1" to "2", and the checked share box stores is_share_customer
        // "1".
        assertEquals("2", record.get("status"));
        assertEquals("1", record.get("is_share_customer"));
        assertEquals(contentId, content(record, "主诉问题").get("id"));
        // After the upload the record has five content rows.
        assertEquals(5, SERVER.store.where("record_contents", "record_id", id).size());
    }

    @Test
    public void evaluatorFindsAReportByKeyword() throws Exception {
        LoginData customer = signIn("4");
        book(customer, signIn("3"));
        draftConsultReport(customer, "赵同学咨询报告");
        draftConsultReport(customer, "钱同学咨询报告");
        ConsultReportListActivity list = Robolectric.buildActivity(ConsultReportListActivity.class).setup().get();
        RecyclerView reports = list.findViewById(R.id.rv_list);
        waitFor(() -> texts(reports, R.id.tv_template_name).size() == 2);

        ((EditText) list.findViewById(R.id.v_search_bar).findViewById(R.id.et_content)).setText("钱同学");
        waitFor(() -> texts(reports, R.id.tv_template_name).size() == 1);
        assertEquals("钱同学咨询报告", texts(reports, R.id.tv_template_name).get(0));
    }

    @Test
    public void customerSeesTheUploadedReportAndAnnotatesAValue() throws Exception {
        LoginData customer = signIn("4");
        LoginData evaluator = signIn("3");
        book(customer, evaluator);
        String id = uploadedConsultReport(customer, "孙同学咨询报告");
        // The customer's login is stored again before the screens open, because the rest of the
        // test checks them from the customer's side.
        dataSource().saveLogin(customer);
        ConsultReportListActivity list = Robolectric.buildActivity(ConsultReportListActivity.class).setup().get();
        // Customers get no bottom create bar on the list.
        assertEquals(View.GONE, list.findViewById(R.id.fl_bottom).getVisibility());
        RecyclerView reports = list.findViewById(R.id.rv_list);
        waitFor(() -> texts(reports, R.id.tv_template_name).contains("孙同学咨询报告"));
        // Status "2", set by uploadedConsultReport, is labelled "已上传".
        assertEquals("已上传", texts(reports, R.id.tv_status).get(0));
        reports.findViewHolderForAdapterPosition(0).itemView.performClick();
        ConsultReportDetailActivity detail = Robolectric.buildActivity(ConsultReportDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> field(detail, "主诉问题") != null);
        // On an uploaded report the customer sees the student bar, with confirm and question.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_student_operate).getVisibility());

        TplAtomLayout complaint = field(detail, "主诉问题");
        complaint.findViewById(R.id.iv_comment).performClick();
        layout();
        // The comment icon shows an input dialog fragment tagged "comment". Layout runs first so
        // the fragment exists before it is looked up.
        DialogFragment input = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("comment");
        views(input.getDialog().getWindow().getDecorView(), EditText.class).get(0).setText("最近睡眠好些了");
        ((AlertDialog) input.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LinearLayout comments = complaint.findViewById(R.id.ll_comment_content);
        // The new comment is appended as one child of the field's comment list once the server has
        // answered.
        waitFor(() -> comments.getChildCount() == 1);
        assertEquals("最近睡眠好些了", ((TextView) comments.getChildAt(0)).getText().toString());
        Map<String, Object> annotation = SERVER.store.where("record_annotations", "record_id", id).get(0);
        // The annotation points at the commented content row and records the customer as its
        // creator.
        assertEquals(content(SERVER.store.find("records", "id", id), "主诉问题").get("id"), annotation.get("record_content_id"));
        assertEquals(customer.id, annotation.get("creater_id"));
    }

    @Test
    public void customerConfirmsTheReportAndIsToldOnASecondConfirm() throws Exception {
        LoginData customer = signIn("4");
        LoginData evaluator = signIn("3");
        book(customer, evaluator);
        String id = uploadedConsultReport(customer, "周同学咨询报告");
        dataSource().saveLogin(customer);
        ConsultReportDetailActivity detail = openConsultDetail(id);
        click(detail.findViewById(R.id.tv_confirm));
        waitFor(detail::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // Confirming sets status "3", finishes the screen and returns RESULT_OK to the caller.
        assertEquals("3", SERVER.store.find("records", "id", id).get("status"));

        ConsultReportDetailActivity again = openConsultDetail(id);
        click(again.findViewById(R.id.tv_confirm));
        layout();
        // A second confirm on the same report shows the "alert confirm" dialog instead of
        // finishing.
        assertEquals("该报告已经确认！", dialogMessage(again, "alert confirm"));
        assertFalse(again.isFinishing());
    }

    @Test
    public void customerQuestionsTheReportInAChatWithTheEvaluator() throws Exception {
        LoginData customer = signIn("4");
        LoginData evaluator = signIn("3");
        book(customer, evaluator);
        String id = uploadedConsultReport(customer, "吴同学咨询报告");
        dataSource().saveLogin(customer);
        ConsultReportDetailActivity detail = openConsultDetail(id);
        // With no chat account set, questioning the report shows the no-account prompt and starts
        // nothing.
        Account.setAccount(null);
        click(detail.findViewById(R.id.tv_doubt));
        assertEquals(detail.getString(R.string.prompt_no_account), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        Account.setAccount(customer.username);
        click(detail.findViewById(R.id.tv_doubt));
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opens with the evaluator's username in the "account" extra, so the customer
        // talks to the report's author.
        assertEquals(evaluator.username, chat.getStringExtra("account"));
    }

    @Test
    public void customerCreatesAndEditsAnEvaluationReport() throws Exception {
        LoginData customer = signIn("4");
        ActivityController<EvaluationReportListActivity> listController = Robolectric.buildActivity(EvaluationReportListActivity.class).setup();
        EvaluationReportListActivity list = listController.get();
        click(list.findViewById(R.id.tv_create));
        TemplateActivity templates = Robolectric.buildActivity(TemplateActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView rows = templates.findViewById(R.id.rv_list);
        // The customer is offered exactly one template, so row 0 is that template.
        waitFor(() -> texts(rows, R.id.tv_template_name).equals(java.util.Collections.singletonList("儿童心理评估表")));
        tap(rows, 0);
        EvaluationReportEditActivity edit = Robolectric.buildActivity(EvaluationReportEditActivity.class,
                shadowOf(templates).getNextStartedActivity()).setup().get();
        waitFor(() -> field(edit, "量表得分") != null);
        views(field(edit, "姓名"), EditText.class).get(0).setText("小明");
        option(field(edit, "情绪状态"), "稳定").performClick();
        option(field(edit, "行为表现"), "多动").performClick();
        // Index 3 is the fourth EditText of the score field; only that one is filled.
        views(field(edit, "量表得分"), EditText.class).get(3).setText("12");
        click(edit.findViewById(R.id.tv_draft));
        waitFor(edit::isFinishing);
        Map<String, Object> record = SERVER.store.find("records", "creater_id", customer.id);
        assertEquals("1", record.get("status"));
        // A chosen option is saved as its text in content_value.
        assertEquals("多动", content(record, "行为表现").get("content_value"));

        listController.pause().resume();
        RecyclerView reports = list.findViewById(R.id.rv_list);
        waitFor(() -> texts(reports, R.id.tv_template_name).contains("儿童心理评估表"));
        reports.findViewHolderForAdapterPosition(0).itemView.performClick();
        EvaluationReportDetailActivity detail = Robolectric.buildActivity(EvaluationReportDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> field(detail, "姓名") != null);
        // A draft evaluation report shows the operate bar to its creator.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_operate).getVisibility());
        click(detail.findViewById(R.id.iv_edit));
        Intent editIntent = shadowOf(detail).getNextStartedActivity();
        EvaluationReportEditActivity edit2 = Robolectric.buildActivity(EvaluationReportEditActivity.class, editIntent).setup().get();
        click(field(edit2, "评估日期").findViewById(R.id.tv_value));
        // The date field's picker is tagged "birth", and it is confirmed at its starting value.
        pickTime(edit2, "birth");
        views(field(edit2, "姓名"), EditText.class).get(0).setText("小明明");
        click(edit2.findViewById(R.id.tv_upload));
        waitFor(edit2::isFinishing);
        shadowOf(detail).receiveResult(editIntent, shadowOf(edit2).getResultCode(), shadowOf(edit2).getResultIntent());
        // After upload the detail screen reloads and hides the operate bar with INVISIBLE, not
        // GONE.
        waitFor(() -> detail.findViewById(R.id.ll_operate).getVisibility() == View.INVISIBLE);
        assertEquals("小明明", views(field(detail, "姓名"), EditText.class).get(0).getText().toString());
        assertEquals("2", record.get("status"));
        // The picker started on the current day, so the saved evaluation date is today's date in
        // yyyy-MM-dd.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()),
                content(record, "评估日期").get("content_value"));
    }

    @Test
    public void evaluatorDeletesAReport() throws Exception {
        LoginData customer = signIn("4");
        book(customer, signIn("3"));
        String id = draftConsultReport(customer, "郑同学咨询报告");
        ConsultReportDetailActivity detail = openConsultDetail(id);
        click(detail.findViewById(R.id.iv_delete));
        layout();
        // Delete asks first through the "delete confirm" dialog, and nothing is removed until its
        // positive button is tapped.
        assertEquals("是否删除该报告？", dialogMessage(detail, "delete confirm"));
        dialogButton(detail, "delete confirm", DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertNull(SERVER.store.find("records", "id", id));
        // Deleting removes the record and all of its content rows.
        assertTrue(SERVER.store.where("record_contents", "record_id", id).isEmpty());
    }

    @Test
    public void consultReportSavesAreCheckedInOrder() throws Exception {
        LoginData customer = signIn("4");
        LoginData evaluator = signIn("3");
        book(customer, evaluator);
        ConsultReportEditActivity edit = newConsultReport();
        // The record count is taken up front so the last line can show that no refused save
        // created a row.
        int records = SERVER.store.table("records").size();
        EditText name = edit.findViewById(R.id.et_report_name);
        name.setText("");
        // Draft checks run title first, then customer. Upload checks run content first, so with a
        // title set but no customer, the empty "来访者情况" field is reported before the missing
        // customer.
        assertRefused(edit, R.id.tv_draft, "标题为空");
        name.setText("冯同学咨询报告");
        assertRefused(edit, R.id.tv_draft, "请选择客户");
        assertRefused(edit, R.id.tv_upload, "\"来访者情况\"内容为空");
        fillConsultForm(edit);
        // With the form filled, upload reaches the customer check, then start time, end time and
        // length, in that order.
        assertRefused(edit, R.id.tv_upload, edit.getString(R.string.prompt_select_customer));
        pickCustomer(edit, customer.name);
        assertRefused(edit, R.id.tv_upload, edit.getString(R.string.prompt_input_start_time));
        click(edit.findViewById(R.id.ll_consult_start_time));
        pickTime(edit, "all");
        assertRefused(edit, R.id.tv_upload, edit.getString(R.string.prompt_input_end_time));
        click(edit.findViewById(R.id.ll_consult_end_time));
        pickTime(edit, "all");
        assertRefused(edit, R.id.tv_upload, edit.getString(R.string.prompt_consult_length));
        assertEquals(records, SERVER.store.table("records").size());
    }

    @Test
    public void reportDetailScreenShowsTheRecordAndOpensItsEditor() throws Exception {
        LoginData customer = signIn("4");
        LoginData evaluator = signIn("3");
        book(customer, evaluator);
        String id = draftConsultReport(customer, "陈同学咨询报告");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportDetailActivity.class);
        // ReportDetailActivity takes the same two extras as the consult detail screen: type "2"
        // and the numeric report id.
        intent.putExtra("KEY_TEMPLATE_TYPE", "2");
        intent.putExtra("KEY_REPORT_ID", Long.parseLong(id));
        ReportDetailActivity detail = Robolectric.buildActivity(ReportDetailActivity.class, intent).setup().get();
        waitFor(() -> field(detail, "主诉问题") != null);
        assertEquals("陈同学咨询报告", ((TextView) detail.findViewById(R.id.tv_report_name)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_change_report).getVisibility());

        click(detail.findViewById(R.id.iv_change_report));
        TemplateDetailActivity editor = Robolectric.buildActivity(TemplateDetailActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The template editor opens filled from the report: its name, customer and field values.
        assertEquals("陈同学咨询报告", ((TextView) editor.findViewById(R.id.ed_template_name)).getText().toString());
        assertEquals(customer.name, ((TextView) editor.findViewById(R.id.tv_customer_info)).getText().toString());
        List<String> values = new ArrayList<>();
        for (EditText et : views(editor.findViewById(R.id.ly_template), EditText.class)) {
            values.add(et.getText().toString());
        }
        // The whole list is passed as the message, so a failure shows every value the editor held.
        assertTrue(values.toString(), values.contains("考试焦虑，失眠"));
    }

    // ---- helpers: the app's screens driven as the user does, and what they show ----

    /** A reservation between them, which makes the customer one of the evaluator's customers. */
    private static void book(LoginData customer, LoginData evaluator) {
        Map<String, Object> reservation = new LinkedHashMap<>();
        reservation.put("evaluator_id", evaluator.id);
        reservation.put("customer_id", customer.id);
        synchronized (SERVER.store) {
            // The insert happens under the store lock, as every other write to SERVER.store in
            // these tests does.
            SERVER.store.insert("reservations", reservation);
        }
    }

    /** The editor as TemplateActivity opens it for the consult template, with the template loaded. */
    private static ConsultReportEditActivity newConsultReport() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultReportEditActivity.class);
        // KEY_NEW_TEMPLATE marks a new report, so the editor loads the template by id instead of
        // an existing record.
        intent.putExtra("KEY_NEW_TEMPLATE", true);
        intent.putExtra("KEY_TEMPLATE_ID", 102L);
        ConsultReportEditActivity edit = Robolectric.buildActivity(ConsultReportEditActivity.class, intent).setup().get();
        waitFor(() -> field(edit, "咨询评估") != null);
        return edit;
    }

    private static void fillConsultForm(Activity edit) {
        // These are the fields upload checks for content. Index 3 of "咨询评估" is the only EditText
        // filled there.
        views(field(edit, "来访者情况"), EditText.class).get(0).setText("初二学生，由母亲陪同");
        views(field(edit, "主诉问题"), EditText.class).get(0).setText("考试焦虑，失眠");
        option(field(edit, "咨询方式"), "视频").performClick();
        views(field(edit, "咨询评估"), EditText.class).get(3).setText("紧张");
    }

    /** A draft the signed-in evaluator saved through the editor for the customer; its id. */
    private static String draftConsultReport(LoginData customer, String title) throws Exception {
        ConsultReportEditActivity edit = newConsultReport();
        ((EditText) edit.findViewById(R.id.et_report_name)).setText(title);
        fillConsultForm(edit);
        pickCustomer(edit, customer.name);
        click(edit.findViewById(R.id.tv_draft));
        waitFor(edit::isFinishing);
        // The draft is found by its title, so each test gives its drafts distinct titles.
        return (String) SERVER.store.find("records", "template_name", title).get("id");
    }

    /** A draft as above, uploaded on the server (the upload itself is evaluatorEditsTheDraftAndUploadsIt). */
    private static String uploadedConsultReport(LoginData customer, String title) throws Exception {
        String id = draftConsultReport(customer, title);
        synchronized (SERVER.store) {
            Map<String, Object> record = SERVER.store.find("records", "id", id);
            // Only server fields change here: status "2" plus the times, length and share flag
            // that an upload would have stored.
            record.put("status", "2");
            record.put("evaluation_begin_time", "2019-05-06 10:00:00");
            record.put("evaluation_end_time", "2019-05-06 11:00:00");
            record.put("evaluation_length", 60f);
            record.put("is_share_customer", "1");
        }
        return id;
    }

    private static ConsultReportDetailActivity openConsultDetail(String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultReportDetailActivity.class);
        intent.putExtra("KEY_TEMPLATE_TYPE", "2");
        // The store keeps ids as strings, but the screen takes a long, so the id is parsed; a
        // non-numeric id throws NumberFormatException.
        intent.putExtra("KEY_REPORT_ID", Long.parseLong(id));
        ConsultReportDetailActivity detail = Robolectric.buildActivity(ConsultReportDetailActivity.class, intent).setup().get();
        waitFor(() -> field(detail, "主诉问题") != null);
        return detail;
    }

    /** Picks the customer in CustomerListActivity, started from the editor, and hands the choice back. */
    private static void pickCustomer(Activity edit, String name) throws Exception {
        click(edit.findViewById(R.id.tv_choose_customer));
        Intent intent = shadowOf(edit).getNextStartedActivity();
        Activity customers = Robolectric.buildActivity(CustomerListActivity.class, intent).setup().get();
        RecyclerView rows = customers.findViewById(R.id.recycler_view);
        waitFor(() -> texts(rows, R.id.tv_contact_name).contains(name));
        tap(rows, texts(rows, R.id.tv_contact_name).indexOf(name));
        // Tapping a customer must close the list at once; only then is its result handed to the
        // editor.
        assertTrue(customers.isFinishing());
        shadowOf(edit).receiveResult(intent, shadowOf(customers).getResultCode(), shadowOf(customers).getResultIntent());
    }

    /** A server content row of the record, by title. */
    private static Map<String, Object> content(Map<String, Object> record, String title) {
        // Scans the record's content rows and returns the first with a matching title. A missing
        // title throws AssertionError, so callers never get null.
        for (Map<String, Object> row : SERVER.store.where("record_contents", "record_id", (String) record.get("id"))) {
            if (title.equals(row.get("content_title"))) {
                return row;
            }
        }
        throw new AssertionError("no content " + title);
    }

    private static void assertRefused(Activity edit, int button, String message) {
        click(edit.findViewById(button));
        // The refusal must be the latest toast, and the editor stays open.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    /** The template field with this title on a report screen, or null while it isn't shown. */
    private static TplAtomLayout field(Activity activity, String title) {
        // The search starts at android.R.id.content, so it covers the whole screen. It returns the
        // first field with that title, and null while the template is not shown yet, which lets
        // waitFor poll.
        for (TplAtomLayout atom : views(activity.findViewById(android.R.id.content), TplAtomLayout.class)) {
            if (((TextView) atom.findViewById(R.id.tv_title)).getText().toString().equals(title)) {
                return atom;
            }
        }
        return null;
    }

    private static String dialogMessage(FragmentActivity activity, String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Reads the standard AlertDialog message view of the fragment's dialog. An absent tag
        // makes dialog null and throws here.
        return ((TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private static View dialogButton(FragmentActivity activity, String tag, int which) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return ((AlertDialog) dialog.getDialog()).getButton(which);
    }

    /** Confirms the time picker the screen shows under this tag (the stand-in starts on the current time). */
    private static void pickTime(FragmentActivity activity, String tag) {
        // Layout runs first so the picker fragment and its view exist. It runs again after the
        // click so the screen shows the picked value.
        layout();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        for (TextView button : views(picker.getView(), TextView.class)) {
            if (button.getText().toString().equals(activity.getString(R.string.confirm))) {
                button.performClick();
                layout();
                return;
            }
        }
        throw new AssertionError("no confirm button");
    }

    /** The choice with this text in a template field. */
    private static CompoundButton option(View field, String text) {
        // CompoundButton covers both radio and check choices, whichever the field uses.
        for (CompoundButton button : views(field, CompoundButton.class)) {
            if (button.getText().toString().equals(text)) {
                return button;
            }
        }
        throw new AssertionError("no option " + text);
    }

    /** Taps a row of a list whose rows open by an item touch listener. */
    private static void tap(RecyclerView list, int position) {
        layout();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        // Unlike tapRow in ProfileJobsTest, this taps the row's centre and relies on layout()
        // rather than measuring the list itself.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A DOWN then an UP 10 ms later at one point reads as a tap to the item touch listener.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }
}

/*
 * Robolectric tests that drive the consulting screens end to end: filtering the evaluator list,
 * opening a chat from a row, the booking form and its refusals, the reservation lists, the
 * schedule calendar with its popup and cancellation, and the evaluator's customer list. Each test
 * signs in through the base class, builds real activities, waits for their asynchronous lists, and
 * then checks views, toasts, started intents and the fake server's stored rows. Shared static
 * state (the saved login, the IM account in Account, SERVER.store) is set before an activity is
 * built, because the screens read it while loading. The helpers at the end make bookings directly
 * through the app's Retrofit client, walk the health menu to the schedule, find calendar pages and
 * cells, and turn the time picker's wheels.
 */
package com.sellalin.consult;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.Evaluator;
import com.sellalin.consult.data.model.LoginData;
import com.sellalin.consult.data.model.response.base.BaseRsp;
import com.sellalin.consult.ui.common.ChatActivity;
import com.sellalin.consult.ui.common.HealthManageActivity;
import com.sellalin.consult.ui.common.OnlineActivity;
import com.sellalin.consult.ui.common.OnlineStudentActivity;
import com.sellalin.consult.ui.common.ReservationListActivity;
import com.sellalin.consult.ui.common.ScheduleActivity;
import com.sellalin.consult.ui.common.ScheduleListActivity;
import com.sellalin.consult.ui.common.ReservationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import demo.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Consulting jobs 40-46: find an evaluator, chat, book, my reservations, the schedule, cancel, customers. */
public class ConsultJobsTest extends JobTestBase {

    @Test
    public void customerFiltersEvaluatorsByFieldAndWay() throws Exception {
        // Sign-in comes before the activity is built, so the screen's first list requests already
        // run as this user.
        signIn("4");
        Activity activity = Robolectric.buildActivity(OnlineStudentActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        RecyclerView fields = activity.findViewById(R.id.rv_field);
        RecyclerView ways = activity.findViewById(R.id.rv_way);
        // Waits until both label lists are filled (four fields, three ways) and the unfiltered
        // evaluators have arrived; before that, pick would find no label row to tap.
        waitFor(() -> fields.getAdapter().getItemCount() == 4 && ways.getAdapter().getItemCount() == 3
                && texts(list, R.id.tv_name).contains("王老师"));

        // Clicking the frame opens the field label list; pick then lays the list out and clicks
        // the row whose text matches.
        activity.findViewById(R.id.fl_field).performClick();
        pick(fields, "情绪管理");
        // The filter reloads the list asynchronously, so the test polls for the exact filtered
        // names in order instead of asserting right after the click.
        waitFor(() -> texts(list, R.id.tv_name).equals(Arrays.asList("张老师", "李老师")));
        assertEquals("情绪管理", ((TextView) activity.findViewById(R.id.tv_field)).getText().toString());

        activity.findViewById(R.id.fl_way).performClick();
        // The way filter stacks on the field filter: of the two rows left after the field choice,
        // only one also offers this way.
        pick(ways, "面对面");
        waitFor(() -> texts(list, R.id.tv_name).equals(Arrays.asList("李老师")));
        assertEquals("青少年情绪辅导", texts(list, R.id.tv_title).get(0));

        // The all-choice clears both filters: the list grows past one row again and the field
        // label falls back to the app's default string.
        click(activity.findViewById(R.id.fl_all));
        click(activity.findViewById(R.id.rv_all));
        waitFor(() -> texts(list, R.id.tv_name).size() > 1);
        // subList(0, 3) checks only the first three rows, so extra evaluators further down do not
        // fail the test.
        assertEquals(Arrays.asList("张老师", "李老师", "王老师"), texts(list, R.id.tv_name).subList(0, 3));
        assertEquals(activity.getString(R.string.field), ((TextView) activity.findViewById(R.id.tv_field)).getText().toString());
    }

    @Test
    public void chatOpensFromAnEvaluatorRowOnlyWithAnImAccount() throws Exception {
        LoginData me = signIn("4");
        // With no IM account the consult button shows a toast and starts nothing; the same row is
        // tried again below after the account is set.
        Account.setAccount(null);
        Activity activity = Robolectric.buildActivity(OnlineStudentActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitFor(() -> texts(list, R.id.tv_name).contains("张老师"));
        // The row index comes from the shown names, so the test does not rely on the server's
        // order.
        int row = texts(list, R.id.tv_name).indexOf("张老师");

        click(rowView(list, row, R.id.tv_consult));
        assertEquals(activity.getString(R.string.prompt_no_account), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        Account.setAccount(me.username);
        rowView(list, row, R.id.tv_consult).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The evaluator's IM account travels as the "account" extra; building ChatActivity from
        // this intent checks that the chat screen starts from it.
        assertEquals("13800000301", chat.getStringExtra("account"));
        Robolectric.buildActivity(ChatActivity.class, chat).setup();
    }

    /**
     * The booking intent comes from the evaluator row's reservation button, and the same intent
     * feeds both forms, so both bookings go to that evaluator.
     */
    @Test
    public void customerBooksTwoReservationsAfterAnEndBeforeItsStartIsRefused() throws Exception {
        LoginData me = signIn("4");
        Activity online = Robolectric.buildActivity(OnlineStudentActivity.class).setup().get();
        RecyclerView list = online.findViewById(R.id.rv_list);
        waitFor(() -> texts(list, R.id.tv_name).contains("李老师"));
        rowView(list, texts(list, R.id.tv_name).indexOf("李老师"), R.id.tv_reservation).performClick();
        Intent booking = shadowOf(online).getNextStartedActivity();
        assertEquals(ReservationActivity.class.getName(), booking.getComponent().getClassName());

        ReservationActivity first = Robolectric.buildActivity(ReservationActivity.class, booking).setup().get();
        ((EditText) first.findViewById(R.id.et_content)).setText("考前焦虑");
        pickTime(first, R.id.tv_start_time, day(1, 10));
        // An end of 9:00 before a start of 10:00 on the same day is refused at once: the error
        // toast shows and the end field stays empty until the 11:00 pick.
        pickTime(first, R.id.tv_end_time, day(1, 9));
        assertEquals(first.getString(R.string.prompt_end_time_error), ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) first.findViewById(R.id.tv_end_time)).getText().toString());
        pickTime(first, R.id.tv_end_time, day(1, 11));
        first.findViewById(R.id.btn_commit).performClick();
        // Commit finishes the form only after the server replies, so the test polls isFinishing
        // rather than checking it once.
        waitFor(first::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());

        ReservationActivity second = Robolectric.buildActivity(ReservationActivity.class, booking).setup().get();
        ((EditText) second.findViewById(R.id.et_content)).setText("同学关系");
        pickTime(second, R.id.tv_start_time, day(2, 14));
        pickTime(second, R.id.tv_end_time, day(2, 15));
        second.findViewById(R.id.btn_commit).performClick();
        waitFor(second::isFinishing);

        // Rows are read from the fake server's store by customer id; the assertions expect the
        // first booking at index 0.
        List<Map<String, Object>> saved = SERVER.store.where("reservations", "customer_id", me.id);
        assertEquals(2, saved.size());
        assertEquals("302", saved.get(0).get("evaluator_id"));
        assertEquals("考前焦虑", saved.get(0).get("reservation_content"));
        // substring(0, 16) keeps the date, a space and HH:mm (10 + 1 + 5 characters), the same
        // shape stamp produces, so seconds are ignored.
        assertEquals(stamp(day(1, 10)), saved.get(0).get("reservation_begin_time").toString().substring(0, 16));
        assertEquals(stamp(day(1, 11)), saved.get(0).get("reservation_end_time").toString().substring(0, 16));
        assertEquals(stamp(day(2, 14)), saved.get(1).get("reservation_begin_time").toString().substring(0, 16));
    }

    @Test
    public void theBookingFormRefusesWhatIsMissingOrOutOfOrderWithTheAppsMessages() throws Exception {
        LoginData me = signIn("4");
        // Built without the evaluator extra, the form shows the missing-evaluator toast and
        // finishes itself.
        ReservationActivity none = Robolectric.buildActivity(ReservationActivity.class).setup().get();
        layout();
        assertEquals(none.getString(R.string.prompt_evaluator_is_null), ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());

        Evaluator evaluator = new Evaluator();
        evaluator.id = "301";
        evaluator.name = "张老师";
        ReservationActivity form = Robolectric.buildActivity(ReservationActivity.class,
                new Intent().putExtra("KEY_EVALUATOR_DATA", evaluator)).setup().get();
        // The refusals come in a fixed order: first content, then start time, then end time; each
        // commit is stopped by the first check that fails.
        click(form.findViewById(R.id.btn_commit));
        assertEquals(form.getString(R.string.prompt_input_schedule), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_content)).setText("考前焦虑");
        click(form.findViewById(R.id.btn_commit));
        assertEquals(form.getString(R.string.prompt_input_start_time), ShadowToast.getTextOfLatestToast());
        // An end picked before any start is refused with its own message, and the end field stays
        // empty, which is why the next commit asks for an end time.
        pickTime(form, R.id.tv_end_time, day(1, 11));
        assertEquals(form.getString(R.string.prompt_end_time_no_starttime), ShadowToast.getTextOfLatestToast());
        pickTime(form, R.id.tv_start_time, day(1, 10));
        click(form.findViewById(R.id.btn_commit));
        assertEquals(form.getString(R.string.prompt_input_end_time), ShadowToast.getTextOfLatestToast());
        pickTime(form, R.id.tv_end_time, day(1, 11));
        // A start of 12:00 after the 11:00 end is refused, and the start field keeps its earlier
        // 10:00 value.
        pickTime(form, R.id.tv_start_time, day(1, 12));
        assertEquals(form.getString(R.string.prompt_start_time_over), ShadowToast.getTextOfLatestToast());
        assertEquals(stamp(day(1, 10)), ((TextView) form.findViewById(R.id.tv_start_time)).getText().toString());
        // None of the refused attempts reached the server.
        assertTrue(SERVER.store.where("reservations", "customer_id", me.id).isEmpty());
    }

    @Test
    public void customerSeesTheirReservationsAndChatsWithTheEvaluator() throws Exception {
        LoginData evaluator = signIn("3");
        LoginData me = signIn("4");
        // The first booking runs from an hour ago to two hours ahead, so it is underway now and
        // its row opens the chat. Calendar is lenient, so at hour 0 the start becomes yesterday
        // 23:00, and at hour 23 the end becomes tomorrow 01:00.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        book(me, evaluator, "考前焦虑", day(0, hour - 1), day(0, hour + 2));
        book(me, evaluator, "同学关系", day(2, 14), day(2, 15));
        // Another signed-in customer books too; that row must not show in this user's list.
        book(signIn("4"), evaluator, "别人的预约", day(1, 16), day(1, 17));
        // The later sign-in came after me, so the saved login and IM account are set back to me
        // before the list is built.
        dataSource().saveLogin(me);
        Account.setAccount(me.username);

        ReservationListActivity activity = Robolectric.buildActivity(ReservationListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitFor(() -> texts(list, R.id.tv_content).size() == 2);
        assertEquals(Arrays.asList("考前焦虑", "同学关系"), texts(list, R.id.tv_content));
        assertEquals(Arrays.asList(evaluator.name, evaluator.name), texts(list, R.id.tv_name));
        // The list shows seconds, so ":00" is added to the minute stamp; day() always zeroes
        // seconds.
        assertEquals(stamp(day(0, hour - 1)) + ":00", texts(list, R.id.tv_create_time).get(0));

        // Row 1 is the booking two days ahead; tapping it is refused because its time has not come
        // yet.
        click(rowView(list, 1, R.id.cl_root));
        assertEquals(activity.getString(R.string.reservation_time_not_arrived), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(rowView(list, 0, R.id.cl_root));
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(evaluator.username, chat.getStringExtra("account"));
    }

    @Test
    public void theScheduleRowShowsTheBookedDaysTheComingOneAndTheListToCustomerAndEvaluator() throws Exception {
        LoginData evaluator = signIn("3");
        LoginData me = signIn("4");
        book(me, evaluator, "考前焦虑", day(1, 10), day(1, 11));
        book(me, evaluator, "同学关系", day(2, 14), day(2, 15));
        dataSource().saveLogin(me);

        // The schedule is reached through the health menu as a user would, not built directly.
        ScheduleActivity schedule = openSchedule();
        assertTrue(marked(schedule, day(1, 10)) && marked(schedule, day(2, 14)));
        assertFalse(marked(schedule, day(3, 10)));
        // The coming reservation appears in a popup window; its content is read from the
        // application's latest popup once it has loaded.
        waitFor(() -> texts(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .contains("考前焦虑"));

        // The title's right button finishes the schedule and starts the list screen, whose intent
        // is built next.
        click(schedule.findViewById(R.id.ly_title_right));
        assertTrue(schedule.isFinishing());
        ScheduleListActivity list = Robolectric.buildActivity(ScheduleListActivity.class,
                shadowOf(schedule).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitFor(() -> texts(rows, R.id.tv_content).equals(Arrays.asList("考前焦虑", "同学关系")));

        // With the evaluator saved as the login, a fresh schedule marks the same two days from the
        // evaluator's side.
        dataSource().saveLogin(evaluator);
        ScheduleActivity theirs = openSchedule();
        assertTrue(marked(theirs, day(1, 10)) && marked(theirs, day(2, 14)));
    }

    @Test
    public void deletingADaysReservationCancelsItOnTheServerAndTheListKeepsTheOther() throws Exception {
        LoginData evaluator = signIn("3");
        LoginData me = signIn("4");
        book(me, evaluator, "考前焦虑", day(1, 10), day(1, 11));
        book(me, evaluator, "同学关系", day(2, 14), day(2, 15));
        dataSource().saveLogin(me);

        ScheduleActivity schedule = openSchedule();
        Calendar tomorrow = day(1, 10);
        View month = month(schedule, tomorrow);
        // Tapping tomorrow's day number in its month page opens that day's entries, which show the
        // booking and a delete label.
        textView(month, String.valueOf(tomorrow.get(Calendar.DAY_OF_MONTH))).performClick();
        layout();
        assertTrue(texts(month).contains("考前焦虑"));
        textView(month, "删除").performClick();

        // Cancelling goes through the server asynchronously, so the test waits for the cancel
        // toast.
        waitFor(() -> "预约已取消".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> left = SERVER.store.where("reservations", "customer_id", me.id);
        assertEquals(1, left.size());
        assertEquals("同学关系", left.get(0).get("reservation_content"));
        layout();
        // After a fresh layout, neither the cancelled content nor its delete label is left in the
        // month page.
        assertFalse(texts(month).contains("考前焦虑") || texts(month).contains("删除"));

        click(schedule.findViewById(R.id.ly_title_right));
        ScheduleListActivity list = Robolectric.buildActivity(ScheduleListActivity.class,
                shadowOf(schedule).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        waitFor(() -> texts(rows, R.id.tv_content).equals(Arrays.asList("同学关系")));
    }

    @Test
    public void evaluatorSeesTheirCustomersAndTheReservationsMadeWithThem() throws Exception {
        LoginData evaluator = signIn("3");
        LoginData first = signIn("4");
        LoginData second = signIn("4");
        book(first, evaluator, "考前焦虑", day(1, 10), day(1, 11));
        book(first, evaluator, "考后复盘", day(3, 10), day(3, 11));
        book(second, evaluator, "同学关系", day(2, 14), day(2, 15));
        dataSource().saveLogin(evaluator);
        Account.setAccount(evaluator.username);

        OnlineActivity online = Robolectric.buildActivity(OnlineActivity.class).setup().get();
        RecyclerView customers = online.findViewById(R.id.recycler_view);
        // Each customer is listed once, even though the first has two bookings, in the order first
        // then second.
        waitFor(() -> texts(customers, R.id.tv_contact_name).equals(Arrays.asList(first.name, second.name)));
        View row = rowView(customers, 1, R.id.tv_contact_name);
        // The label's left and top are relative to its row, so the row's top is added to reach
        // list coordinates; +1 puts the touch just inside. A real down/up pair lets the list's own
        // touch handling pick the row.
        tap(customers, row.getLeft() + 1, ((View) row.getParent()).getTop() + row.getTop() + 1);
        Intent chat = shadowOf(online).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(second.username, chat.getStringExtra("account"));

        ReservationListActivity reservations = Robolectric.buildActivity(ReservationListActivity.class).setup().get();
        RecyclerView list = reservations.findViewById(R.id.rv_list);
        waitFor(() -> texts(list, R.id.tv_content).size() == 3);
        // Reservations from both customers are ordered by time across days one, two and three, not
        // grouped by customer.
        assertEquals(Arrays.asList("考前焦虑", "同学关系", "考后复盘"), texts(list, R.id.tv_content));
        assertEquals(Arrays.asList(first.name, second.name, first.name), texts(list, R.id.tv_name));
    }

    // ---- helpers: times, what the lists show, and taps on their rows ----

    /** A reservation made through the app's own client, as ReservationActivity sends it. */
    private static void book(LoginData customer, LoginData evaluator, String content, Calendar begin, Calendar end) {
        // Times are sent with seconds in this pattern, as the javadoc says the form sends them.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // blockingSingle waits on the test thread for the reply; success is compared as the string
        // "true".
        BaseRsp rsp = RetrofitClient.getInstance().getApiService().saveReservation(customer.id, evaluator.id,
                evaluator.name, content, format.format(begin.getTime()), format.format(end.getTime())).blockingSingle();
        assertEquals("true", rsp.success);
    }

    /** 健康管理 → 日程提醒, as the signed-in user taps that row; the schedule screen it starts, loaded. */
    private static ScheduleActivity openSchedule() throws Exception {
        HealthManageActivity health = Robolectric.buildActivity(HealthManageActivity.class).setup().get();
        RecyclerView menu = health.findViewById(R.id.recycler_view);
        layout();
        String name = health.getString(R.string.schedule_reminder);
        // Every row whose texts include the schedule label is tapped; if none matches, nothing
        // starts and the intent below is null.
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            if (texts(row).contains(name)) {
                // The tap lands at the row's vertical middle, just inside its left edge.
                tap(menu, row.getLeft() + 1, row.getTop() + row.getHeight() / 2f);
            }
        }
        Intent started = shadowOf(health).getNextStartedActivity();
        assertEquals(ScheduleActivity.class.getName(), started.getComponent().getClassName());
        ScheduleActivity schedule = Robolectric.buildActivity(ScheduleActivity.class, started).setup().get();
        // Waits until the calendar fragment has been placed in fl_content; month() looks its pages
        // up there.
        waitFor(() -> schedule.getSupportFragmentManager().findFragmentById(R.id.fl_content) != null);
        layout();
        return schedule;
    }

    /** The calendar page of this day's month (the pager holds the current month and its neighbours). */
    private static View month(ScheduleActivity schedule, Calendar day) {
        Fragment pager = schedule.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        for (Fragment f : pager.getChildFragmentManager().getFragments()) {
            // Pages carry a 1-based month argument while Calendar.MONTH is 0-based, hence +1: for
            // March, Calendar.MONTH is 2 and the page argument is 3.
            if (f.getArguments().getInt("year") == day.get(Calendar.YEAR)
                    && f.getArguments().getInt("month") == day.get(Calendar.MONTH) + 1) {
                return f.getView();
            }
        }
        // A day outside the months the pager holds, such as one two months away, ends here.
        throw new AssertionError("no page for " + stamp(day));
    }

    /** Whether the calendar marks this day (its cell has a background). */
    private static boolean marked(ScheduleActivity schedule, Calendar day) {
        // Marking is judged only by a non-null background on the first TextView showing the day
        // number.
        return textView(month(schedule, day), String.valueOf(day.get(Calendar.DAY_OF_MONTH))).getBackground() != null;
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Both events share the same down time; the up event is stamped 50 ms later with no meta
        // state, and layout runs afterwards so the resulting UI changes are measured.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        layout();
    }

    private static View textView(View root, String text) {
        for (TextView view : views(root, TextView.class)) {
            // The first view in traversal order whose text matches wins.
            if (text.equals(view.getText().toString())) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** The given hour of the day so many days from today. */
    private static Calendar day(int days, int hour) {
        Calendar c = Calendar.getInstance();
        // day(1, 10) gives tomorrow at 10:00:00. Milliseconds are not cleared, so two calls may
        // differ slightly, but stamp and the minute comparisons ignore that.
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c;
    }

    private static String stamp(Calendar c) {
        // This minute format is what the forms' time fields show and what the stored-time prefixes
        // are compared against.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(c.getTime());
    }

    /** Taps the time field, turns the picker's wheels to the time (as a fling ends) and confirms. */
    private static void pickTime(ReservationActivity activity, int field, Calendar time) throws Exception {
        activity.findViewById(field).performClick();
        layout();
        // The time picker dialog is found by its "all" tag once the click has laid it out.
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("all");
        // Wheel values in order: year, 1-based month, day, hour, minute. The loop gives them to
        // the picker's NumberPickers in traversal order, so more than five wheels would run past
        // the array.
        int[] values = {time.get(Calendar.YEAR), time.get(Calendar.MONTH) + 1, time.get(Calendar.DAY_OF_MONTH),
                time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE)};
        // The private setValueInternal with notify set to true fires value-change listeners as a
        // fling's end does, which the public setValue does not.
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        int wheel = 0;
        for (NumberPicker view : views(picker.getView(), NumberPicker.class)) {
            turn.invoke(view, values[wheel++], true);
        }
        // The dialog's confirm label writes the chosen time into the field.
        textView(picker.getView(), "确定").performClick();
        layout();
    }

    private static View rowView(RecyclerView list, int position, int id) {
        layout();
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, hence the
        // layout first.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Taps the row of a label list that shows this text. */
    private static void pick(RecyclerView labels, String text) {
        layout();
        for (int i = 0; i < labels.getChildCount(); i++) {
            // Each child of a label list is itself a TextView; the first one with matching text is
            // clicked.
            if (((TextView) labels.getChildAt(i)).getText().toString().equals(text)) {
                labels.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no label " + text);
    }
}

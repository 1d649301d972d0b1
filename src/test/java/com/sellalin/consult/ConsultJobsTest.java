package com.sellalin.consult;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.data.model.Evaluator;
import com.sellalin.consult.data.model.LoginData;
import com.sellalin.consult.data.model.response.base.BaseRsp;
import com.sellalin.consult.ui.common.ChatActivity;
import com.sellalin.consult.ui.common.OnlineActivity;
import com.sellalin.consult.ui.common.OnlineStudentActivity;
import com.sellalin.consult.ui.common.ReservationListActivity;
import com.sellalin.consult.ui.common.ScheduleActivity;
import com.sellalin.consult.ui.common.ScheduleManageActivity;
import com.sellalin.consult.util.DensityUtil;
import com.sellalin.consult.view.monthview.MonthView;
import com.sellalin.consult.ui.common.ReservationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import demo.Account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Consulting jobs 40-46: find an evaluator, chat, book, my reservations, the schedule, cancel, customers. */
public class ConsultJobsTest extends JobTestBase {

    @Test
    public void customerFiltersEvaluatorsByFieldAndWay() throws Exception {
        signIn("4");
        Activity activity = Robolectric.buildActivity(OnlineStudentActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        RecyclerView fields = activity.findViewById(R.id.rv_field);
        RecyclerView ways = activity.findViewById(R.id.rv_way);
        waitFor(() -> fields.getAdapter().getItemCount() == 4 && ways.getAdapter().getItemCount() == 3
                && texts(list, R.id.tv_name).contains("王老师"));

        activity.findViewById(R.id.fl_field).performClick();
        pick(fields, "情绪管理");
        waitFor(() -> texts(list, R.id.tv_name).equals(Arrays.asList("张老师", "李老师")));
        assertEquals("情绪管理", ((TextView) activity.findViewById(R.id.tv_field)).getText().toString());

        activity.findViewById(R.id.fl_way).performClick();
        pick(ways, "面对面");
        waitFor(() -> texts(list, R.id.tv_name).equals(Arrays.asList("李老师")));
        assertEquals("青少年情绪辅导", texts(list, R.id.tv_title).get(0));

        click(activity.findViewById(R.id.fl_all));
        click(activity.findViewById(R.id.rv_all));
        waitFor(() -> texts(list, R.id.tv_name).size() > 1);
        assertEquals(Arrays.asList("张老师", "李老师", "王老师"), texts(list, R.id.tv_name).subList(0, 3));
        assertEquals(activity.getString(R.string.field), ((TextView) activity.findViewById(R.id.tv_field)).getText().toString());
    }

    @Test
    public void chatOpensFromAnEvaluatorRowOnlyWithAnImAccount() throws Exception {
        LoginData me = signIn("4");
        Account.setAccount(null);
        Activity activity = Robolectric.buildActivity(OnlineStudentActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitFor(() -> texts(list, R.id.tv_name).contains("张老师"));
        int row = texts(list, R.id.tv_name).indexOf("张老师");

        click(rowView(list, row, R.id.tv_consult));
        assertEquals(activity.getString(R.string.prompt_no_account), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        Account.setAccount(me.username);
        rowView(list, row, R.id.tv_consult).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("13800000301", chat.getStringExtra("account"));
        Robolectric.buildActivity(ChatActivity.class, chat).setup();
    }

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
        pickTime(first, R.id.tv_end_time, day(1, 9));
        assertEquals(first.getString(R.string.prompt_end_time_error), ShadowToast.getTextOfLatestToast());
        assertEquals("", ((TextView) first.findViewById(R.id.tv_end_time)).getText().toString());
        pickTime(first, R.id.tv_end_time, day(1, 11));
        first.findViewById(R.id.btn_commit).performClick();
        waitFor(first::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());

        ReservationActivity second = Robolectric.buildActivity(ReservationActivity.class, booking).setup().get();
        ((EditText) second.findViewById(R.id.et_content)).setText("同学关系");
        pickTime(second, R.id.tv_start_time, day(2, 14));
        pickTime(second, R.id.tv_end_time, day(2, 15));
        second.findViewById(R.id.btn_commit).performClick();
        waitFor(second::isFinishing);

        List<Map<String, Object>> saved = SERVER.store.where("reservations", "customer_id", me.id);
        assertEquals(2, saved.size());
        assertEquals("302", saved.get(0).get("evaluator_id"));
        assertEquals("考前焦虑", saved.get(0).get("reservation_content"));
        assertEquals(stamp(day(1, 10)), saved.get(0).get("reservation_begin_time").toString().substring(0, 16));
        assertEquals(stamp(day(1, 11)), saved.get(0).get("reservation_end_time").toString().substring(0, 16));
        assertEquals(stamp(day(2, 14)), saved.get(1).get("reservation_begin_time").toString().substring(0, 16));
    }

    @Test
    public void theBookingFormRefusesWhatIsMissingOrOutOfOrderWithTheAppsMessages() throws Exception {
        LoginData me = signIn("4");
        ReservationActivity none = Robolectric.buildActivity(ReservationActivity.class).setup().get();
        layout();
        assertEquals(none.getString(R.string.prompt_evaluator_is_null), ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());

        Evaluator evaluator = new Evaluator();
        evaluator.id = "301";
        evaluator.name = "张老师";
        ReservationActivity form = Robolectric.buildActivity(ReservationActivity.class,
                new Intent().putExtra("KEY_EVALUATOR_DATA", evaluator)).setup().get();
        click(form.findViewById(R.id.btn_commit));
        assertEquals(form.getString(R.string.prompt_input_schedule), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_content)).setText("考前焦虑");
        click(form.findViewById(R.id.btn_commit));
        assertEquals(form.getString(R.string.prompt_input_start_time), ShadowToast.getTextOfLatestToast());
        pickTime(form, R.id.tv_end_time, day(1, 11));
        assertEquals(form.getString(R.string.prompt_end_time_no_starttime), ShadowToast.getTextOfLatestToast());
        pickTime(form, R.id.tv_start_time, day(1, 10));
        click(form.findViewById(R.id.btn_commit));
        assertEquals(form.getString(R.string.prompt_input_end_time), ShadowToast.getTextOfLatestToast());
        pickTime(form, R.id.tv_end_time, day(1, 11));
        pickTime(form, R.id.tv_start_time, day(1, 12));
        assertEquals(form.getString(R.string.prompt_start_time_over), ShadowToast.getTextOfLatestToast());
        assertEquals(stamp(day(1, 10)), ((TextView) form.findViewById(R.id.tv_start_time)).getText().toString());
        assertTrue(SERVER.store.where("reservations", "customer_id", me.id).isEmpty());
    }

    @Test
    public void customerSeesTheirReservationsAndChatsWithTheEvaluator() throws Exception {
        LoginData evaluator = signIn("3");
        LoginData me = signIn("4");
        book(me, evaluator, "考前焦虑", day(1, 10), day(1, 11));
        book(me, evaluator, "同学关系", day(2, 14), day(2, 15));
        book(signIn("4"), evaluator, "别人的预约", day(1, 16), day(1, 17));
        dataSource().saveLogin(me);
        Account.setAccount(me.username);

        ReservationListActivity activity = Robolectric.buildActivity(ReservationListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_list);
        waitFor(() -> texts(list, R.id.tv_content).size() == 2);
        assertEquals(Arrays.asList("考前焦虑", "同学关系"), texts(list, R.id.tv_content));
        assertEquals(Arrays.asList(evaluator.name, evaluator.name), texts(list, R.id.tv_name));
        assertEquals(stamp(day(1, 10)) + ":00", texts(list, R.id.tv_create_time).get(0));

        click(rowView(list, 1, R.id.cl_root));
        assertEquals(activity.getString(R.string.reservation_time_not_arrived), ShadowToast.getTextOfLatestToast());
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(evaluator.username, chat.getStringExtra("account"));
    }

    @Test
    public void aDateTapOnTheScheduleCalendarListsThatDaysReservations() throws Exception {
        LoginData evaluator = signIn("3");
        LoginData me = signIn("4");
        book(me, evaluator, "考前焦虑", day(1, 10), day(1, 11));
        book(me, evaluator, "同学关系", day(2, 14), day(2, 15));
        dataSource().saveLogin(me);

        ScheduleManageActivity activity = Robolectric.buildActivity(ScheduleManageActivity.class).setup().get();
        Fragment calendar = activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView months = calendar.getView().findViewById(R.id.rv_list);
        Calendar tomorrow = day(1, 10);
        // the month pages start two months back; load-more brings the following ones
        int page = 2 + tomorrow.get(Calendar.MONTH) - Calendar.getInstance().get(Calendar.MONTH);
        int position = page < 2 ? page + 12 : page;
        waitFor(() -> {
            months.scrollToPosition(months.getAdapter().getItemCount() - 1);
            layout();
            return months.getAdapter().getItemCount() > position + 1;
        });
        months.scrollToPosition(position);
        layout();
        MonthView month = rowView(months, position, R.id.v_month).findViewById(R.id.v_month);
        tapDay(month, tomorrow);

        Fragment check = activity.getSupportFragmentManager().getFragments().get(1);
        waitFor(() -> check.isVisible() && texts(check.getView().findViewById(R.id.rv_list), R.id.tv_content)
                .equals(Arrays.asList("考前焦虑")));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(tomorrow.getTime()) + "日程提醒表",
                ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void scheduleDeleteCancelsTheReservationOnTheServer() throws Exception {
        LoginData evaluator = signIn("3");
        LoginData me = signIn("4");
        book(me, evaluator, "考前焦虑", day(1, 10), day(1, 11));
        book(me, evaluator, "同学关系", day(1, 14), day(1, 15));
        dataSource().saveLogin(me);

        ScheduleActivity activity = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        Calendar tomorrow = day(1, 10);
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_content) != null);
        Fragment pager = activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        ViewPager months = (ViewPager) pager.getView();
        if (tomorrow.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            months.setCurrentItem(months.getCurrentItem() + 1, false);
        }
        layout();
        Fragment month = null;
        for (Fragment f : pager.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("month") == tomorrow.get(Calendar.MONTH) + 1) {
                month = f;
            }
        }
        List<View> views = new ArrayList<>();
        collect(month.getView(), views);
        textView(views, String.valueOf(tomorrow.get(Calendar.DAY_OF_MONTH))).performClick();
        layout();
        views.clear();
        collect(month.getView(), views);
        textView(views, "删除").performClick();

        waitFor(() -> "预约已取消".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> left = SERVER.store.where("reservations", "customer_id", me.id);
        assertEquals(1, left.size());
        assertEquals("同学关系", left.get(0).get("reservation_content"));
        layout();
        views.clear();
        collect(month.getView(), views);
        assertEquals(1, count(views, "删除"));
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
        waitFor(() -> texts(customers, R.id.tv_contact_name).equals(Arrays.asList(first.name, second.name)));
        View row = rowView(customers, 1, R.id.tv_contact_name);
        tap(customers, row.getLeft() + 1, ((View) row.getParent()).getTop() + row.getTop() + 1);
        Intent chat = shadowOf(online).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(second.username, chat.getStringExtra("account"));

        ReservationListActivity reservations = Robolectric.buildActivity(ReservationListActivity.class).setup().get();
        RecyclerView list = reservations.findViewById(R.id.rv_list);
        waitFor(() -> texts(list, R.id.tv_content).size() == 3);
        assertEquals(Arrays.asList("考前焦虑", "同学关系", "考后复盘"), texts(list, R.id.tv_content));
        assertEquals(Arrays.asList(first.name, second.name, first.name), texts(list, R.id.tv_name));
    }

    // ---- helpers: times, what the lists show, and taps on their rows ----

    /** A reservation made through the app's own client, as ReservationActivity sends it. */
    private static void book(LoginData customer, LoginData evaluator, String content, Calendar begin, Calendar end) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        BaseRsp rsp = RetrofitClient.getInstance().getApiService().saveReservation(customer.id, evaluator.id,
                evaluator.name, content, format.format(begin.getTime()), format.format(end.getTime())).blockingSingle();
        assertEquals("true", rsp.success);
    }

    /** Taps the month view's cell of this day, where MonthView draws it. */
    private static void tapDay(MonthView month, Calendar day) {
        int columnGap = DensityUtil.dip2px(month.getContext(), 10);
        int rowGap = DensityUtil.dip2px(month.getContext(), 5);
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int cells = offset + day.getActualMaximum(Calendar.DAY_OF_MONTH);
        int rows = (cells + 6) / 7;
        int width = (month.getWidth() - month.getPaddingLeft() - month.getPaddingRight() - 8 * columnGap) / 7;
        int height = (month.getHeight() - month.getPaddingTop() - month.getPaddingBottom() - rowGap * (rows + 1)) / rows;
        int index = offset + day.get(Calendar.DAY_OF_MONTH) - 1;
        int column = index % 7;
        int row = index / 7;
        tap(month, month.getPaddingLeft() + width * column + (column + 1) * columnGap + width / 2f,
                month.getPaddingTop() + height * row + (row + 1) * rowGap + height / 2f);
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        layout();
    }

    private static View textView(List<View> views, String text) {
        for (View view : views) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    private static int count(List<View> views, String text) {
        int n = 0;
        for (View view : views) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                n++;
            }
        }
        return n;
    }

    /** The given hour of the day so many days from today. */
    private static Calendar day(int days, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c;
    }

    private static String stamp(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(c.getTime());
    }

    /** Taps the time field, turns the picker's wheels to the time (as a fling ends) and confirms. */
    private static void pickTime(ReservationActivity activity, int field, Calendar time) throws Exception {
        activity.findViewById(field).performClick();
        layout();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("all");
        List<View> views = new ArrayList<>();
        collect(picker.getView(), views);
        int[] values = {time.get(Calendar.YEAR), time.get(Calendar.MONTH) + 1, time.get(Calendar.DAY_OF_MONTH),
                time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE)};
        Method turn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        int wheel = 0;
        for (View view : views) {
            if (view instanceof NumberPicker) {
                turn.invoke(view, values[wheel++], true);
            }
        }
        textView(views, "确定").performClick();
        layout();
    }

    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    private static View rowView(RecyclerView list, int position, int id) {
        layout();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Taps the row of a label list that shows this text. */
    private static void pick(RecyclerView labels, String text) {
        layout();
        for (int i = 0; i < labels.getChildCount(); i++) {
            if (((TextView) labels.getChildAt(i)).getText().toString().equals(text)) {
                labels.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no label " + text);
    }
}

/*
 * Runs the app's home jobs end to end under Robolectric against the in-process server that
 * JobTestBase shares. Each test signs in a fresh user of type "4" or "3" and builds MainActivity
 * the way a login starts it. It then clicks or taps views and builds each next Activity from the
 * Intent it started, because Robolectric only records starts. waitForStarted drains the
 * application's record of started Activities until the wanted class appears, pumping the main
 * looper while replies arrive on other threads. Pages are checked through the WebView shadow's
 * last load.
 */
package com.sellalin.consult;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.sellalin.consult.data.api.RetrofitClient;
import com.sellalin.consult.ui.common.AboutActivity;
import com.sellalin.consult.ui.common.CooperationActivity;
import com.sellalin.consult.ui.common.DailyActivity;
import com.sellalin.consult.ui.common.LectureActivity;
import com.sellalin.consult.ui.common.OnlineActivity;
import com.sellalin.consult.ui.common.OnlineStudentActivity;
import com.sellalin.consult.ui.common.SettingActivity;
import com.sellalin.consult.ui.common.WebActivity;
import com.sellalin.consult.ui.common.WebShareActivity;
import com.sellalin.consult.ui.login.LoginActivity;
import com.sellalin.consult.ui.main.MainActivity;
import com.sellalin.consult.ui.main.fm.ConsultFragment;
import com.sellalin.consult.ui.main.fm.ConsultStudentFragment;
import com.sellalin.consult.ui.main.fm.DiscoverFragment;
import com.sellalin.consult.ui.main.fm.MainFragment;
import com.sellalin.consult.ui.main.fm.MeFragment;
import com.sellalin.consult.ui.main.fm.MeTeachFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main shell by role, the dashboard, dailies, lectures, cooperating units, about, settings, log out. */
public class HomeJobsTest extends JobTestBase {

    @Test
    public void customerAndEvaluatorReachMainWithTheTabsOfTheirRole() throws Exception {
        // Type "4" must get the student consult tab and the plain Me tab and none of the teaching
        // ones, and the dashboard's community shortcut must read the community_trend string.
        signIn("4");
        MainActivity main = startMain().get();
        List<Class<?>> tabs = tabClasses(main);
        assertTrue(tabs.contains(ConsultStudentFragment.class) && tabs.contains(MeFragment.class));
        assertFalse(tabs.contains(ConsultFragment.class) || tabs.contains(MeTeachFragment.class));
        assertEquals(main.getString(R.string.community_trend), communityShortcut(main));

        // signIn stores a new type "3" user's login, and a freshly built MainActivity must now
        // show the other tab set and the plain community label.
        signIn("3");
        main = startMain().get();
        tabs = tabClasses(main);
        assertTrue(tabs.contains(ConsultFragment.class) && tabs.contains(MeTeachFragment.class));
        assertFalse(tabs.contains(ConsultStudentFragment.class) || tabs.contains(MeFragment.class));
        assertEquals(main.getString(R.string.community), communityShortcut(main));
    }

    @Test
    public void dashboardShowsTheAdvertsTodaysDailyAndTheLectures() throws Exception {
        signIn("4");
        View home = fragment(startMain().get(), MainFragment.class).getView();
        // The banner view holds its pager as child 0, so the page count comes from that child's
        // adapter.
        ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        RecyclerView lectures = home.findViewById(R.id.rv_lecture);
        TextView daily = home.findViewById(R.id.tv_daily_text);
        // The banner adapter and the daily text are both filled from server replies, so the looper
        // is pumped until both have arrived.
        waitFor(() -> banner.getAdapter() != null && "考试焦虑的自我调节".equals(daily.getText().toString()));
        // One banner page per row of the server's adverts table, so changing that table changes
        // the expected count.
        assertEquals(SERVER.store.table("adverts").size(), banner.getAdapter().getCount());
        // The carousel must hold three lectures, and the two titles checked next must be among the
        // laid-out rows.
        waitFor(() -> lectures.getAdapter().getItemCount() == 3);
        assertTrue(rowWithText(lectures, "家庭教育公益讲座") != null && rowWithText(lectures, "青少年情绪管理") != null);
    }

    @Test
    public void todaysDailyOpensWithItsContent() throws Exception {
        signIn("4");
        View home = fragment(startMain().get(), MainFragment.class).getView();
        TextView daily = home.findViewById(R.id.tv_daily_text);
        waitFor(() -> "考试焦虑的自我调节".equals(daily.getText().toString()));
        // Clicking the daily's row records a start of WebShareActivity, which the test then builds
        // itself from that Intent.
        home.findViewById(R.id.rl_daily).performClick();
        Intent web = waitForStarted(WebShareActivity.class);
        WebShareActivity page = Robolectric.buildActivity(WebShareActivity.class, web).setup().get();
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(webView(page)).getLastLoadDataWithBaseURL();
        // The HTML is loaded with the server address as base URL, so relative paths in the content
        // resolve against the server.
        assertEquals(RetrofitClient.SERVER, loaded.baseUrl);
        assertTrue(loaded.data.contains("规律作息，适度运动。"));
    }

    @Test
    public void dailiesListOpensADailyAndEmptyContentGivesTheMessage() throws Exception {
        signIn("4");
        // The recommend check link on the dashboard opens the full list of dailies.
        fragment(startMain().get(), MainFragment.class).getView().findViewById(R.id.tv_recommend_check).performClick();
        DailyActivity dailies = Robolectric.buildActivity(DailyActivity.class, waitForStarted(DailyActivity.class)).setup().get();
        RecyclerView list = dailies.findViewById(R.id.rv_list);
        waitFor(() -> rowWithText(list, "本周心理小贴士") != null);

        // This daily has no content, so its tap must raise the empty-content toast, which waitFor
        // lets the looper show.
        tap(list, rowWithText(list, "本周心理小贴士"));
        waitFor(() -> ShadowToast.showedToast("内容为空"));

        // A daily with content opens WebShareActivity, whose HTML must contain that daily's text.
        tap(list, rowWithText(list, "如何与青春期的孩子沟通"));
        Intent web = waitForStarted(WebShareActivity.class);
        WebShareActivity page = Robolectric.buildActivity(WebShareActivity.class, web).setup().get();
        assertTrue(shadowOf(webView(page)).getLastLoadDataWithBaseURL().data.contains("先倾听，再表达。"));
    }

    @Test
    public void lectureOpensFromTheCarouselAndTheList() throws Exception {
        signIn("4");
        View home = fragment(startMain().get(), MainFragment.class).getView();
        RecyclerView carousel = home.findViewById(R.id.rv_lecture);
        waitFor(() -> carousel.getAdapter().getItemCount() == 3);
        // The carousel row is clicked directly, and its lecture page must load HTML naming its
        // lecturer.
        rowWithText(carousel, "青少年情绪管理").performClick();
        assertLoadsHtml(waitForStarted(WebActivity.class), "主讲：李老师");

        // A lecture whose time is a date alone lists with that date.
        Map<String, Object> dateOnly = new LinkedHashMap<>();
        // An extra lecture with a time that has no clock part; the map that insert returns
        // replaces the local one so the removal in the finally block matches the stored row.
        dateOnly.put("title", "暑期家长课堂");
        dateOnly.put("time", "2024-08-01");
        dateOnly.put("updateDate", "2024-05-01 09:00:00");
        // The store is also used by the server's request threads, so each read and write here
        // holds its lock.
        synchronized (SERVER.store) {
            dateOnly = SERVER.store.insert("lectures", dateOnly);
        }
        // SERVER is static and shared by every test in the JVM, so the finally block keeps this
        // extra lecture from reaching later tests.
        try {
            home.findViewById(R.id.tv_lecture_check).performClick();
            LectureActivity lectures = Robolectric.buildActivity(LectureActivity.class, waitForStarted(LectureActivity.class)).setup().get();
            RecyclerView list = lectures.findViewById(R.id.rv_list);
            waitFor(() -> rowWithText(list, "暑期家长课堂") != null);
            // The row's TextViews must include the bare date exactly as stored.
            assertTrue(texts(rowWithText(list, "暑期家长课堂")).contains("2024-08-01"));
            tap(list, rowWithText(list, "大学生心理适应")); // no content: the tap opens nothing
            // Had the empty lecture above started a WebActivity, this waitForStarted would return
            // that Intent first and the lecturer check would fail.
            tap(list, rowWithText(list, "家庭教育公益讲座"));
            assertLoadsHtml(waitForStarted(WebActivity.class), "主讲：王老师");
        } finally {
            synchronized (SERVER.store) {
                SERVER.store.table("lectures").remove(dateOnly);
            }
        }
    }

    @Test
    public void cooperatingUnitOpensAndEmptyContentGivesTheMessage() throws Exception {
        signIn("3");
        // The cooperating-unit entry is reached here as a type "3" user.
        fragment(startMain().get(), MainFragment.class).getView().findViewById(R.id.rl_cooper_unit).performClick();
        CooperationActivity units = Robolectric.buildActivity(CooperationActivity.class, waitForStarted(CooperationActivity.class)).setup().get();
        RecyclerView list = units.findViewById(R.id.rv_list);
        waitFor(() -> rowWithText(list, "星河教育集团") != null);

        tap(list, rowWithText(list, "星河教育集团"));
        // No wait is used: the toast must already be showing when tap returns, since tap idles the
        // looper.
        assertTrue(ShadowToast.showedToast("内容为空"));
        tap(list, rowWithText(list, "晴川心理咨询中心"));
        assertLoadsHtml(waitForStarted(WebActivity.class), "专业心理咨询与测评。");
    }

    @Test
    public void lookAfterOpensThePlanPage() throws Exception {
        signIn("4");
        fragment(startMain().get(), MainFragment.class).getView().findViewById(R.id.tv_lookafter_check).performClick();
        WebActivity page = Robolectric.buildActivity(WebActivity.class, waitForStarted(WebActivity.class)).setup().get();
        // The plan page loads a URL rather than HTML, so the last loaded URL is checked instead of
        // loadDataWithBaseURL.
        assertEquals("https://www.homepage.example", shadowOf(webView(page)).getLastLoadedUrl());
    }

    @Test
    public void aboutAndSettingsOpenFromTheMeTabOfEachRole() throws Exception {
        signIn("4");
        // Each role's Me tab is a different fragment: type "4" has MeFragment with an about row,
        // type "3" has MeTeachFragment with a settings entry.
        fragment(startMain().get(), MeFragment.class).getView().findViewById(R.id.ll_about).performClick();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, waitForStarted(AboutActivity.class)).setup().get();
        // About's title is compared with a fixed text, not a string resource.
        assertEquals("公司简介", ((TextView) about.findViewById(R.id.tv_title)).getText().toString());

        signIn("3");
        fragment(startMain().get(), MeTeachFragment.class).getView().findViewById(R.id.tv_setting).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, waitForStarted(SettingActivity.class)).setup().get();
        assertEquals(settings.getString(R.string.setting), ((TextView) settings.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void logOutReturnsToTheLoginFormWithTheStoredLoginCleared() throws Exception {
        signIn("4");
        ActivityController<MainActivity> main = startMain();
        // Auto-login is turned on after main has started, so the test shows that logging out still
        // leads to the form with that flag set.
        dataSource().put("PREF_AUTO_LOGIN", true); // the login form's auto-login box, ticked
        fragment(main.get(), MeFragment.class).getView().findViewById(R.id.ly_setting).performClick();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, waitForStarted(SettingActivity.class)).setup().get();
        settings.findViewById(R.id.ly_logout).performClick();

        // Logout starts MainActivity again; handing that Intent to the running controller delivers
        // it as a new Intent, after which main must be finishing.
        main.newIntent(waitForStarted(MainActivity.class));
        assertTrue(main.get().isFinishing());
        assertTrue(dataSource().getLogins().isEmpty());
        Intent login = waitForStarted(LoginActivity.class);
        // with no stored login left, the next start shows the form instead of logging in again
        LoginActivity form = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // The form is recognised by its pager of two pages.
        assertEquals(2, ((ViewPager) form.findViewById(R.id.vp)).getAdapter().getCount());
    }

    @Test
    public void discoverListsTheEntriesOfTheRole() throws Exception {
        signIn("4");
        RecyclerView customer = fragment(startMain().get(), DiscoverFragment.class).getView().findViewById(R.id.recycler_view);
        // The count is one item plus the role's entries: three for type "4", four for type "3".
        assertEquals(1 + 3, customer.getAdapter().getItemCount());
        // Online communication opens OnlineStudentActivity for type "4" and OnlineActivity for
        // type "3"; a failure shows as waitForStarted timing out after 10 s.
        tap(customer, rowWithText(customer, RuntimeEnvironment.getApplication().getString(R.string.online_communicate)));
        waitForStarted(OnlineStudentActivity.class);

        signIn("3");
        RecyclerView evaluator = fragment(startMain().get(), DiscoverFragment.class).getView().findViewById(R.id.recycler_view);
        assertEquals(1 + 4, evaluator.getAdapter().getItemCount());
        tap(evaluator, rowWithText(evaluator, RuntimeEnvironment.getApplication().getString(R.string.online_communicate)));
        waitForStarted(OnlineActivity.class);
    }

    // ---- helpers ----

    /** MainActivity as a login leaves it: started from the login screen through MainActivity.start, then built from that Intent. */
    private static ActivityController<MainActivity> startMain() throws Exception {
        // MainActivity.start needs a context, so a set-up LoginActivity is passed, and the started
        // Intent is then fetched and built as the real Activity.
        MainActivity.start(Robolectric.buildActivity(LoginActivity.class).setup().get(), null);
        Intent intent = waitForStarted(MainActivity.class);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Idling after setup runs work that creation posted, such as fragment commits, so the tab
        // fragments exist when callers look them up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return controller;
    }

    private static String communityShortcut(MainActivity main) {
        return ((TextView) fragment(main, MainFragment.class).getView().findViewById(R.id.tv_community)).getText().toString();
    }

    private static List<Class<?>> tabClasses(MainActivity main) {
        List<Class<?>> classes = new ArrayList<>();
        // The list holds only the fragments the manager has added so far, which is why startMain
        // idles first.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            classes.add(f.getClass());
        }
        return classes;
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F fragment(MainActivity main, Class<F> type) {
        // The first fragment of the type wins; if none exists the test fails with an
        // AssertionError instead of getting null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The next started Activity of that class (earlier ones skipped), waiting while requests are answered. */
    private static Intent waitForStarted(Class<? extends Activity> type) throws Exception {
        // A one-slot array lets the lambda hand back the Intent, since a lambda cannot assign a
        // local variable.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            // Each poll consumes the queue: Intents of other classes are dropped, so a later
            // waitForStarted for them would not find them.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // Intents without a component, such as implicit ones, are skipped.
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        // found[0] is set whenever this line is reached, because waitFor only returns once the
        // condition is true and otherwise throws.
        return found[0];
    }

    private static void assertLoadsHtml(Intent intent, String text) {
        // The same base-URL and HTML-substring check as the share page, applied to a WebActivity
        // built from the Intent.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(webView(page)).getLastLoadDataWithBaseURL();
        assertEquals(RetrofitClient.SERVER, loaded.baseUrl);
        assertTrue(loaded.data.contains(text));
    }

    private static WebView webView(Activity activity) {
        // The first WebView in drawing order under the decor view is used.
        List<WebView> found = views(activity.getWindow().getDecorView(), WebView.class);
        if (found.isEmpty()) {
            throw new AssertionError("no WebView");
        }
        return found.get(0);
    }

    /** The laid-out row of the list that shows this text. */
    private static View rowWithText(RecyclerView list, String text) {
        // Measuring and laying out at an exact 4000 by 4000 makes the list bind rows as children;
        // only rows that fit are searched, and null means no bound row showed the text.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A finger tap on the row, as the list's item-touch listeners see it. */
    private static void tap(RecyclerView list, View row) {
        // The point is 5 px in from the row's left edge and halfway down; row bounds are relative
        // to the list, which matches the coordinates the list's dispatchTouchEvent expects.
        float x = row.getLeft() + 5;
        float y = row.getTop() + row.getHeight() / 2f;
        // Down and up share one down time, and the up 50 ms later reads as a tap, not a long
        // press.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        list.dispatchTouchEvent(down);
        list.dispatchTouchEvent(up);
        // Idling runs the handling the list posted for the tap, so callers see its effects at
        // once.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}

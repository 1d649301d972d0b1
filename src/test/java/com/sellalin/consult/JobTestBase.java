package com.sellalin.consult;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sellalin.consult.app.App;
import com.sellalin.consult.app.PermissionConstants;
import com.sellalin.consult.data.AppDataSource;
import com.sellalin.consult.data.model.LoginData;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;

import server.BackendServer;
import server.Store;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: one backend stand-in per test JVM, which the app's server settings point at before the
 * app's classes read them, and a wait that runs the main looper while requests are answered.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    protected static final BackendServer SERVER = new BackendServer();

    static {
        try {
            String address = SERVER.start(0);
            System.setProperty("consult.server", address);
            System.setProperty("consult.file.server", address);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The permissions the app asks for at its first start, granted as a user would. */
    @Before
    public void grantStartPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.PERMISSIONS);
    }

    /**
     * Runs what the test left posted on the main looper, e.g. ButterKnife's re-enabling of clicks after a click,
     * which would otherwise be dropped with the looper and leave clicks off for the next tests.
     */
    @After
    public void runPostedWork() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static final AtomicLong MOBILE = new AtomicLong(13900000000L);

    /** A new mobile-number account name that no test used before. */
    protected static String newAccount() {
        return String.valueOf(MOBILE.incrementAndGet());
    }

    /**
     * A signed-in state for jobs past the login: a user of the given type ("4" customer, "3" evaluator) on the
     * server, and its login data in the app's own store, as a login leaves them.
     */
    protected static LoginData signIn(String userType) throws Exception {
        Map<String, Object> row = new LinkedHashMap<>();
        String username = newAccount();
        row.put("username", username);
        row.put("password", "123456");
        row.put("name", "用户" + username.substring(7));
        row.put("user_type", userType);
        row.put("mobile", username);
        synchronized (SERVER.store) {
            row = SERVER.store.insert("users", row);
        }
        LoginData data = new Gson().fromJson(new Gson().toJson(Store.withoutPassword(row)), LoginData.class);
        dataSource().saveLogin(data);
        return data;
    }

    /** The app's injected data source (App's own field). */
    protected static AppDataSource dataSource() throws Exception {
        Field field = App.class.getDeclaredField("dataStore");
        field.setAccessible(true);
        return (AppDataSource) field.get(App.getInstance());
    }

    /** Runs the main looper until the condition holds (requests run on Rx io threads), at most 10 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Lays the window out (Choreographer frames run on the paused main looper's clock). */
    protected static void layout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    protected static void click(View view) {
        view.performClick();
        layout();
    }

    /** The views of this type in the tree under root (root included), in drawing order. */
    protected static <V extends View> List<V> views(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The texts of every TextView under root. */
    protected static List<String> texts(View root) {
        List<String> found = new ArrayList<>();
        for (TextView view : views(root, TextView.class)) {
            found.add(view.getText().toString());
        }
        return found;
    }

    /** The texts of the view with this id in each laid-out row of the list. */
    protected static List<String> texts(RecyclerView list, int id) {
        layout();
        List<String> found = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view instanceof TextView) {
                found.add(((TextView) view).getText().toString());
            }
        }
        return found;
    }
}

/*
 * Drives the login, register and forgot-password screens under Robolectric against the test
 * server. Each job builds fresh activities, types into form views and presses buttons through
 * click, which idles the main looper first. It then checks the toasts, the started activities, and
 * the server's stored users, issued codes and logged addresses. Started activities are read one at
 * a time from the application's queue, so each assertStarted consumes one start. Every read of the
 * server store holds its monitor.
 */
package com.sellalin.consult;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sellalin.consult.ui.login.ForgetPasswordActivity;
import com.sellalin.consult.ui.login.LoginActivity;
import com.sellalin.consult.ui.login.RegistActivity;
import com.sellalin.consult.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs, from the launcher: register, log in as customer or evaluator, reset, auto-login. */
public class AccountJobsTest extends JobTestBase {

    /** The user granted the permissions the app asks for at its first start. */
    @Test
    public void customerRegistersWithSmsCodeAndLogsIn() throws Exception {
        // Tab 0 registers a customer, stored with user_type 4; the evaluator test expects 3 from
        // tab 1.
        String account = newAccount();
        register(0, account, "secret1");
        Map<String, Object> user = user(account);
        assertEquals("4", user.get("user_type"));
        assertEquals(account, user.get("mobile"));

        // false leaves auto-login unticked for this login.
        logIn(0, account, "secret1", false);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertStarted(MainActivity.class);
        // The login the app keeps locally carries the server row's id.
        assertEquals(user.get("id"), dataSource().getLogins().get(0).id);
        assertNoSecretInAnAddress();
    }

    @Test
    public void evaluatorRegistersWithMailCodeAndLogsIn() throws Exception {
        // newAccount's value is wrapped into a mail address, because the evaluator tab takes a
        // mailed code.
        String account = "e" + newAccount() + "@consult.invalid";
        register(1, account, "secret2");
        Map<String, Object> user = user(account);
        assertEquals("3", user.get("user_type"));
        assertEquals(account, user.get("email"));

        logIn(1, account, "secret2", false);
        assertStarted(MainActivity.class);
        assertEquals("3", dataSource().getLogins().get(0).user_type);
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() throws Exception {
        // signIn's account logs in with 123456, and that password is expected to fail once the
        // reset is done.
        String account = signIn("4").username;
        click(tab(launcher(), 0), R.id.tv_forget_password);
        Intent intent = assertStarted(ForgetPasswordActivity.class);
        // The started intent is passed on so the screen gets its extras. The form is the fragment
        // held in R.id.container.
        View form = Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.container).getView();
        type(form, R.id.et_user_name, account);
        getCode(form, account);
        type(form, R.id.et_authcode, code(account));
        type(form, R.id.et_password, "newpass");
        type(form, R.id.et_password_confirm, "newpass");
        click(form, R.id.btn_confirm);
        // The reset waits on the server's answer, so the toast is polled rather than read at once.
        waitFor(() -> "密码已重置".equals(ShadowToast.getTextOfLatestToast()));
        assertStarted(MainActivity.class);

        logIn(0, account, "123456", false);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login starts no screen.
        assertNull(nextStarted());
        logIn(0, account, "newpass", false);
        assertStarted(MainActivity.class);
        assertNoSecretInAnAddress();
    }

    @Test
    public void autoLoginGoesOnWithoutTheFormOnlyWhenTicked() throws Exception {
        String account = signIn("3").username;
        logIn(1, account, "123456", false);
        assertStarted(MainActivity.class);
        LoginActivity form = launcher();
        waitFor(() -> true);
        // Without the tick, the new launcher starts nothing by itself. It only restores the tab
        // and user name of the last login.
        assertNull(nextStarted());
        assertEquals(1, ((ViewPager) form.findViewById(R.id.vp)).getCurrentItem());
        assertEquals(account, ((TextView) tab(form, 1).findViewById(R.id.et_user_name)).getText().toString());

        // Ticked this time, so the next launcher should move on without the form.
        logIn(1, account, "123456", true);
        assertStarted(MainActivity.class);
        LoginActivity again = launcher();
        // peekNextStartedActivity waits for the queued start without consuming it, so
        // assertStarted below can still read it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertStarted(MainActivity.class);
        // The form stays behind the app, for a user who comes back to log in by hand.
        assertEquals(1, ((ViewPager) again.findViewById(R.id.vp)).getCurrentItem());
        assertEquals(account, ((TextView) tab(again, 1).findViewById(R.id.et_user_name)).getText().toString());
    }

    @Test
    public void formsRefuseBadInputWithTheAppsMessages() throws Exception {
        View login = tab(launcher(), 0);
        // (a wrong password, refused with the server's message, is in resetPasswordThenOnlyTheNewOneLogsIn)
        String[][] cases = {{"12345", "123456"}, {newAccount(), ""}, {newAccount(), "12345"}};
        int[] messages = {R.string.wrong_account, R.string.wrong_password_null, R.string.wrong_password_short};
        for (int i = 0; i < cases.length; i++) {
            type(login, R.id.et_user_name, cases[i][0]);
            type(login, R.id.et_password, cases[i][1]);
            click(login, R.id.btn_login);
            // Read without waiting, because these refusals happen in the app before any request.
            assertEquals(string(messages[i]), ShadowToast.getTextOfLatestToast());
        }

        String account = newAccount();
        View form = registerForm(0);
        type(form, R.id.et_user_name, account);
        // No code was requested, but the differing confirm password is what gets the form refused
        // here.
        type(form, R.id.et_authcode, "1");
        type(form, R.id.et_password, "secret1");
        type(form, R.id.et_password_confirm, "secret2");
        click(form, R.id.btn_register);
        assertEquals(string(R.string.wrong_password_confirm), ShadowToast.getTextOfLatestToast());

        getCode(form, account);
        // The x prefix makes the issued code wrong while the rest of the form stays valid.
        type(form, R.id.et_authcode, "x" + code(account));
        type(form, R.id.et_password_confirm, "secret1");
        click(form, R.id.btn_register);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves no user row on the server and starts no screen.
        assertNull(user(account));
        assertNull(nextStarted());
    }

    // ---- helpers

    /** The server's user row of an account, and the code it issued (as the user reads it in the SMS/mail). */
    private static Map<String, Object> user(String account) {
        // Every store read in this class holds the store's monitor.
        synchronized (SERVER.store) {
            return SERVER.store.find("users", "username", account);
        }
    }

    /**
     * Returns null until the server has issued a code for the account; getCode asserts it is not
     * null.
     */
    private static String code(String account) {
        synchronized (SERVER.store) {
            return SERVER.store.codes.get(account);
        }
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next start. It
     * returns null when none is queued.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * When nothing was started the intent is null, and getComponent fails the test with a
     * NullPointerException.
     */
    private static Intent assertStarted(Class<?> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * setup() takes the activity through create, start and resume, and every call builds a new
     * LoginActivity.
     */
    private static LoginActivity launcher() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** The form of a tab (FragmentPagerAdapter's tag of the page). */
    private static View tab(FragmentActivity activity, int position) {
        // For example, position 1 looks up android:switcher:<pager id>:1, which is the second
        // tab's fragment.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + position).getView();
    }

    private static View registerForm(int position) {
        // Register is reached through the login tab's link. position then picks the register
        // screen's tab: 0 for a customer, 1 for an evaluator.
        click(tab(launcher(), 0), R.id.tv_register);
        Intent intent = assertStarted(RegistActivity.class);
        return tab(Robolectric.buildActivity(RegistActivity.class, intent).setup().get(), position);
    }

    /** "get code": the server issues a code and the button shows the countdown, disabled. */
    private static void getCode(View form, String account) throws Exception {
        Button button = form.findViewById(R.id.btn_get_authcode);
        click(form, R.id.btn_get_authcode);
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(code(account) != null);
        String shown = button.getText().toString();
        // Stripping every non-digit leaves the countdown number, so a label showing 58 seconds
        // parses to 58. The range 56 to 60 allows a few seconds to pass before the read.
        int seconds = Integer.parseInt(shown.replaceAll("\\D", ""));
        assertTrue(seconds > 55 && seconds <= 60);
        // The whole label must equal the app's countdown string formatted with that number.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.prompt_time_count, seconds), shown);
        assertFalse(button.isEnabled());
    }

    private static void register(int position, String account, String password) throws Exception {
        View form = registerForm(position);
        type(form, R.id.et_user_name, account);
        getCode(form, account);
        type(form, R.id.et_authcode, code(account));
        type(form, R.id.et_password, password);
        type(form, R.id.et_password_confirm, password);
        click(form, R.id.btn_register);
        // Registration finishes on the server's answer, so the toast is polled.
        waitFor(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        assertStarted(MainActivity.class);
    }

    private static void logIn(int position, String account, String password, boolean auto) throws Exception {
        View form = tab(launcher(), position);
        type(form, R.id.et_user_name, account);
        type(form, R.id.et_password, password);
        ((CheckBox) form.findViewById(R.id.cb_auto)).setChecked(auto);
        // Clearing the last toast makes the wait below end on this attempt's message, whether
        // success or failure.
        ShadowToast.reset();
        click(form, R.id.btn_login);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** Passwords and codes go in the request body: no address the server's access log keeps holds one. */
    private static void assertNoSecretInAnAddress() {
        synchronized (SERVER.addresses) {
            for (String address : SERVER.addresses) {
                // The address serves as the failure message, naming the request that carried a
                // secret.
                assertFalse(address, address.contains("password=") || address.contains("verification_code="));
            }
        }
    }

    private static void type(View form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
    }

    /** Runs what is due first: ButterKnife's clicks are debounced until the main looper runs. */
    private static void click(View form, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        // performClick runs the listener at once on the calling thread.
        form.findViewById(id).performClick();
    }
}

/*
 * Checks how the app starts: the application Robolectric creates is App, with an activity
 * injector, and the package's launch intent names LoginActivity. That activity, built from the
 * same intent, shows a pager with two pages whose first title is the user-login tab string.
 */
package com.sellalin.consult;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.sellalin.consult.app.App;
import com.sellalin.consult.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The start: the App of the manifest boots through its injector and the launcher shows the login tabs. */
public class StartTest extends JobTestBase {

    @Test
    public void appStartsOnTheLoginScreenWithBothTabs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertNotNull(App.getInstance().activityInjector());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        // setup() runs create, start and resume, so the pager and its adapter exist before the
        // lookups below.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(activity.getString(R.string.tab_title_login_user), pager.getAdapter().getPageTitle(0));
    }
}

// Stand-in for the NIM demo application module `demo.*` (not a published library; the IM service cannot be
// reached from here): only the members this app calls.
package demo;

import android.app.Application;
import android.content.Context;

/**
 * The app's base Application. It only keeps the application context that Account and
 * NotificationConfigStore store their preferences with.
 */
public class NimApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}

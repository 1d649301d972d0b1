// Stand-in for the NIM demo application module `demo.*` (not a published library; the IM service cannot be
// reached from here): only the members this app calls.
package demo.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

import demo.NimApplication;

/**
 * Persisted notification settings.
 */
public class NotificationConfigStore {
    private static final String KEY_NOTIFICATION_ENABLED = "notification_enabled";
    private static final String KEY_STATUS_CONFIG_SAVED = "status_config_saved";

    /**
     * Message notifications are on unless switched off.
     */
    public static boolean isNotificationEnabled() {
        return preferences().getBoolean(KEY_NOTIFICATION_ENABLED, true);
    }

    /**
     * The stored status-bar config, or null when none was saved yet.
     */
    public static StatusBarNotificationConfig getStatusConfig() {
        if (!preferences().getBoolean(KEY_STATUS_CONFIG_SAVED, false)) {
            return null;
        }
        return new StatusBarNotificationConfig();
    }

    /**
     * Stores the config. It has no settings of its own, so what is kept is that one was saved.
     */
    public static void saveStatusConfig(StatusBarNotificationConfig config) {
        preferences().edit().putBoolean(KEY_STATUS_CONFIG_SAVED, config != null).apply();
    }

    private static SharedPreferences preferences() {
        return NimApplication.getContext().getSharedPreferences("demo_notification", Context.MODE_PRIVATE);
    }
}
